/*
 * Wraps the Umeng push SDK. init configures the SDK and registers the device for push, writing the
 * token or the error only to the log. The other static helpers check for the main process, fetch
 * and validate the OAID, and turn a tapped notification's extra JSON into an Intent for
 * QDMainActivity. The class keeps no state of its own.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 友盟推送：初始化与注册、进程判断、OAID、通知点击跳转
 */
public class PushHelper {

    private static final String TAG = "PushHelper";

    /**
     * 友盟 AppKey / Message Secret / 渠道（发布时填写）
     */
    public static final String APP_KEY = "YOUR_UMENG_APPKEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String CHANNEL = "Umeng";

    /**
     * 初始化友盟并注册推送（需在用户同意隐私协议后调用）
     */
    public static void init(Context context) {
        // register is called right after configuration with the key, channel and secret constants
        // above; its outcome goes only to the log.
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "register success deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "register failed: " + errCode + ", " + errDesc);
            }
        });
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    public static void getOAID(Context context, OnGetOaidListener listener) {
        UMConfigure.getOaid(context, listener);
    }

    /**
     * OAID 可用：非空且不是全 0（限制广告跟踪时系统返回全 0）
     */
    public static boolean oaidIsValid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        // Dashes are removed before matching, so "0000-0000" becomes "00000000", matches ^0+$, and
        // is rejected.
        return !oaid.replace("-", "").matches("^0+$");
    }

    /**
     * 点击通知：带 id/type/title/from 打开首页，由首页按 type 跳转
     */
    public static void openActivity(Context context, UMessage msg) {
        try {
            // msg.extra must be a JSON object string; a parse failure is caught below and logged,
            // and then no activity starts.
            JSONObject extra = new JSONObject(msg.extra);
            // The Intent is built on the application context but started from the given one.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when that context is not an Activity.
            Intent intent = new Intent(QDApplication.getContext(), QDMainActivity.class);
            // Missing keys fall back to -1 for id and null for the strings, so the home screen
            // sees absent values rather than invented ones.
            intent.putExtra("id", extra.optInt("id", -1));
            intent.putExtra("type", extra.optString("type", null));
            intent.putExtra("title", extra.optString("title", null));
            intent.putExtra("from", extra.optString("from", null));
            // url is added only when the key exists, so a receiver can tell a missing url from an
            // empty one.
            if (extra.has("url")) {
                intent.putExtra("url", extra.optString("url"));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "openActivity: " + e.getMessage());
        }
    }

    /**
     * 收到通知栏消息（通知已由友盟展示）
     */
    public static void onNotificationMessage(Context context, UMessage msg) {
        Log.i(TAG, "notification title:" + msg.title + " extra:" + msg.extra);
    }
}
