/*
 * Draws a horizontal track split into equal segments with a fixed gap between them. The first
 * progressSteps segments use the completed color and the rest use the pending color. Values come
 * from XML at construction, and the setters only store a value and invalidate. onDraw clamps step
 * count and progress again, and it rounds only the two outer ends of the track.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.pelralia.melmenex.R

import kotlin.math.min
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * 分段进度条（圆角轨道）。
 */
class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val rect = RectF()

    /**
     * Reused for every segment, so it is reset before each rounded rect is added.
     */
    private val path = Path()

    private var maxSteps: Int = 1
    private var progressSteps: Int = 0

    private var completedColor: Int = Color.parseColor("#50B3FF")
    private var pendingColor: Int = Color.WHITE
    /**
     * Scaled by display density, so the default gap is 6dp in pixels.
     */
    private var gapPx: Float = dp(6f)

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentedProgressBar)
            // XML values are not clamped here; a zero or negative maxSteps is corrected only at
            // draw time.
            maxSteps = ta.getInt(R.styleable.SegmentedProgressBar_spb_maxSteps, maxSteps)
            progressSteps = ta.getInt(R.styleable.SegmentedProgressBar_spb_progressSteps, progressSteps)
            completedColor = ta.getColor(R.styleable.SegmentedProgressBar_spb_completedColor, completedColor)
            pendingColor = ta.getColor(R.styleable.SegmentedProgressBar_spb_pendingColor, pendingColor)
            gapPx = ta.getDimension(R.styleable.SegmentedProgressBar_spb_gap, gapPx)
            ta.recycle()
        }
    }

    fun setMaxSteps(max: Int) {
        maxSteps = max.coerceAtLeast(1)
        invalidate()
    }

    fun setProgressSteps(progress: Int) {
        // Stored as given; onDraw clamps it into 0..maxSteps, so out-of-range values fill no
        // segments or all of them.
        progressSteps = progress
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val defaultHeight = dp(12f).toInt()
        // Width is always taken as offered; only height falls back to 12dp, capped by the parent
        // limit under AT_MOST.
        val measuredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(defaultHeight, heightSize)
            else -> defaultHeight
        }
        setMeasuredDimension(widthSize, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val steps = maxSteps.coerceAtLeast(1)
        val progress = progressSteps.coerceIn(0, steps)
        // Only steps - 1 gaps sit between segments: width 300, no padding, 4 steps and a 6px gap
        // leave 282, so each segment is 70.5px.
        val availableWidth = width - paddingLeft - paddingRight - gapPx * (steps - 1)
        val segmentWidth = (availableWidth / steps)
        var left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val radius = (bottom - top) / 2f

        for (i in 0 until steps) {
            val right = left + segmentWidth
            rect.set(left, top, right, bottom)
            paint.color = if (i < progress) completedColor else pendingColor
            val isFirst = i == 0
            val isLast = i == steps - 1
            // Keeps a corner from being wider than half its segment, and never negative when the
            // gaps use up all the width.
            val segRadius = min(radius, (rect.width() / 2f).coerceAtLeast(0f))

            // The radii go top-left, top-right, bottom-right, bottom-left as x,y pairs, so 0,1,6,7
            // round the left side and 2..5 the right; with one step both apply.
            val cornerRadii = FloatArray(8) { 0f }
            if (isFirst) {
                cornerRadii[0] = segRadius
                cornerRadii[1] = segRadius
                cornerRadii[6] = segRadius
                cornerRadii[7] = segRadius
            }
            if (isLast) {
                cornerRadii[2] = segRadius
                cornerRadii[3] = segRadius
                cornerRadii[4] = segRadius
                cornerRadii[5] = segRadius
            }

            path.reset()
            path.addRoundRect(rect, cornerRadii, Path.Direction.CW)
            canvas.drawPath(path, paint)

            left = right + gapPx
        }
    }

    private fun dp(value: Float) = value * resources.displayMetrics.density
}
