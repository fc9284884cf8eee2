/*
 * Forwards the check unchanged to NetworkUtil.isNetAvailable under a second class name.
 */
package cn.drarolix.util;

import android.content.Context;

import cn.drarolix.util.sys.NetworkUtil;

/**
 * 网络是否可用（与 {@link NetworkUtil#isNetAvailable} 同一判断）
 */
public class NetWorkUtil {

    public static boolean IsNetWorkEnable(Context context) {
        return NetworkUtil.isNetAvailable(context);
    }
}
