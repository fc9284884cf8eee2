/*
 * Forces a Resources object back to the device's stable density, so UI sizes ignore the user's
 * display-size setting.
 */
package com.pelralia.melmenex.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 显示工具。
 */
public class DispUtil {

    /**
     * 不跟随系统"显示大小"设置：把 densityDpi 恢复成设备出厂密度。
     */
    public static void disabledDisplayDpiChange(Resources res) {
        Configuration configuration = res.getConfiguration();
        // Skips the update when the density already matches.
        if (configuration.densityDpi == DisplayMetrics.DENSITY_DEVICE_STABLE) {
            return;
        }
        configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }
}
