/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth, not served): QQ is never installed
 * here, so no QQ request is ever started and no result is ever handed to a listener.
 */
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** No QQ request was started, so no activity result belongs to QQ: returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
