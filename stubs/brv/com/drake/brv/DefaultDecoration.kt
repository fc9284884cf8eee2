// Working replacement for BRV (not served): the list divider. It spaces the items and, when it has a
// colour or drawable, paints the gaps with it.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * Gives each row an offset of size px on the sides its orientation turns on: between lines, and in
 * grids also between spans, where the gap is split across the spans. When a colour or drawable is
 * set, onDraw recomputes each visible child's offsets and paints those strips. Layout managers
 * other than grid or linear get no offset.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL

    /** Whether the list edges get a divider too. */
    var includeVisible = false
        @JvmName("isIncludeVisibleEdge") get
        @JvmName("setIncludeVisibleEdge") set

    fun setIncludeVisible(includeVisible: Boolean) {
        this.includeVisible = includeVisible
    }

    private var size = 1
    private var divider: Drawable? = null

    /** Divider thickness, in px or (dp = true) in dp. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    fun setColor(@ColorInt color: Int) {
        divider = ColorDrawable(color)
    }

    fun setColor(color: String) {
        divider = ColorDrawable(Color.parseColor(color))
    }

    fun setColorRes(@ColorRes color: Int) {
        divider = ColorDrawable(ContextCompat.getColor(context, color))
    }

    fun setDrawable(drawable: Drawable) {
        divider = drawable
        val intrinsic = if (orientation == DividerOrientation.VERTICAL) drawable.intrinsicWidth else drawable.intrinsicHeight
        if (intrinsic > 0) size = intrinsic
    }

    fun setDrawable(@DrawableRes drawable: Int) {
        ContextCompat.getDrawable(context, drawable)?.let { setDrawable(it) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> gridOffsets(outRect, position, count, lm)
            is LinearLayoutManager -> {
                // In a plain list the divider sits between the items along the list.
                val first = position == 0
                val last = position == count - 1
                val before = if (first && includeVisible) size else 0
                val after = if (!last || includeVisible) size else 0
                if (lm.orientation == RecyclerView.VERTICAL) {
                    outRect.set(0, before, 0, after)
                } else {
                    outRect.set(before, 0, after, 0)
                }
            }
            else -> outRect.set(0, 0, 0, 0)
        }
    }

    private fun gridOffsets(outRect: Rect, position: Int, count: Int, lm: GridLayoutManager) {
        val spanCount = lm.spanCount
        val lookup = lm.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)
        val line = lookup.getSpanGroupIndex(position, spanCount)
        val lastLine = if (count > 0) lookup.getSpanGroupIndex(count - 1, spanCount) else 0
        // Across the spans the gap is shared out evenly; along the lines it goes after each line.
        val vertical = lm.orientation == RecyclerView.VERTICAL
        val lineDivider = if (vertical) DividerOrientation.HORIZONTAL else DividerOrientation.VERTICAL
        val crossDivider = if (vertical) DividerOrientation.VERTICAL else DividerOrientation.HORIZONTAL
        val lineOn = orientation == DividerOrientation.GRID || orientation == lineDivider
        val crossOn = orientation == DividerOrientation.GRID || orientation == crossDivider
        var crossStart = 0
        var crossEnd = 0
        if (crossOn) {
            if (includeVisible) {
                crossStart = size - spanIndex * size / spanCount
                crossEnd = (spanIndex + spanSize) * size / spanCount
            } else {
                crossStart = spanIndex * size / spanCount
                crossEnd = size - (spanIndex + spanSize) * size / spanCount
            }
        }
        var lineStart = 0
        var lineEnd = 0
        if (lineOn) {
            if (line == 0 && includeVisible) lineStart = size
            if (line != lastLine || includeVisible) lineEnd = size
        }
        if (vertical) {
            outRect.set(crossStart, lineStart, crossEnd, lineEnd)
        } else {
            outRect.set(lineStart, crossStart, lineEnd, crossEnd)
        }
    }

    private val offsets = Rect()
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            getItemOffsets(offsets, child, parent, state)
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds) ?: continue
            val left = bounds.left + offsets.left
            val top = bounds.top + offsets.top
            val right = bounds.right - offsets.right
            val bottom = bounds.bottom - offsets.bottom
            fun paint(l: Int, t: Int, r: Int, b: Int) {
                if (r > l && b > t) {
                    drawable.setBounds(l, t, r, b)
                    drawable.draw(canvas)
                }
            }
            paint(bounds.left, bounds.top, bounds.right, top)
            paint(bounds.left, bottom, bounds.right, bounds.bottom)
            paint(bounds.left, top, left, bottom)
            paint(right, top, bounds.right, bottom)
        }
    }
}
