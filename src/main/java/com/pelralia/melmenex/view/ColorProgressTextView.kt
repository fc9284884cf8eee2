/*
 * Draws the text normally, then draws the same string again in a progress colour, clipped to a
 * left-to-right share of its measured width, so the colour appears to fill across the text.
 * Progress and colour come from XML attributes or from the setters, which clamp progress to 0..1
 * and request a redraw. The overlay measures the whole string as one width and draws it at the
 * view's first baseline.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.pelralia.melmenex.R

/**
 * 带颜色进度的文本控件
 * 支持单向颜色滑动（从开始到结束颜色逐渐覆盖）
 */
class ColorProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val TAG = "ColorProgressTextView"
    
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var progressColor = Color.RED
    private var progress = 0f // 0f-1f

    init {
        // Size and typeface are copied once at construction, so later changes to the view's size
        // or typeface do not reach this paint.
        progressPaint.textSize = textSize
        progressPaint.typeface = typeface
        progressPaint.color = progressColor

        // The XML colour is read after the paint colour was set, but onDraw assigns progressColor
        // to the paint on every draw, so the XML value still applies.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ColorProgressTextView)
        progressColor = a.getColor(R.styleable.ColorProgressTextView_progressColor, Color.RED)
        progress = a.getFloat(R.styleable.ColorProgressTextView_progress, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // 先调用父类绘制文字
        super.onDraw(canvas)

        if (progress <= 0) {
            return
        }

        val textContent = text.toString()
        val textWidth = paint.measureText(textContent)
        // Example: text 200px wide at progress 0.25 gives a 50px clip starting at textX.
        val progressWidth = textWidth * progress.coerceIn(0f, 1f)

        // 保存画布状态
        canvas.save()

        // 计算文本位置
        val textX = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> {
                paddingStart + (width - paddingStart - paddingEnd - textWidth) / 2
            }
            Gravity.RIGHT -> width - paddingEnd - textWidth
            else -> paddingStart.toFloat()
        }

        // 裁剪区域：从开始位置到进度位置
        val clipLeft = textX
        val clipRight = textX + progressWidth
        // The clip spans the full height, so only the horizontal extent is limited.
        canvas.clipRect(clipLeft, 0f, clipRight, height.toFloat())

        // 在裁剪区域内绘制带颜色的文字（可滑动）
        progressPaint.color = progressColor
        // Uses the TextView's own baseline, so the coloured glyphs sit exactly over the ones
        // already drawn.
        canvas.drawText(textContent, textX, baseline.toFloat(), progressPaint)
        
        // 恢复画布状态
        canvas.restore()
    }

    /**
     * 设置进度（0f-1f）
     */
    fun setProgress(progress: Float) {
        // Out-of-range values are clamped. For example, 1.5 becomes 1, full coverage, and −0.2
        // becomes 0, which onDraw skips.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * 设置进度颜色
     */
    fun setProgressColor(color: Int) {
        this.progressColor = color
        progressPaint.color = color
        invalidate()
    }

}
