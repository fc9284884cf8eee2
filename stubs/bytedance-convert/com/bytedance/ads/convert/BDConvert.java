/*
 * Stand-in for the Bytedance (Ocean Engine) ad-attribution SDK (com.bytedance.ads.convert, not
 * served): attribution needs the Bytedance service, so init and every report do nothing.
 */
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public void init(Context context, BDConvertConfig config, Activity activity) {
    }
}
