/*
 * Both methods pass their arguments unchanged to cn.drarolix.util.string.StringUtil, so results
 * and failure behaviour are those of that class.
 */
package com.pelralia.knowledge.utils;

import android.content.Context;

/**
 * 知识模块的字符串工具，与 {@link cn.drarolix.util.string.StringUtil} 同一实现
 */
public class StringUtil {

    public static String makeMd5(String str) {
        return cn.drarolix.util.string.StringUtil.makeMd5(str);
    }

    public static void copyToClipboard(Context context, String text) {
        cn.drarolix.util.string.StringUtil.copyToClipboard(context, text);
    }
}
