/*
 * Multiplies dp by system density; for example, 10 dp at density 3.0 gives 30.0 px.
 */
package com.lorrarex.lib_wenchang.utils

import android.content.res.Resources

/** dp 转 px（按系统屏幕密度） */
object ZKDpUtil {
    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Int): Float = dp2px(dp.toFloat())
}
