/*
 * Draws text with an outline by rendering it twice in each onDraw. The first pass strokes the
 * glyphs in the stroke color at the stroke width, and the second fills them in the view's normal
 * text colors. A bundled variable font is loaded at construction, and the setters change the
 * stroke and invalidate.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

import com.pelralia.melmenex.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor: Int = 0xFFFFFFFF.toInt()
    /**
     * Raw pixels when no stroke_width attribute is given.
     */
    private var strokeWidth: Float = 4f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeColor = ta.getColor(R.styleable.StrokeTextView_stroke_color, 0xFFFFFFFF.toInt())
        strokeWidth =
            ta.getDimension(R.styleable.StrokeTextView_stroke_width, 4f)
        ta.recycle()
        applyCustomFont(context)
    }

    private fun applyCustomFont(ctx: Context) {
        // On API 26 and above the builder sets font variation axes, including weight 700. If it
        // throws, or on older APIs, the same asset is loaded with the bold style instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val builder = Typeface.Builder(ctx.assets, "fonts/AlimamaFangYuanTiVF.ttf")
                builder.setFontVariationSettings("'wght' 700, 'BEVL' 100")
                typeface = builder.build()
            } catch (e: Exception) {
                e.printStackTrace()
                setTypeface(Typeface.createFromAsset(ctx.assets, "fonts/AlimamaFangYuanTiVF.ttf"), Typeface.BOLD)
            }
        } else {
            setTypeface(Typeface.createFromAsset(ctx.assets, "fonts/AlimamaFangYuanTiVF.ttf"), Typeface.BOLD)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Kept because setTextColor replaces the colors for the stroke pass, and they have to be
        // put back before the fill pass.
        val currentTextColors = this.textColors

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        setTextColor(strokeColor)
        super.onDraw(canvas)

        // The fill is drawn second so it sits on top and covers the inner half of the stroke.
        paint.style = Paint.Style.FILL
        setTextColor(currentTextColors)
        super.onDraw(canvas)
    }

    fun setStrokeColor(@ColorInt color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        invalidate()
    }
}
