/*
 * Stand-in for the Xiaohongshu share SDK (com.xingin.xhssharesdk, not served): Xiaohongshu is
 * never installed here, so registration and every share report an error through the callbacks.
 */
package com.xingin.xhssharesdk.core;

import android.content.Context;

import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

public class XhsShareSdk {
    private static final int NOT_INSTALLED = -1;
    private static final String NOT_INSTALLED_MSG = "Xiaohongshu is not installed";

    /** Set once registration succeeds (the app checks it before registering); stays null here. */
    public static Object a_4;

    private static XhsShareCallback shareCallback;

    public static void registerApp(Context context, String appKey, XhsShareGlobalConfig config,
                                   XhsShareRegisterCallback callback) {
        if (callback != null) {
            callback.onError(NOT_INSTALLED, NOT_INSTALLED_MSG, null);
        }
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    public static String shareNote(Context context, XhsNote note) {
        String sessionId = String.valueOf(System.currentTimeMillis());
        if (shareCallback != null) {
            shareCallback.onError2(sessionId, NOT_INSTALLED, NOT_INSTALLED, NOT_INSTALLED_MSG, null);
        }
        return sessionId;
    }
}
