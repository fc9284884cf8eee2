package com.pelralia.melmenex.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * fastjson 解析：数据为空或格式不对时返回 null，不抛异常
 */
public class SQJSONUtils {

    public static <T> T parseObject(String text, Class<T> clazz) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(text, clazz);
        } catch (Exception e) {
            Log.e("SQJSONUtils", "parseObject " + clazz.getSimpleName() + " failed: " + e.getMessage());
            return null;
        }
    }
}
