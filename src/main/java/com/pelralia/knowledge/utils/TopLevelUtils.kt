/*
 * Reads the current application's configuration to tell a tablet from a phone by smallest screen
 * width.
 */
package com.pelralia.knowledge.utils

import com.lorrarex.lib_wenchang.application.ZKBaseApplication

/**
 * 布尔值判别，是否为平板（最小屏幕宽度 >= 600dp）
 */
fun isPad(): Boolean {
    val application = ZKBaseApplication.getInstance()
    val configuration = application.resources.configuration
    return configuration.smallestScreenWidthDp >= 600
}
