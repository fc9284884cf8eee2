/*
 * Turns a link string into an ACTION_VIEW intent and lets the system choose which screen handles
 * it.
 */
package com.pelralia.melmenex.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 按 scheme 链接跳转
 */
object JumperUtils {

    /**
     * 打开 banner 配置的链接（应用内 scheme 或网页地址），没有能处理它的页面时不做任何事
     */
    fun schemeUpx(context: Context, uri: String) {
        if (uri.isBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.trim()))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
