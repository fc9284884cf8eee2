/*
 * Keeps at most one toast in a static slot, and each new call cancels the previous toast before
 * showing its own. Calls made off the main thread are posted to a main-looper Handler, so creating
 * and cancelling toasts happens on the main thread. Null contexts and empty messages are ignored.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 全局提示：同一时间只显示一条，后一条替换前一条；可在任意线程调用。
 */
public class CustomToast {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration 毫秒（如 2000）或 Toast.LENGTH_SHORT / LENGTH_LONG
     */
    public static void showToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is preferred so the static sToast does not hold on to an
        // Activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Toast offers only two lengths: 3000 or LENGTH_LONG becomes long, while 2000 or
        // LENGTH_SHORT becomes short.
        final int length = (duration == Toast.LENGTH_LONG || duration > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(appContext, msg, length);
        } else {
            sHandler.post(() -> show(appContext, msg, length));
        }
    }

    private static void show(Context context, String msg, int length) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, length);
        sToast.show();
    }
}
