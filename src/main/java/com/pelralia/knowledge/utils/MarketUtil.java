/*
 * Forwards gotoMarket unchanged, with the same context and package name, to
 * com.pelralia.melmenex.utils.MarketUtil and adds no logic of its own.
 */
package com.pelralia.knowledge.utils;

import android.content.Context;

/**
 * 知识模块跳转应用商店，与 {@link com.pelralia.melmenex.utils.MarketUtil} 同一实现
 */
public class MarketUtil {

    public static void gotoMarket(Context context, String appPkg) {
        com.pelralia.melmenex.utils.MarketUtil.gotoMarket(context, appPkg);
    }
}
