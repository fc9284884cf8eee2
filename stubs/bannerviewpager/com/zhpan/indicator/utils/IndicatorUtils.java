// Working replacement for zhpan's indicator library (not served): dp to px.
package com.zhpan.indicator.utils;

import android.content.res.Resources;

public final class IndicatorUtils {
    private IndicatorUtils() {
    }

    public static int dp2px(int dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
