/*
 * Static helpers for UI and input. Only isFastDoubleClick keeps state: the last accepted click
 * time, in a static field shared by all callers. The date helpers parse through stringDateToDate
 * and fall back to the input text when parsing fails. The one-chance flag is stored through
 * SPManager.
 */
package cn.drarolix.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import cn.drarolix.common.sp.SPManager;

/**
 * 常用小工具：防连点、尺寸换算、提示、号码校验、日期格式、复制、打开文件、一次试用机会
 */
public class YUtils {

    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Time of the last click that was let through. It is shared by every screen, so a tap on one
     * view within 500 ms of a tap on another is also rejected.
     */
    private static long lastClickTime;


    /**
     * 两次点击间隔小于 500ms 视为连点
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // now >= lastClickTime lets a click through if the clock went backwards. Rejected clicks
        // do not move lastClickTime, so taps at t, t+300 and t+600 ms return false, true and
        // false.
        if (now - lastClickTime < FAST_CLICK_INTERVAL && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void showToast(String msg) {
        CustomToast.showToast(QDApplication.getContext(), msg);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobilePhoneNumber(String phone) {
        // For example, "12345678901" passes, while "+8612345678901" and "1234567890" fail.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 固定电话：可带区号（3-4 位）与分机号
     */
    public static boolean isTelPhoneNumber(String phone) {
        // For example, "010-12345678", "01012345678" and "12345678-123" pass; "010 12345678" fails
        // because of the space.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$", phone);
    }

    public static boolean isNumeric(String str) {
        // \d matches only 0-9 here, so "-1" and "1.5" return false.
        return !TextUtils.isEmpty(str) && Pattern.matches("^\\d+$", str);
    }

    /**
     * 设备标识：无法读取 IMEI 时（Android 10 起普通应用不可读）用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        try {
            // Below Android 10 the telephony id is tried first; the SecurityException thrown
            // without phone-state permission is caught and leaves id null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                android.telephony.TelephonyManager tm =
                        (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            }
        } catch (Exception ignored) {
        }
        // An empty id from either source falls through to ANDROID_ID, and a null from there
        // becomes an empty string.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> "yyyy.MM.dd"
     */
    public static String switchYMdHms2YpMpd(String time) {
        // The time part is dropped. Text that does not parse is returned unchanged, and null
        // becomes an empty string; switchCreateTime below works the same way.
        Date date = stringDateToDate(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> "yyyy-MM-dd"
     */
    public static String switchCreateTime(String time) {
        Date date = stringDateToDate(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * pattern uses SimpleDateFormat letters in the default locale and time zone; an invalid
     * pattern throws IllegalArgumentException.
     */
    public static String getDateTimeString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按 pattern 解析出毫秒，失败返回 0
     */
    public static long strDateTolong(String time, String pattern) {
        // 0 is also the failure value, so it cannot be told apart from the epoch itself.
        Date date = stringDateToDate(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    public static Date stringDateToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It is
        // lenient by default, and parse reads only a leading match, so out-of-range fields roll
        // over and trailing text is ignored instead of failing.
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null text is copied as an empty clip under a fixed label.
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * 用系统应用打开下载好的文件（apk 走安装）
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // A missing file returns silently, with no message.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent; the read grant lets
        // the receiving app open a content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7, a file Uri inside an Intent throws FileUriExposedException, so a
            // FileProvider content Uri is used instead. Its authority, packageName +
            // ".fileprovider", must be declared in the manifest, or getUriForFile throws.
            uri = androidx.core.content.FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        String type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "*/*";
        intent.setDataAndType(uri, type);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("没有可以打开该文件的应用");
        }
    }

    /**
     * 是否已用过一次免费体验机会
     */
    public static boolean isUseOncChance(Context context) {
        // Pairs with setUseOncChance below; both go through SPManager.
        return SPManager.getUseOneChance(context);
    }

    public static void setUseOncChance(Context context) {
        SPManager.useOneChance(context, true);
    }
}
