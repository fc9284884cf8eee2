/*
 * Transforms ViewPager2 pages into an overlapping stack. Each page's distance from the centre sets
 * its elevation, optional Y rotation, scale and a translation along the orientation that pulls
 * neighbours behind the current page. On API 23 and above, a dark rounded foreground overlay grows
 * more opaque with distance. The constructor checks the scale and alpha ranges, and the scaling
 * step is derived from minScale on every call.
 */
package com.pelralia.melmenex.uikit

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Log
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.lorrarex.lib_wenchang.utils.dp
import com.zhpan.indicator.utils.IndicatorUtils

import kotlin.math.abs
import kotlin.math.max

/**
 * viewpager2 叠加切换时使用的页面动画类
 */
class NewOverlapPageTransformer(
    private val orientation: Int,
    private val minScale: Float = 0f,
    private val unSelectedItemRotation: Float = 0f,
    private val unSelectedItemAlpha: Float = 0f,
    private val itemGap: Float = 0f
    ) :
    ViewPager2.PageTransformer {

    /**
     * This is overwritten at the start of every transformPage call.
     */
    private var scalingValue: Float = 0.2F

    init {
        // An out-of-range value throws IllegalArgumentException at construction.
        require(minScale in 0f..1f) { "minScale value should be between 1.0 to 0.0" }
        require(unSelectedItemAlpha in 0f..1f) { "unSelectedItemAlpha value should be between 1.0 to 0.0" }
    }

    @SuppressLint("LogNotTimber")
    override fun transformPage(page: View, position: Float) {

        // For example, minScale 0.7 gives a step of 0.3, and minScale 0 gives 0.4.
        scalingValue = when {
            minScale >= 0.8 -> 0.2F
            minScale >= 0.6 -> 0.3F
            else -> 0.4f
        }

        with(page) {
            // Pages further from the centre get lower elevation, so the current page draws on top.
            elevation = -abs(position)
            // This value comes from position alone: 1 at position 0, 0.75 at ±0.5, and 0.5 from ±1
            // outward.
            val unSelectedItemAlpha = max(1 - abs(position * 0.5f), 0.5f)
            if (0f != unSelectedItemRotation) {
                if (position > 0) {
                    // The rotation peaks at half of unSelectedItemRotation once |position| is at
                    // least 1, with opposite signs on each side.
                    rotationY = unSelectedItemRotation * (1 - unSelectedItemAlpha)
                } else {
                    rotationY = -(unSelectedItemRotation) * (1 - unSelectedItemAlpha)
                }
            }
            // For example, a step of 0.3 at position 1 gives 0.7, and the result never drops below
            // minScale.
            val scaleFactor = max(1 - abs(scalingValue * position), minScale)

            scaleX = scaleFactor
            scaleY = scaleFactor

            // itemGap is truncated and halved as an Int before conversion, so an itemGap of 15f
            // gives dp2px(7).
            val gap = IndicatorUtils.dp2px(itemGap.toInt() / 2)
            when (orientation) {
                ViewPager2.ORIENTATION_HORIZONTAL -> {
                    // The multiplication applies to whichever branch is chosen. A page on the
                    // right of width 1000 with scale 0.7 moves -300, toward the centre.
                    val translateValue = if (position > 0) {
                        -width
                    } else {
                        width
                    } * (1 - scaleFactor)
                    val translateX = gap * position + translateValue
                    Log.i("viewpage", "transformPage: $translateX")
                    translationX = translateX
                }
                ViewPager2.ORIENTATION_VERTICAL -> {
                    val translateValue = if (position > 0) {
                        -height
                    } else {
                        height
                    } * (1 - scaleFactor)
                    translationY = gap * position + translateValue
                }
                else -> {
                    // The orientation is not checked in the constructor, so a bad value fails here
                    // on every page transform.
                    throw IllegalArgumentException("Gives correct orientation value, ViewPager2.ORIENTATION_HORIZONTAL or ViewPager2.ORIENTATION_VERTICAL")
                }
            }

            // 设置阴影
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The overlay is created once per page view and reused on later calls.
                if (page.foreground == null) {
                    val bg = GradientDrawable()
                    bg.setColor(Color.parseColor("#3F170E"))
                    bg.cornerRadius = 10.dp.toFloat()
                    page.foreground = bg
                    page.foreground.setVisible(true, true)
                }
                // Worked values: position 0 gives alpha 0, ±0.5 gives 63, ±1 gives 127, ±1.5 gives
                // 153, and beyond ±2 gives 191.
                var foregroundFactor = 0.25f
                if (position >= -1 && position <= 1) {
                    foregroundFactor = (1 - abs(position)) * 0.5f + 0.5f
                } else if (position >= -2 && position <= -1 || position <= 2 && position > 1) {
                    foregroundFactor = 0.4f
                }

                page.foreground.alpha = ((1 - foregroundFactor) * 255).toInt()
            }
        }
    }
}
