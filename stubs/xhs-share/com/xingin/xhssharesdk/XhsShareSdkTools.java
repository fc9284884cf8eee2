/*
 * Stand-in for the Xiaohongshu share SDK (com.xingin.xhssharesdk, not served): Xiaohongshu is
 * never installed here, so registration and every share report an error through the callbacks.
 */
package com.xingin.xhssharesdk;

import android.content.Context;

public class XhsShareSdkTools {
    public static boolean isXhsInstalled(Context context) {
        return false;
    }
}
