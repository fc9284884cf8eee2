/*
 * Draws a horizontal pill-shaped bar with two layers and two labels, sized from the last measure.
 * onDraw paints the back layer, then the inset front layer, then the text. Each layer step stores
 * its pixel width in a field that drawText reads, so this order is required. The progress setters
 * clamp their input between a floor and maxProgress but, like the text setters, do not invalidate,
 * so new values show on the next redraw. The colour, text size and max setters invalidate at once.
 */
package com.pelralia.melmenex.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.pelralia.melmenex.utils.getDp
import kotlin.math.min

/**
 * Bar with a back layer (white by default) filled to backgroundProgress, a coloured front layer inset inside it
 * filled to foregroundProgress, and one text label for each layer.
 */
class CustomTextProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Set in onMeasure, these serve as the bar's full length and height in every draw step; the
     * per-layer widths below are recomputed each draw and read by drawText.
     */
    private var progressBarWidth = 0f
    private var progressBarHeight = 0f

    // 当前进度
    private var backgroundProgress = 0f
    private var foregroundProgress = 0f

    // 设置动画
    private var backgroundAnimator: ObjectAnimator? = null
    private var foregroundAnimator: ObjectAnimator? = null

    // 进度条颜色
    private var progressBarColor = Color.parseColor("#FEBD11")

    // 背景颜色
    private var backgroundColor = Color.WHITE

    // 进度条宽度
    private var progressWidth = 0f

    // 背景条宽度
    private var backgroundWidth = 0f

    // 设置文字大小
    private var textSize = 12f.getDp()

    // 设置文字颜色
    private var textColor = Color.parseColor("#262627")

    private var progressText = ""

    /**
     * Returns the shared text paint; drawText resets its colour and size on every draw, so only
     * other settings made through it last.
     */
    fun getTextPaint(): Paint {
        return textPaint
    }

    private var backgroundText = ""

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var rectF = RectF()

    // 最大进度
    private var maxProgress = 100f
    /**
     * These floors are computed once from the initial 100, so they stay 12 and 8 even after
     * setMaxProgress.
     */
    private val minBackgroundProgress = maxProgress * 0.12f
    private val minForegroundProgress = maxProgress * 0.08f

    // 内边距
    private val progressPadding = 6f

    /**
     * EXACTLY keeps the given size, while AT_MOST and UNSPECIFIED take
     * suggestedMinimumWidth/Height, with AT_MOST capped by the parent's limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 默认宽高
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // 根据 MeasureSpec 进行测量
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                // 明确指定的宽度
            }

            MeasureSpec.AT_MOST -> {
                // 父视图要求的最大尺寸
                width = min(width, suggestedMinimumWidth)
            }

            MeasureSpec.UNSPECIFIED -> {
                // 没有限制，使用首选尺寸
                width = suggestedMinimumWidth
            }
        }

        // 同样处理高度
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                // 明确指定的高度
            }

            MeasureSpec.AT_MOST -> {
                // 父视图要求的最大尺寸
                height = min(height, suggestedMinimumHeight)
            }

            MeasureSpec.UNSPECIFIED -> {
                // 没有限制，使用首选尺寸
                height = suggestedMinimumHeight
            }
        }

        // 设置测量结果
        setMeasuredDimension(width, height)

        // 保存测量后的宽度和高度
        progressBarWidth = width.toFloat()
        // Drawing uses these saved values rather than the view's width and height.
        progressBarHeight = height.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 设置背景颜色
        drawBackground(canvas)

        // 绘制进度条
        drawProgressBar(canvas)

        // 绘制文字
        drawText(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        backgroundPaint.color = backgroundColor
        // For example, width 300 with backgroundProgress 50 of 100 gives 150 px; a corner radius
        // of half the height rounds the ends.
        backgroundWidth = progressBarWidth * backgroundProgress / maxProgress
        rectF.set(0f, 0f, backgroundWidth, progressBarHeight)
        canvas.drawRoundRect(
            rectF, progressBarHeight / 2, progressBarHeight / 2,
            backgroundPaint
        )
    }

    private fun drawProgressBar(canvas: Canvas) {
        progressPaint.color = progressBarColor
        progressWidth = progressBarWidth * foregroundProgress / maxProgress
        // The rectangle is inset by progressPadding on each side so the front layer sits inside
        // the back one; at the floor of 8 on a 300 px bar it spans 6 to 18 px.
        rectF.set(
            progressPadding,
            progressPadding,
            progressWidth - progressPadding,
            progressBarHeight - progressPadding
        )
        canvas.drawRoundRect(
            rectF, progressBarHeight / 2, progressBarHeight / 2,
            progressPaint
        )
    }

    private fun drawText(canvas: Canvas) {
        // The label on the front layer is always white; textColor is applied only to the back
        // label below.
        textPaint.color = Color.WHITE
        textPaint.textSize = textSize
        val progressTextWidth = textPaint.measureText(progressText)
        val backgroundTextWidth = textPaint.measureText(backgroundText)
        val fontMetrics = textPaint.fontMetrics
        // This baseline centres the glyph box vertically: height 40, top -30 and bottom 8 give 20
        // + 11 = 31.
        val textYPosition = progressBarHeight / 2 - (fontMetrics.top + fontMetrics.bottom) / 2

        // The label is centred on the width that drawProgressBar just stored, so that step must
        // run first.
        val progressTextX = progressWidth / 2 - progressTextWidth / 2
        canvas.drawText(progressText, progressTextX, textYPosition, textPaint)

        textPaint.color = textColor
        val backgroundTextX =
            if ((backgroundProgress - foregroundProgress) < 10) {
                backgroundWidth + 15
            } else {
                backgroundWidth - backgroundTextWidth - 15
            }
        canvas.drawText(backgroundText, backgroundTextX, textYPosition, textPaint)
    }

    fun setBackgroundProgress(progress: Float) {
        // Zero stays zero, so the back layer can be hidden; values from above zero up to the floor
        // become 12 (5 gives 12), and 150 is capped to 100.
        backgroundProgress = when {
            progress == 0f -> {
                0f
            }

            progress in 0f..minBackgroundProgress -> {
                minBackgroundProgress
            }

            else -> {
                min(progress, maxProgress)
            }
        }
    }

    // 设置正向进度
    fun setForegroundProgress(progress: Float) {
        // There is no zero case here: 0 becomes 8, so the front layer never drops below the floor.
        foregroundProgress = when {
            progress <= minForegroundProgress -> {
                minForegroundProgress
            }

            else -> {
                min(progress, maxProgress)
            }
        }
    }

    // 设置最大值
    fun setMaxProgress(maxProgress: Float) {
        // Neither the floors nor the stored progress values are rescaled; they are drawn against
        // the new max.
        this.maxProgress = maxProgress
        invalidate()
    }

    // 设置进度条颜色
    fun setProgressBarColor(color: Int) {
        progressBarColor = color
        invalidate()
    }

    // 设置背景颜色
    override fun setBackgroundColor(color: Int) {
        // This overrides View.setBackgroundColor without calling super, so the view's own
        // background stays as it is and only the back layer colour changes.
        backgroundColor = color
        invalidate()
    }

    // 设置进度文字大小
    fun setTextSize(size: Float) {
        textSize = size
        invalidate()
    }

    // 设置文字颜色
    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    // 设置正向文字
    fun setProgressText(text: String) {
        // There is no invalidate here; the text appears on the next redraw.
        progressText = text
    }

    // 设置背景文字
    fun setBackgroundText(text: String) {
        backgroundText = text
    }
}
