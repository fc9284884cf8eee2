/*
 * One default-configured Gson shared by the HTTP converters and preferences.
 */
package com.lorrarex.lib_wenchang.utils

import com.google.gson.Gson

/** 全局共用的 Gson 实例 */
object ZKGsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGsonInstance(): Gson = gson
}
