/*
 * Stand-in for the Umeng deep-link SDK (com.umeng.umlink, not served): links can only be resolved
 * by the Umeng service, so every request reports an error through UMLinkListener.onError.
 */
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> query_params);

    void onInstall(HashMap<String, String> install_params, Uri uri);

    void onError(String error);
}
