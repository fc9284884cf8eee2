/*
 * Reads up to four compound drawables and one shared pixel width and height from XML attributes.
 * It gives every drawable those bounds and attaches them around the text. Without attributes,
 * nothing is read or set.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelralia.melmenex.R

class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both sizes are shared by all four drawables. They stay 0 unless drw_width or drw_height is
     * present, which gives 0-by-0 bounds.
     */
    private var drawableWidth: Int = 0
    private var drawableHeight: Int = 0

    private var drawableLeft: Drawable? = null
    private var drawableRight: Drawable? = null
    private var drawableTop: Drawable? = null
    private var drawableBottom: Drawable? = null

    init {
        val typedArray = attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DrawableTextView)
        }

        typedArray?.let {
            val count = it.indexCount
            // Iterates only the attributes actually present in XML, so absent ones keep their
            // field defaults.
            for (i in 0 until count) {
                when (val index = it.getIndex(i)) {
                    R.styleable.DrawableTextView_drw_bottom -> drawableBottom =
                        it.getDrawable(index)

                    R.styleable.DrawableTextView_drw_height -> drawableHeight =
                        it.getDimensionPixelSize(index, 0)

                    R.styleable.DrawableTextView_drw_left -> drawableLeft =
                        it.getDrawable(index)

                    R.styleable.DrawableTextView_drw_right -> drawableRight =
                        it.getDrawable(index)

                    R.styleable.DrawableTextView_drw_top -> drawableTop =
                        it.getDrawable(index)

                    R.styleable.DrawableTextView_drw_width -> drawableWidth =
                        it.getDimensionPixelSize(index, 0)
                }
            }
            // The array is recycled before the bounds step, which uses only values already copied
            // into fields. setCompoundDrawables below uses each drawable's current bounds rather
            // than its intrinsic size. For example, drw_width 24 and drw_height 16 give every side
            // a 24x16 box.
            it.recycle()

            // 设置边界
            drawableLeft?.setBounds(0, 0, drawableWidth, drawableHeight)
            drawableRight?.setBounds(0, 0, drawableWidth, drawableHeight)
            drawableTop?.setBounds(0, 0, drawableWidth, drawableHeight)
            drawableBottom?.setBounds(0, 0, drawableWidth, drawableHeight)

            // 设置四周的 drawable
            setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
        }
    }
}
