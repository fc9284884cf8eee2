/*
 * Fits dialog layouts to the screen. resolveScale turns the device width and a design base width
 * into a factor, and scaleView multiplies a view tree's sizes, margins, padding and text size by
 * that factor.
 */
package com.pelralia.melmenex.dialog

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object DialogUtils {
    // 等比例缩放视图
    fun scaleView(view: View, scale: Float) {
        // 如果是ViewGroup，递归处理子视图
        if (view is ViewGroup) {
            // Children are scaled first, depth-first, and every view in the tree must already have
            // non-null layoutParams.
            for (i in 0 until view.childCount) {
                scaleView(view.getChildAt(i), scale)
            }
        }

        // 处理当前视图的布局参数
        val params = view.layoutParams
        // 处理宽高（如果不是match_parent或wrap_content）
        if (params.width != ViewGroup.LayoutParams.MATCH_PARENT && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // MATCH_PARENT and WRAP_CONTENT are negative sentinels and are left unchanged; fixed
            // sizes are truncated, e.g. 100px × 1.5 = 150 and 33px × 0.5 = 16.
            params.width = (params.width * scale).toInt()
        }
        if (params.height != ViewGroup.LayoutParams.MATCH_PARENT && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = (params.height * scale).toInt()
        }

        // 处理边距（如果有MarginLayoutParams）
        if (params is ViewGroup.MarginLayoutParams) {
            params.leftMargin = (params.leftMargin * scale).toInt()
            params.rightMargin = (params.rightMargin * scale).toInt()
            params.topMargin = (params.topMargin * scale).toInt()
            params.bottomMargin = (params.bottomMargin * scale).toInt()
        }

        // 处理 Padding
        view.setPadding(
            (view.paddingLeft * scale).toInt(),
            (view.paddingTop * scale).toInt(),
            (view.paddingRight * scale).toInt(),
            (view.paddingBottom * scale).toInt()
        )

        // 处理 TextView 的文字大小（如果是TextView）
        if (view is TextView) {
            // 直接设置像素单位的字体大小
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * scale)
        }

        // Setting the params again requests a new layout; each call multiplies the current values,
        // so scaling the same tree twice compounds.
        view.layoutParams = params
    }

    // 自动根据屏幕宽度计算缩放比例（同时适配小屏和大屏）
    // 参数：
    //   baseWidthDp: 小屏（< 600dp）的基准宽度 设计稿宽度
    //   largeBaseWidthDp: 大屏（≥ 600dp）的基准宽度（默认0，表示大屏用与小屏相同的基准宽度适配）
    fun resolveScale(baseWidthDp: Float, largeBaseWidthDp: Float = 0f): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidthPx = displayMetrics.widthPixels // 当前设备的屏幕宽度（像素）
        // System resources give the whole display's metrics, not those of a window.
        val screenWidthDp = screenWidthPx / displayMetrics.density // 转换成 dp（密度无关像素）

        // 判断是大屏（如平板）还是小屏（如手机）
        return if (screenWidthDp >= 600) {
            // 大屏设备的适配逻辑
            if (largeBaseWidthDp == 0f) {
                // 大屏不单独指定基准宽度，按小屏基准适配
                val baseWidthPx = dpToPx(baseWidthDp)    // 将小屏基准宽度（dp）转成像素
                // This equals screenWidthDp / baseWidthDp: 1600px at density 2 is 800dp, and a
                // base of 375 gives 1600 / 750 ≈ 2.13.
                screenWidthPx / baseWidthPx          // 计算缩放比例
            } else {
                // 大屏用自己的单独基准宽度适配
                val largeBaseWidthPx = dpToPx(largeBaseWidthDp) // 转成像素
                // On the same 800dp screen, a largeBaseWidthDp of 800 gives 1600 / 1600 = 1.0.
                screenWidthPx/ largeBaseWidthPx    // 计算缩放比例
            }
        } else {
            // 普通小屏设备的适配逻辑
            val baseWidthPx = dpToPx(baseWidthDp) // 转成像素
            // 1080px at density 3 is 360dp, under 600, and a base of 375 gives 1080 / 1125 = 0.96.
            screenWidthPx / baseWidthPx       // 计算缩放比例
        }
    }

    fun dpToPx(dp: Float): Float {
        val density = Resources.getSystem().displayMetrics.density
        return dp * density
    }
}
