package com.pelralia.melmenex.utils;

import android.text.TextUtils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * 是否只由英文字母和数字组成（空串为 false）
     */
    public static boolean isAlphaNumeric(String str) {
        return !TextUtils.isEmpty(str) && str.matches("^[A-Za-z0-9]+$");
    }
}
