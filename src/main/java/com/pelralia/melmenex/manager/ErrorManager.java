/*
 * Logs an error description and forwards it to MobclickAgent.reportError.
 */
package com.pelralia.melmenex.manager;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * 接口失败等错误上报：打印日志并通过友盟统计上报错误（json 含 url、failDesc 等）
 */
public class ErrorManager {

    private static final String TAG = "ErrorManager";

    public void postError(Context context, String errorJson) {
        // Logging happens before the null check, so a null errorJson is still logged as null.
        // Reporting uses the application context.
        Log.e(TAG, "postError: " + errorJson);
        if (context == null || errorJson == null) {
            return;
        }
        MobclickAgent.reportError(context.getApplicationContext(), errorJson);
    }
}
