/*
 * Draws a right triangle that rises from the left edge to full height at the right, fills it grey,
 * then overlays the part up to progress in orange with the same slope. setProgress clamps and
 * redraws. setScales stores tick positions and labels, then requests a new layout and a redraw.
 * onMeasure asks for room for a 16 dp bar, a 4 dp gap and one line of label text, whether or not
 * labels exist.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * 三角形进度条（测字报告顶部）：从左到右逐渐变高的楔形，已达到部分高亮；
 * 下方按 setScales 给出的刻度 (0~100) 画刻度线和文字。
 */
class TriangleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    /**
     * Tick positions are percentages along the bar, and labels pair with them by index.
     */
    private var scales: List<Float> = emptyList()
    private var labels: List<String> = emptyList()

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF8251") }
    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCCCCC")
        strokeWidth = dp(1f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }
    private val path = Path()

    private fun dp(v: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    /**
     * @param percent 0~100
     */
    fun setProgress(percent: Float) {
        // Values outside 0..100 are clamped, so 130 becomes 100 and -5 becomes 0.
        progress = percent.coerceIn(0f, 100f)
        invalidate()
    }

    /**
     * @param scales 刻度位置 (0~100)
     * @param labels 与刻度一一对应的文字
     */
    fun setScales(scales: List<Float>, labels: List<String>) {
        this.scales = scales
        this.labels = labels
        requestLayout()
        invalidate()
    }

    private fun textHeight(): Float = textPaint.descent() - textPaint.ascent()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is 16 dp + 4 dp + text height plus vertical padding. resolveSize lets
        // an exact spec, or a smaller at-most spec, override it, and the width is whatever size
        // the parent's spec gives.
        val wanted = (dp(16f) + dp(4f) + textHeight()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Label room is reserved only when labels exist; with none, the triangle reaches down to
        // the bottom padding.
        val labelSpace = if (labels.isEmpty()) 0f else dp(4f) + textHeight()
        // The bar is inset by one text size on each side, so labels centred at 0 and 100 are not
        // cut off at the edges.
        val left = paddingLeft.toFloat() + textPaint.textSize
        val right = (width - paddingRight).toFloat() - textPaint.textSize
        val w = right - left
        // If the insets leave no width, nothing is drawn.
        if (w <= 0f) return
        val bottom = height - paddingBottom - labelSpace
        val barHeight = bottom - paddingTop

        // 整个三角形作背景
        path.reset()
        path.moveTo(left, bottom)
        path.lineTo(right, bottom)
        path.lineTo(right, bottom - barHeight)
        path.close()
        canvas.drawPath(path, bgPaint)

        // 已达到的部分：同一个三角形截到 progress 处
        val px = left + w * progress / 100f
        path.reset()
        path.moveTo(left, bottom)
        path.lineTo(px, bottom)
        path.lineTo(px, bottom - barHeight * progress / 100f)
        path.close()
        canvas.drawPath(path, progressPaint)

        scales.forEachIndexed { index, scale ->
            val x = left + w * scale / 100f
            canvas.drawLine(x, bottom - barHeight * scale / 100f, x, bottom, scalePaint)
            labels.getOrNull(index)?.let { label ->
                canvas.drawText(label, x, bottom + dp(4f) - textPaint.ascent(), textPaint)
            }
        }
    }
}
