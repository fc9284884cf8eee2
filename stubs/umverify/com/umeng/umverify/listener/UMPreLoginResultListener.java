/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify, not served): no carrier
 * verification is possible here, so every request reports "not available" through the failure
 * callback and the app falls back to SMS login.
 */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String msg);
}
