/*
 * Top-level helpers for visibility, dp-to-pixel conversion and screen height.
 */
package com.lorrarex.lib_wenchang.utils

import android.content.Context
import android.util.TypedValue
import android.view.View

/** true 显示（VISIBLE），false 隐藏（GONE） */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Uses system display metrics, not those of a given context.
 */
fun getDp(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, android.content.res.Resources.getSystem().displayMetrics)

/**
 * Truncates; for example, 2.6 px gives 2.
 */
fun getDp(dp: Int): Int = getDp(dp.toFloat()).toInt()

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels
