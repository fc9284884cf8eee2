/*
 * Stand-in for the Umeng deep-link SDK (com.umeng.umlink, not served): links can only be resolved
 * by the Umeng service, so every request reports an error through UMLinkListener.onError.
 */
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

public class MobclickLink {
    private static final String NOT_AVAILABLE = "Umeng link is not available";

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (listener != null) {
            listener.onError(NOT_AVAILABLE);
        }
    }

    public static void getInstallParams(Context context, UMLinkListener listener) {
        if (listener != null) {
            listener.onError(NOT_AVAILABLE);
        }
    }
}
