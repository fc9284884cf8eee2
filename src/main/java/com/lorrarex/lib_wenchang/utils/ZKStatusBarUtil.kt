/*
 * Adjusts an Activity's window flags and decor view for the status bar. After
 * setTransparentForWindow lets content draw under the bar, setPaddingTop moves a title view down
 * by the bar height.
 */
package com.lorrarex.lib_wenchang.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/** 状态栏：沉浸、颜色、深色文字、给标题栏留出状态栏高度 */
object ZKStatusBarUtil {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform has no such dimension.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** 内容延伸到状态栏下面，状态栏透明 */
    @JvmStatic
    fun setTransparentForWindow(activity: Activity) {
        val window = activity.window
        // The translucent flag would draw its own scrim over statusBarColor; the system-bar flag
        // lets the window paint the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // ORed onto the current flags so that earlier ones, such as the light-status-bar flag,
        // stay set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** 状态栏文字/图标用深色 */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** 给 view 加上状态栏高度的顶部内边距（沉浸时标题栏不被状态栏盖住），高度固定时一并加高 */
    @JvmStatic
    fun setPaddingTop(context: Context, view: View) {
        val statusBarHeight = getStatusBarHeight(context)
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) {
            // Applies to fixed heights only: a 48 px bar with a 24 px status bar becomes 72 px.
            // match_parent and wrap_content are negative and stay as they are.
            lp.height += statusBarHeight
            view.layoutParams = lp
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
