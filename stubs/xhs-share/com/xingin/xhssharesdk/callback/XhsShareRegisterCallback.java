/*
 * Stand-in for the Xiaohongshu share SDK (com.xingin.xhssharesdk, not served): Xiaohongshu is
 * never installed here, so registration and every share report an error through the callbacks.
 */
package com.xingin.xhssharesdk.callback;

public interface XhsShareRegisterCallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage, Exception exception);
}
