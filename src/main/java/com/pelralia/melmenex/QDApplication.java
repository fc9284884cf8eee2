/*
 * Sets up process-wide state when the app starts and tracks when it moves between foreground and
 * background. onCreate stores the global instance and context, runs the guarded SDK setups, seeds
 * preference flags, configures the dialog, list, refresh and state-page libraries, pins the
 * resource configuration and swaps a system typeface. A lifecycle callback counts started
 * activities. When the count goes from 0 to 1, the callback reports the user online and updates
 * the stored reading time and dates. When it falls back to 0, the callback stores the leave time,
 * reports the user offline and reports the seconds of use. sessionStartTime, read and restarted
 * through getUseTime and updateLastReportTime, is the clock shared by those two transitions.
 */
package com.pelralia.melmenex;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;

import com.drake.brv.utils.BRV;
import com.drake.statelayout.StateConfig;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogXRunnable;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.lorrarex.lib.dns.ext.coil.DnsCoilExtKt;
import com.lorrarex.lib_wenchang.application.ZKBaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.pelralia.melmenex.bean.AuthModel;
import com.pelralia.melmenex.mqtt.CloudMessageSender;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.AuthUtilKt;
import com.pelralia.melmenex.utils.NotificationHelper;
import com.pelralia.melmenex.utils.PandoraUtils;
import com.pelralia.melmenex.view.PushHelper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QDApplication extends ZKBaseApplication {

    private static final String TAG = "QDApplication";
    /**
     * Number of activities started and not yet stopped; only the lifecycle callback changes it,
     * and 0 means none is visible.
     */
    private int activityCount = 0;//activity的数量
    /**
     * Set true when the last started activity stops and on a TRIM_MEMORY_UI_HIDDEN trim.
     */
    private boolean isBackGround = false;// 是否在后台

    String fontPath = "fonts/AlibabaPuHuiTiRegular.ttf";

    /**
     * Wall-clock millis set in onCreate and overwritten each time the app returns to the
     * foreground.
     */
    public static long APP_START_TIME;

    public static boolean openSkinMake;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here so secondary dex files are loaded before onCreate uses any
        // class in them.
        MultiDex.install(this);
    }

    @Override
    public void initModuleApp() {
    }

    @Override
    public void initModuleAppData() {
    }

    private static Context mContext;

    public static QDApplication instance;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static QDApplication getInstance() {
        return instance;
    }

    /** 实名/人脸校验弹窗（接口返回 -10001 时），关闭后回调 onDismiss */
    public void showVerifyDialog(AuthModel authModel, DialogXRunnable<CustomDialog> onDismiss) {
        AuthUtilKt.showVerifyDialog(this, authModel, onDismiss);
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate() so getInstance() already returns this object while the
        // superclass starts; mContext is set only afterwards, so getContext() is still null during
        // that call.
        instance = this;
        super.onCreate();
        mContext = this;
        QMUISwipeBackActivityManager.init(this);
        initAlibabaSDK();
        initPandora();
        initPushSDK();
        initSpValue();
        NotificationHelper.INSTANCE.createNotificationChannels(this);
        APP_START_TIME = System.currentTimeMillis();

        // 对话框
        DialogX.init(this);

        // brv
        BRV.INSTANCE.setModelId(5);

        // 加载框
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Headers and footers are built from the application context rather than the
                // context passed in, so they hold no activity reference.
                return new MaterialHeader(QDApplication.this);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(QDApplication.this);
            }
        });
        // Process-wide default pages for StateLayout's empty and error states.
        StateConfig.setEmptyLayout(R.layout.layout_page_empty);
        StateConfig.setErrorLayout(R.layout.layout_page_error);

        // Both callbacks are empty, so a failed load has no effect on startup.
        AndroidAudioConverter.load(this, new ILoadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception error) {
            }
        });

        // 程序切到后台的监听
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);


        //防止字体大小影响布局，不跟随系统的字体大小变化
        Resources resources = super.getResources();
        // setToDefaults resets every field, font scale included to 1.0, so the app's resources
        // ignore the user's system font size; other fields are reset to defaults as well.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // 字体
        replaceSystemDefaultFont(this, fontPath);
    }

    private void initAlibabaSDK() {
        // Passes a null second argument; getContext() is already set because onCreate assigned
        // mContext earlier.
        DnsCoilExtKt.extendDNSCoil(getContext(), null);
    }

    // 初始化判断值
    private void initSpValue() {

        // 弹窗检查更新
        SPUtil.setBooleanValue(getContext(), "update_alert", true);

        // 上传记录
        long currentTimeMillis = System.currentTimeMillis();
        // Runs on every process start: the stored start time becomes now and the leave time 0, so
        // the first foreground start of each process takes the leave-time-0 branch in
        // onActivityStarted.
        SPManager.setConstantTime(getContext(), currentTimeMillis);
        SPManager.setLeaveTime(getContext(), 0);

        // 匹配提示字符
        SPManager.setNeedFindWord(getContext(), true);

        //初始化默认值成功提示弹窗的状态
        SPUtil.setStringValue(getContext(), "提示状态", "isShow", "yes");
        SPUtil.setStringValue(getContext(), "提示状态", "isNewShow", "yes");

        //初始化默认值加分模板
        SPUtil.setStringValue(getContext(), "提示状态", "isType", "2");

        // 闯关成功弹窗的状态
        String isLevel = SPUtil.getStringValue(getContext(), "弹窗状态", "isLevel");

        SPUtil.setBooleanValue(getContext(), "弹窗状态", "isReview", true);
        SPUtil.setBooleanValue(getContext(), "弹窗状态", "isSchoolReview", true);

        // The level flag is rewritten to yes only when the value read above is non-null.
        if (isLevel != null) SPUtil.setStringValue(getContext(), "弹窗状态", "isLevel", "yes");
        SPUtil.setBooleanValue(getContext(), "更新弹窗", "isShow", true);

        // 是否添加老师逻辑
        SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", true);


    }

    /**
     * Loads the asset font and writes it into the static Typeface.MONOSPACE field, so code reading
     * MONOSPACE afterwards gets this font; other typeface fields are untouched.
     */
    public void replaceSystemDefaultFont(Context context, String assetsFontFileName) {
        replaceTypefaceField("MONOSPACE", createTypeface(context, assetsFontFileName));
    }


    private Typeface createTypeface(Context context, String assetsFontFileName) {
        // createFromAsset throws a RuntimeException when the asset cannot be found, which would
        // abort onCreate.
        return Typeface.createFromAsset(context.getAssets(), assetsFontFileName);
    }

    private void replaceTypefaceField(String fieldName, Object value) {
        try {
            // null is the receiver because the field is static; a missing field or refused access
            // only prints the stack trace and leaves the field as it was.
            Field typefaceField = Typeface.class.getDeclaredField(fieldName);
            typefaceField.setAccessible(true);
            typefaceField.set(null, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initPandora() {
        // Pandora setup runs only when SPManager.isPrivate returns true.
        if (!SPManager.isPrivate(this)) {
            return;
        }
        PandoraUtils.init();
    }

    private void initPushSDK() {
        // Push setup runs only in the main process and only when isPrivate is true; the work then
        // moves to a new thread so onCreate does not wait for it.
        if (!PushHelper.isMainProcess(this)) {
            return;
        }
        if (!SPManager.isPrivate(this)) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                // U-push
                PushHelper.init(getApplicationContext());
                UMConfigure.setLogEnabled(false);
                // onAppStart is called before the two handlers are attached, and all of it runs on
                // the background thread.
                PushAgent.getInstance(QDApplication.this).onAppStart();

                UmengNotificationClickHandler mNotificationClickHandler = new UmengNotificationClickHandler() {
                    @Override
                    public void launchApp(Context context, UMessage msg) {
                        Log.e("umenguuu", "helper launchApp extra:" + msg.extra.toString());
                        super.launchApp(context, msg);
                    }

                    @Override
                    public void openUrl(Context context, UMessage msg) {
                        Log.e("umenguuu", "helper openUrl extra:" + msg.extra.toString());
                        super.openUrl(context, msg);
                    }

                    @Override
                    public void openActivity(Context context, UMessage msg) {
                        Log.e("umenguuu", "helper openActivity extra:" + msg.extra.toString());
                        // Unlike the other overrides, this does not call super and leaves opening
                        // the activity to PushHelper.
                        PushHelper.openActivity(context, msg);
                    }

                    @Override
                    public void dealWithCustomAction(Context context, UMessage msg) {
                        Log.e("umenguuu", "helper dealWithCustomAction extra:" + msg.extra.toString());
                        try {
                            JSONObject object = new JSONObject(msg.extra);
                            // getInt, getLong and getString throw JSONException when a key is
                            // missing or has the wrong type, and the catch below only prints it.
                            int type = object.getInt("type");
                            long id = object.getLong("id");
                            String title = object.getString("title");
                            //可以在这里面做一些处理
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                UmengMessageHandler messageHandler = new UmengMessageHandler() {
                    @Override
                    public void handleMessage(Context context, UMessage msg) {
                        // The default handling runs first; messages whose display type is
                        // notification are then also passed to PushHelper.
                        super.handleMessage(context, msg);
                        Log.e("umenguuu", "helper handleMessage :" + msg.after_open + "   " + msg.display_type);
                        if ("notification".equals(msg.display_type)) {
                            PushHelper.onNotificationMessage(context, msg);
                        }
                    }
                };
                PushAgent.getInstance(QDApplication.this).setNotificationClickHandler(mNotificationClickHandler);
                PushAgent.getInstance(QDApplication.this).setMessageHandler(messageHandler);
            }
        }).start();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * Returns how many activities are currently started and not yet stopped.
     */
    public int getActivityCount() {
        return activityCount;
    }

    /**
     * Start and stop bracket each visible activity, so the counter tracks foreground state; the
     * other callbacks do nothing.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {

            // The count is 0 only for the first start after every activity stopped, or at launch,
            // so this block runs once per return to foreground.
            if (activityCount == 0) {
                CloudMessageSender.INSTANCE.reportUserOnline(true);

                APP_START_TIME = System.currentTimeMillis();

                // Returns seconds since sessionStartTime and restarts the clock; a stop sets
                // sessionStartTime to 0, so after a stop this returns 0 and no report is sent.
                long useTime = QDApplication.this.updateLastReportTime();
                if (SPManager.isLogined(activity) && SPManager.isPrivate(activity) && useTime > 0 && SPManager.isPrivate(activity)) {
                    HashMap<String, String> params = new HashMap();
                    params.put("useAppTime", useTime + "");

                    AnalyticsManager.INSTANCE.pushWithDefault(getContext(), "user/reportUseApp", params);
                }

                if (sessionStartTime <= 0) {
                    sessionStartTime = System.currentTimeMillis();
                }

                // ###########  阅读记录 ###############
                if (SPManager.getLeaveTime(getContext()) == 0) {
                    // 第一次登录时候的初始化默认值
                    SPManager.setConstantTime(getContext(), System.currentTimeMillis());

                } else {

                    // 用户累计使用时间
                    long currentTimeMillis = System.currentTimeMillis();
                    // 计算时间差
                    long timeGap = currentTimeMillis - SPManager.getLeaveTime(getContext());
                    // 大于4分钟时间差
                    if (timeGap / (1000 * 60) >= 4) {
                        // The gap is counted in whole minutes by integer division. If the user
                        // left at 10:00:00 and is back at 10:03:59, the gap is 239000 ms, which is
                        // 3 minutes, so 239000 ms is added to the stored time. Back at 10:04:00
                        // gives 4, and the stored time restarts at now.
                        SPManager.setConstantTime(getContext(), currentTimeMillis);
                    } else {
                        SPManager.setConstantTime(getContext(), SPManager.getConstantTime(getContext()) + timeGap);
                    }

                    // 如果进来超过一次就记录一次日期
                    ArrayList<String> dateList = SPUtil.getApkEnableArray(getContext(), "阅读日期");
                    Log.d("TAG", "onActivityStarted: " + dateList);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String format = sdf.format(System.currentTimeMillis());
                    // Keeps at most six distinct yyyy-MM-dd dates, formatted in the device's
                    // default time zone; once six are stored, later days are not added.
                    if (dateList.size() < 6 && !dateList.contains(format)) {
                        dateList.add(format);
                        SPUtil.saveApkEnableArray(getContext(), dateList, "阅读日期");
                    }

                }

            }
            // Incremented after the check so the check sees 0 for the first started activity.
            activityCount++;

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            // Reaching 0 means the last started activity stopped and the app is in the background.
            if (activityCount == 0) {
                isBackGround = true;

                // 记录离开时间
                long currentTimeMillis = System.currentTimeMillis();
                // onActivityStarted measures the gap against this time on the next return.
                SPManager.setLeaveTime(getContext(), currentTimeMillis);

                CloudMessageSender.INSTANCE.reportUserOnline(false);

                // ###########  退出阅读记录 ###############
                if (SPManager.isLogined(activity) && SPManager.isPrivate(activity)) {

                    AnalyticsManager.INSTANCE.pushLogWithIdDiff(activity, "readProgress/reportQuitApp", null);

                    // Sends the seconds since the clock last restarted: a start at 12:00:00 and a
                    // stop at 12:02:05 send useAppTime=125.
                    long useTime = QDApplication.this.updateLastReportTime();
                    if (useTime > 0) {
                        HashMap<String, String> params = new HashMap();
                        params.put("useAppTime", useTime + "");

                        AnalyticsManager.INSTANCE.pushWithDefault(getContext(), "user/reportUseApp", params);
                    }
                }
                // Zeroed even when nothing was reported, so time spent in the background is not
                // counted; getUseTime returns 0 until the clock restarts.
                sessionStartTime = 0;

            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_UI_HIDDEN is handled; it records a leave time as the last activity
        // stopping does, without the online or usage reports.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                isBackGround = true;

                // 记录离开时间
                long currentTimeMillis = System.currentTimeMillis();
                SPManager.setLeaveTime(getContext(), currentTimeMillis);

                com.pelralia.melmenex.utils.idealrecorder.utils.Log.i("bo", "APP遁入后台");
                break;
        }
    }


    // ===============================================
    //                 用户使用时长统计
    // ===============================================
    private long sessionStartTime = 0;

    /**
     * Returns whole seconds since sessionStartTime, truncated (90500 ms gives 90), or 0 when no
     * session clock is running.
     */
    public long getUseTime() {
        if (sessionStartTime <= 0) {
            return 0;
        }

        return (System.currentTimeMillis() - sessionStartTime) / 1000;
    }

    /**
     * Reads the elapsed seconds, then restarts the clock at now, so consecutive calls cover
     * intervals that do not overlap.
     */
    public long updateLastReportTime() {
        long lastReportTime = getUseTime();
        sessionStartTime = System.currentTimeMillis();
        return lastReportTime;
    }

    /**
     * Stores the list as one JSON array string under the 阅读日期 key in the preferences file of the
     * same name; commit writes synchronously on the calling thread.
     */
    public static void saveApkEnableArray(Context context, ArrayList<String> gameNumberList) {

        SharedPreferences sp = context.getSharedPreferences("阅读日期", MODE_PRIVATE);
        JSONArray array = new JSONArray();

        for (String number : gameNumberList) {
            array.put(number);
        }
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("阅读日期", array.toString());
        ed.commit();
    }

    public static ArrayList<String> getApkEnableArray(Context context) {
        SharedPreferences sp = context.getSharedPreferences("阅读日期", MODE_PRIVATE);
        ArrayList<String> result = new ArrayList<>();
        try {
            // A missing value defaults to "[]" and gives an empty list; on a parse or element
            // error the stack trace is printed and the entries read so far are returned.
            JSONArray array = new JSONArray(sp.getString("阅读日期", "[]"));

            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
