package com.pelralia.melmenex.utils.stepview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * 带节点的进度条：每个节点在横向 x% 处，节点下方显示若干行文字；
 * 当前节点之前（含）的进度和节点高亮，setShowCurrentIcon(true) 时当前节点画大一圈。
 */
class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * @param x      节点位置，占整条宽度的百分比 (0~100)
     * @param labels 节点下方的文字，一项一行
     */
    data class StepNode(val x: Float, val labels: List<String>)

    private var steps: List<StepNode> = emptyList()
    private var currentIndex = -1
    private var showCurrentIcon = false

    private val trackHeight = dp(6f)
    private val nodeRadius = dp(6f)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(238, 238, 238) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 152, 0) }
    private val nodePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(102, 102, 102)
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val rect = RectF()

    private fun dp(v: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    /**
     * 设置节点和当前节点下标（-1 表示还没有完成任何节点）。
     */
    fun submitSteps(steps: List<StepNode>, currentIndex: Int) {
        this.steps = steps
        this.currentIndex = currentIndex
        requestLayout()
        invalidate()
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        invalidate()
    }

    fun setShowCurrentIcon(show: Boolean) {
        showCurrentIcon = show
        invalidate()
    }

    private fun lineHeight(): Float = textPaint.descent() - textPaint.ascent()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lines = steps.maxOfOrNull { it.labels.size } ?: 0
        val wanted = (nodeRadius * 2 * 1.5f + dp(4f) + lines * lineHeight()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val width = (width - paddingLeft - paddingRight).toFloat()
        if (width <= 0f) return
        val cy = paddingTop + nodeRadius * 1.5f

        rect.set(left, cy - trackHeight / 2, left + width, cy + trackHeight / 2)
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, trackPaint)
        steps.getOrNull(currentIndex)?.let { current ->
            rect.set(left, cy - trackHeight / 2, left + width * current.x / 100f, cy + trackHeight / 2)
            canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, progressPaint)
        }

        steps.forEachIndexed { index, node ->
            val cx = left + width * node.x / 100f
            nodePaint.color = if (index <= currentIndex) progressPaint.color else Color.rgb(204, 204, 204)
            val r = if (showCurrentIcon && index == currentIndex) nodeRadius * 1.5f else nodeRadius
            canvas.drawCircle(cx, cy, r, nodePaint)
            var baseline = cy + nodeRadius * 1.5f + dp(4f) - textPaint.ascent()
            node.labels.forEach { label ->
                canvas.drawText(label, cx, baseline, textPaint)
                baseline += lineHeight()
            }
        }
    }
}
