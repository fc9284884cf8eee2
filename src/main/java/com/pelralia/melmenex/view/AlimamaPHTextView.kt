/*
 * Loads one regular typeface from a bundled asset at most once per process, using double-checked
 * locking on a volatile field, and applies it in bold to every instance. The constructor also
 * thickens the glyphs by drawing them both filled and stroked.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 设置阿里巴巴普惠体
 */
class AlimamaPHTextView : AppCompatTextView {
    companion object {
        private const val FONT_PATH = "fonts/AlibabaPuHuiTiRegular.ttf"
        @Volatile
        private var cachedTypeface: Typeface? = null
        
        private fun getCachedTypeface(context: Context): Typeface? {
            // 双检查锁，确保字体只加载一次
            return cachedTypeface ?: synchronized(this) {
                // 再次检查，避免重复加载
                cachedTypeface ?: try {
                    Typeface.createFromAsset(context.assets, FONT_PATH).also {
                        cachedTypeface = it
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    // A failure is not cached, so the next instance tries the load again.
                    null
                }
            }
        }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyCustomFont(context)
        // With FILL_AND_STROKE, the 2px stroke widens each glyph outline and adds weight on top of
        // the bold style.
        paint.strokeWidth = 2f
        paint.style = Paint.Style.FILL_AND_STROKE

    }

    private fun applyCustomFont(context: Context) {
        val typeface = getCachedTypeface(context.applicationContext) ?: return
        // If the typeface has no real bold face, TextView.setTypeface with a style falls back to
        // fake bold on the paint.
        setTypeface(typeface, Typeface.BOLD)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

}
