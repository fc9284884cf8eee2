/*
 * Writes error-level logcat lines under one fixed tag.
 */
package com.lorrarex.lib_wenchang.log

import android.util.Log

/** 知识模块日志，统一 tag */
object ZKLog {
    private const val TAG = "ZKLog"

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
