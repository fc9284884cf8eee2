/*
 * Stand-in for the Bytedance (Ocean Engine) ad-attribution SDK (com.bytedance.ads.convert, not
 * served): attribution needs the Bytedance service, so init and every report do nothing.
 */
package com.bytedance.ads.convert.config;

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;
import com.bytedance.ads.convert.depend.CustomOaidCallback;

public class BDConvertConfig {
    public void setEnableLog(boolean enableLog) {
    }

    public void setCustomAndroidIDCallback(CustomAndroidIDCallback callback) {
    }

    public void setCustomOaidCallback(CustomOaidCallback callback) {
    }

    public void setLifecycleCallback(BDConvertLifecycleCallback callback) {
    }
}
