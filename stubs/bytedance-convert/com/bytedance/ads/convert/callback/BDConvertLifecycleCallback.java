/*
 * Stand-in for the Bytedance (Ocean Engine) ad-attribution SDK (com.bytedance.ads.convert, not
 * served): attribution needs the Bytedance service, so init and every report do nothing.
 */
package com.bytedance.ads.convert.callback;

public interface BDConvertLifecycleCallback {
    void onInitSuccess();

    void onInitFailure(int reason, Throwable e);

    void onEventSendSuccess(String eventName, String reportSign);

    void onEventSendFailure(String eventName, int statusCode, String reportSign, Throwable e);

    void onOtherError(int reason, Throwable e);
}
