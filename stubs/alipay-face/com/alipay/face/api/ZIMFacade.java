/*
 * Stand-in for the Alipay ZIM face-verification SDK (com.alipay.face.api, not served): no face
 * can be verified here, so verify() always reports the attempt as cancelled, never as passed.
 */
package com.alipay.face.api;

import android.content.Context;

import java.util.Map;

public class ZIMFacade {
    /** Code reported for an attempt the user did not complete. */
    private static final int CODE_CANCELLED = 1003;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    /** No device information is collected: an empty JSON object. */
    public static String getMetaInfos(Context context) {
        return "{}";
    }

    public boolean setCustomTxtConfig(int type, String config) {
        return false;
    }

    public boolean setCustomUIConfig(int type, String config) {
        return false;
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        if (callback != null) {
            callback.response(new ZIMResponse(CODE_CANCELLED, "face verification is not available"));
        }
    }
}
