package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * 消息数量红点TextView
 *
 * 功能特点：
 * 1. 大于99显示半圆弧背景（高度相同、上下边是半圆弧），超出显示99+
 * 2. 大于9显示圆角矩形背景（高度相同、上下边是半圆弧）
 * 3. 小于等于9显示正圆形背景，数字居中
 * 4. messageCount==0时不显示
 *
 * 使用方法：
 * ```kotlin
 * val badge = MessageBadgeTextView(context)
 * badge.messageCount = 12  // 显示12
 * badge.messageCount = 100 // 显示99+
 * badge.messageCount = 5   // 显示5（正圆形）
 * badge.messageCount = 0   // 不显示
 * ```
 */
class MessageBadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 形状类型枚举
     */
    private enum class ShapeType {
        CIRCLE,        // ≤9：正圆形
        ELLIPSE_SMALL, // 10-99：圆角矩形（胶囊形）
        ELLIPSE_LARGE  // >99：大椭圆（胶囊形，显示99+）
    }

    // 消息数量
    var messageCount: Int = 0
        set(value) {
            // Every assignment redraws, including one with the same value and the one made by the
            // counter helpers.
            field = value
            updateDisplay()
        }

    // 背景
    private val backgroundDrawable: GradientDrawable

    // 文本大小（SP）
    private var textSizeSp: Float = DEFAULT_TEXT_SIZE_SP

    companion object {
        // 默认文本大小
        private const val DEFAULT_TEXT_SIZE_SP = 10f

        // 背景颜色
        private const val BACKGROUND_COLOR = "#FF1C3A"

        // 文本颜色
        private const val TEXT_COLOR = "#FFFFFF"

        // 圆形尺寸（≤9时）
        private const val CIRCLE_SIZE_DP = 18f

        // 椭圆高度（>9时）
        private const val ELLIPSE_HEIGHT_DP = 18f

        // 椭圆最小宽度（>9时）
        private const val ELLIPSE_MIN_WIDTH_DP = 24f

        // 圆角半径（用于椭圆形状）
        private const val CORNER_RADIUS_DP = 9f

        // 水平内边距（确保数字不溢出）
        private const val PADDING_HORIZONTAL_DP = 4f

        // 垂直内边距
        private const val PADDING_VERTICAL_DP = 2f

        // 最大显示数字
        private const val MAX_DISPLAY_NUMBER = 99

        // 超限显示文本
        private const val OVERFLOW_TEXT = "99+"
    }

    init {
        // 创建背景
        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(BACKGROUND_COLOR))
        }

        // 设置TextView属性
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        setTextColor(Color.parseColor(TEXT_COLOR))
        gravity = android.view.Gravity.CENTER
        background = backgroundDrawable

        // 设置内边距，确保数字不溢出
        val paddingH = dpToPx(PADDING_HORIZONTAL_DP)
        val paddingV = dpToPx(PADDING_VERTICAL_DP)
        setPadding(paddingH, paddingV, paddingH, paddingV)

        // isInEditMode is true only in the layout preview; assigning here goes through the setter,
        // so the preview shows 5.
        isInEditMode.let {
            if (it) {
                // 预览模式显示示例
                messageCount = 5
            }
        }
    }

    /**
     * 更新显示
     */
    private fun updateDisplay() {
        // Branch order matters: zero and negative counts are hidden first, and counts above 99 are
        // caught before the 10..99 range, so else covers only 1..9.
        when {
            // messageCount==0时隐藏
            messageCount <= 0 -> {
                // Text and background are left as they were; only visibility changes.
                visibility = GONE
            }

            // >99 显示半圆弧背景（大椭圆），内容99+
            messageCount > MAX_DISPLAY_NUMBER -> {
                text = OVERFLOW_TEXT
                visibility = VISIBLE
                updateBackgroundShape(ShapeType.ELLIPSE_LARGE)
            }

            // >9 显示圆角矩形（胶囊形）背景
            messageCount in 10..99 -> {
                text = messageCount.toString()
                visibility = VISIBLE
                updateBackgroundShape(ShapeType.ELLIPSE_SMALL)
            }

            // ≤9 显示圆形背景
            else -> {
                text = messageCount.toString()
                visibility = VISIBLE
                updateBackgroundShape(ShapeType.CIRCLE)
            }
        }
    }

    /**
     * 更新背景形状
     * @param shapeType 形状类型：[ShapeType.CIRCLE] 正圆形，[ShapeType.ELLIPSE_SMALL] 圆角矩形，[ShapeType.ELLIPSE_LARGE] 大椭圆（用于99+）
     */
    private fun updateBackgroundShape(shapeType: ShapeType) {
        // The 9dp radius is half the 18dp height, so the capsule ends are full semicircles.
        val heightPx = dpToPx(ELLIPSE_HEIGHT_DP)
        val minWidthPx = dpToPx(ELLIPSE_MIN_WIDTH_DP)
        val radiusPx = dpToPx(CORNER_RADIUS_DP)

        when (shapeType) {
            ShapeType.CIRCLE -> {
                val sizePx = dpToPx(CIRCLE_SIZE_DP)
                // 18dp gives a 9dp radius; the background is a true circle only while the digit
                // plus padding fits inside the 18dp square.
                val cornerRadius = sizePx / 2f
                // Eight values, an x/y pair per corner: top-left, top-right, bottom-right,
                // bottom-left.
                backgroundDrawable.cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                )
                // 设置最小宽度，保证固定分辨率下视觉大小固定
                minimumWidth = sizePx
                minimumHeight = sizePx
            }

            ShapeType.ELLIPSE_SMALL -> {
                // 胶囊形：圆角矩形，宽度根据内容自适应，圆角为半径
                val corner = radiusPx.toFloat()
                backgroundDrawable.cornerRadii = floatArrayOf(
                    corner, corner,
                    corner, corner,
                    corner, corner,
                    corner, corner
                )
                minimumWidth = minWidthPx
                minimumHeight = heightPx
            }

            ShapeType.ELLIPSE_LARGE -> {
                // 大椭圆：圆角矩形，上下为半圆弧，宽度根据内容自适应
                val corner = radiusPx.toFloat()
                backgroundDrawable.cornerRadii = floatArrayOf(
                    corner, corner,
                    corner, corner,
                    corner, corner,
                    corner, corner
                )
                // Only the height is set here; the width comes from the text "99+" plus horizontal
                // padding.
                minimumHeight = heightPx
            }
        }
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Float): Int {
        // Truncates, e.g. at density 1.5 the 9dp radius is 13px while the circle uses 27px / 2f =
        // 13.5px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * 增加消息数量
     */
    fun addMessageCount(increment: Int = 1) {
        messageCount += increment
    }

    /**
     * 减少消息数量
     */
    fun subtractMessageCount(decrement: Int = 1) {
        // Clamped so the count never drops below zero, e.g. 3 minus 5 gives 0 and the badge hides.
        messageCount = (messageCount - decrement).coerceAtLeast(0)
    }

    /**
     * 清除消息数量
     */
    fun clearMessageCount() {
        messageCount = 0
    }

    /**
     * 是否有消息
     */
    fun hasMessage(): Boolean = messageCount > 0
}
