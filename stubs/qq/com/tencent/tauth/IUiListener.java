/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth, not served): QQ is never installed
 * here, so no QQ request is ever started and no result is ever handed to a listener.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
