/*
 * Places ViewPager2 pages by position band, setting only alpha, a horizontal offset scaled by page
 * width and, in the central bands, translationZ. Pages beyond two positions away are hidden and
 * moved three widths off-screen.
 */
package com.pelralia.melmenex.uikit

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class StackPageTransformer : ViewPager2.PageTransformer {
    /**
     * This is a fraction of the page width, so a 1000px page shifts 500px.
     */
    private val MAX_VISIBLE_OFFSET = 0.5f // 相邻页露出的宽度比例

    override fun transformPage(view: View, position: Float) {
        val width = view.width

        // The branches are tested in order, so each one covers a half-open range. For example,
        // -0.5 lands in the third branch: fully opaque, shifted half a width right and raised to Z
        // 1.
        when {
            position < -2 -> { // 超出左边界，完全隐藏
                view.alpha = 0f
                view.translationX = width * 3f
            }
            position <= -1 -> { // position: [-2, -1]
                view.alpha = 0.5f // 半透明可见
                view.translationX = width.toFloat() * (1 + MAX_VISIBLE_OFFSET) // 向右偏移，露出一点边缘
                view.translationZ = 0f
            }
            position <= 0 -> { // position: (-1, 0]，完全可见
                view.alpha = 1f
                view.translationX = width * MAX_VISIBLE_OFFSET // 向右偏移，露出左边缘
                view.translationZ = 1f
            }
            position <= 1 -> { // position: (0, 1]，半透明
                view.alpha = 0.5f
                view.translationX = 0f
                view.translationZ = 0f
            }
            position <= 2 -> { // position: (1, 2]
                view.alpha = 1f
                view.translationX = -width * MAX_VISIBLE_OFFSET // 向左偏移，露出右边缘
            }
            else -> { // 超出右边界，完全隐藏
                view.alpha = 0f
                view.translationX = -width * 3f
            }
        }
    }
}
