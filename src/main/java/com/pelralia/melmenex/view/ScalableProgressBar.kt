/*
 * Draws a rounded grey track across the top of the view, progressHeight tall, and over it a
 * rounded fill whose width is the progress share of the view width. The fill's thickness grows or
 * shrinks about the track's centre line by scaleFraction times scaleFactor, so a caller can
 * animate it with setScaleFraction. Height and scale factor come from styled attributes, and every
 * setter redraws the view.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.pelralia.melmenex.R

class ScalableProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress: Int = 0
    private var maxProgress: Int = 100

    private var progressHeight = 10f.dp2px()
    private var scaleFactor = 1.0f

    /**
     * This is multiplied with scaleFactor in onDraw, so 1 gives the full configured thickness and
     * 0 collapses the fill to a line.
     */
    private var scaleFraction = 1f

    private val backgroundPaint = Paint().apply {
        color = 0xFFE0E0E0.toInt()
        isAntiAlias = true
    }

    private val progressPaint = Paint().apply {
        color = 0xFFFFD700.toInt() // yellow
        isAntiAlias = true
    }

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ScalableProgressBar)
            // index 0: progress height, index 1: scale factor
            progressHeight = array.getDimension(0, 10f.dp2px())
            scaleFactor = array.getFloat(1, 1.0f)
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are used as they are, so the view fills whatever space it is offered, and
        // its height is not tied to progressHeight.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    fun setProgress(progress: Int) {
        this.progress =
            if (progress in 0..this.maxProgress) progress else maxProgress
        invalidate()
    }

    fun setScaleFraction(fraction: Float) {
        scaleFraction = fraction
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = progressHeight / 2

        // 圆角背景条
        canvas.drawRoundRect(
            0f, 0f, width.toFloat(), progressHeight, radius, radius, backgroundPaint
        )

        // With progress 50, max 100 and a width of 400 px, the fill is 200 px wide.
        val fraction = progress.toFloat() / maxProgress
        val progressWidth = width * fraction
        if (progressWidth > 0) {
            // With a 10 px bar the radius is 5; scaleFraction 1 and scaleFactor 1.2 give top -1
            // and bottom 11, so the fill overhangs the track by 1 px on each side.
            val top = radius - scaleFraction * radius * scaleFactor
            val bottom = radius + scaleFraction * radius * scaleFactor
            val rect = RectF(0f, top, progressWidth, bottom)
            canvas.drawRoundRect(
                rect, radius, radius, progressPaint
            )
        }
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setProcessBackgroundColor(color: Int){
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * Converts dp to pixels using the screen density: at density 3, 10 dp becomes 30 px.
     */
    private fun Float.dp2px(): Float {
        return (this * resources.displayMetrics.density)
    }
}
