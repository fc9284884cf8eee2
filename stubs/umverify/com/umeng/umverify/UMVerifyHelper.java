/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify, not served): no carrier
 * verification is possible here, so every request reports "not available" through the failure
 * callback and the app falls back to SMS login.
 */
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * Failures reach the listener synchronously, inside checkEnvAvailable, getLoginToken and
 * accelerateLoginPage before they return, whereas the real SDK reports its results later through
 * the listener; getInstance also builds a new helper on every call.
 */
public class UMVerifyHelper {
    /** 600025: the environment check failed, one-click login is not available. */
    private static final String NOT_AVAILABLE =
            "{\"code\":\"600025\",\"msg\":\"one-click login is not available\"}";

    private UMTokenResultListener tokenListener;

    private UMVerifyHelper(UMTokenResultListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public void checkEnvAvailable(int type) {
        reportNotAvailable();
    }

    public void getLoginToken(Context context, int timeout) {
        reportNotAvailable();
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed("", "one-click login is not available");
        }
    }

    public void releasePreLoginResultListener() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void reportNotAvailable() {
        if (tokenListener != null) {
            tokenListener.onTokenFailed(NOT_AVAILABLE);
        }
    }
}
