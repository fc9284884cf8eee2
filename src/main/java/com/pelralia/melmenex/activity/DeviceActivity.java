/*
 * Shows a device information screen: the app's version name, phone model, OS release, network
 * kind, the uid prefix read from SPManager and available storage, plus a notice on systems older
 * than Android 9. Every third tap on the version text calls showDevInfo, which fills tvDev with
 * the timing and result of a GET to "operations/heartbeat". The StringBuilder filled there is
 * shared with the Retrofit callback, which appends the response or failure lines to it and shows
 * the whole text again.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.StorageUtil;
import cn.drarolix.util.YUtils;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.SqBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceActivity extends SqBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.version_right)
    TextView versionText;
    @BindView(R.id.type_right)
    TextView typeText;
    @BindView(R.id.system_right)
    TextView systemText;
    @BindView(R.id.network_right)
    TextView networkText;
    @BindView(R.id.id_right)
    TextView idText;
    @BindView(R.id.tvDev)
    TextView tvDev;
    @BindView(R.id.tvSpace)
    TextView tvSpace;
    @BindView(R.id.tvLow)
    TextView tvLow;
    @BindView(R.id.tvScreenInfo)
    TextView tvScreenInfo;

    /**
     * Counts taps on versionText and goes back to 0 after the third, so every third tap opens the
     * panel again, with no time limit between taps.
     */
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        // Must follow setContentView because the binding searches the decor view, and every
        // @BindView field stays null until it runs; init relies on those fields.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvTitle.setText("设备信息");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        init();
    }

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // The back key closes the screen and reports the key as handled. Any other key returns
        // false without calling super, so the activity's default key handling does not run.
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    private void init() {
        // Shows the versionName, or an empty text when the package lookup throws.
        versionText.setText(getVersionCode(this).toString());
        typeText.setText(Build.MODEL);
        systemText.setText(Build.VERSION.RELEASE);
        networkText.setText(getAPNType(this));
        String uid = SPManager.getUid(QDApplication.getContext());
        // Shows the uid up to its first "_", so "123_abc" shows "App:123". A uid without "_" is
        // shown whole, and a missing uid shows nothing after "App:".
        int sep = TextUtils.isEmpty(uid) ? -1 : uid.indexOf("_");
        idText.setText("App:" + (sep != -1 ? uid.substring(0, sep) : (uid == null ? "" : uid)));

        tvSpace.setText(StorageUtil.INSTANCE.getAvailableStorage());
        // 点击版本号连续三次打开【连接开发】
        versionText.setOnClickListener(v -> {
            clickCount++;
            if (clickCount == 3) {
                // 连续点击三次
                showDevInfo();
                // Stores true under the "devToast" preference each time the panel opens.
                SPUtil.setBooleanValue(this, "devToast", true);
                clickCount = 0;
            }
        });


        // Build.VERSION_CODES.P is API 28 (Android 9). tvLow is made visible only below it and
        // otherwise keeps the visibility set in the layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            tvLow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call starts a new StringBuilder, so opening the panel again replaces its earlier text.
     * The serial and request time show at once, and the callback later appends to the same
     * builder.
     */
    private void showDevInfo() {
        StringBuilder content = new StringBuilder();

        // 序列号
        String uid = SPManager.getUid(getApplicationContext());
        // Unlike init, an empty or null uid leaves out the serial line, so the text then starts
        // with a newline.
        if (!TextUtils.isEmpty(uid)) {
            int i = uid.indexOf("_");
            if (i != -1) {
                uid = uid.substring(0, i);
            }
            content.append("序列号：").append(uid);
        }

        // 请求数据
        Call<JSONObject> call = ApiService
                .getInstance(getApplicationContext())
                .get("operations/heartbeat");

        // 请求时间
        long startTime = System.currentTimeMillis();
        // startTime is captured by the callback to work out the elapsed time.
        String startStr = YUtils.getDateTimeString(startTime, "yyyy-MM-dd HH:mm:ss.SSS");
        content.append("\n请求时间：").append(startStr);

        tvDev.setVisibility(View.VISIBLE);
        tvDev.setText(content);

        showLoading();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // If the activity is closing when the response arrives, no UI update is made, and
                // the loading indicator is not dismissed.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                dismissLoading();
                HttpResult result = new HttpResult(response.body());
                long endTime = System.currentTimeMillis();
                long delta = endTime - startTime;
                long s = 0;
                // Splits the elapsed milliseconds into whole seconds and a remainder. A delta of
                // 2345 gives s 2 and ms 345, shown as "2s345ms", and a delta of 850 gives
                // "0s850ms".
                if (delta >= 1000) {
                    s = delta / 1000;
                }
                long ms = delta % 1000;

                String endStr = YUtils.getDateTimeString(endTime, "yyyy-MM-dd HH:mm:ss.SSS");
                String time = String.format("%ss%sms", s, ms);

                content.append("\n相应时间：").append(endStr)
                        .append("\n消耗时间：").append(time)
                        .append("\n请求状态Code：").append(result.getCode())
                        .append("\nmsg：").append(result.getMsg());

                tvDev.setText(content);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Loading is dismissed only while the activity is alive, but the failure text is
                // still appended and set on tvDev.
                if (!isFinishing() && !isDestroyed()) {
                    dismissLoading();
                }
                // 请求时间
                long endTime = System.currentTimeMillis();
                // This timestamp has no millisecond part, unlike the ones on the success path.
                String endStr = YUtils.getDateTimeString(endTime, "yyyy-MM-dd HH:mm:ss");
                content.append(endStr).append("\n请求失败：").append(t.getMessage());
                tvDev.setText(content);
            }
        });
    }

    /**
     * Returns versionName. Any exception gives "", and a null versionName becomes the text "null"
     * through String.valueOf.
     */
    public static String getVersionCode(Context context) {
        // 获取当前应用的包信息中的版本名
        PackageInfo packInfo = null;
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = String.valueOf(packInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * 获取当前手机的网络类型
     */
    public static String getAPNType(Context context) {
        // netType codes are 0 for none, 1 for Wi-Fi and 2, 3 or 4 for 2G, 3G or 4G; the chain at
        // the end turns each code into its label.
        int netType = 0;
        String netName = "没有网络";
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network, the no-network label is returned at once.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netName;
        }

        // A connected network that is neither Wi-Fi nor mobile keeps netType 0 and gets the
        // no-network label.
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //3G   联通的3G为UMTS或HSDPA 电信的3G为EVDO
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephony.isNetworkRoaming()) {
                netType = 4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_TD_SCDMA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    && !mTelephony.isNetworkRoaming()) {
                netType = 3;
                //2G 移动和联通的2G为GPRS或EGDE，电信的2G为CDMA
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                    && !mTelephony.isNetworkRoaming()) {
                netType = 2;
            } else {
                netType = 2;
            }
        }
        if (netType == 0) {
            netName = "没有网络";
        } else if (netType == 1) {
            netName = "WIFI";
        } else if (netType == 2) {
            netName = "2G";
        } else if (netType == 3) {
            netName = "3G";
        } else if (netType == 4) {
            netName = "4G";
        } else {
            netName = "5G";
        }
        return netName;
    }
}
