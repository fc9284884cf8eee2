package com.pelralia.melmenex.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 头像叠放：除第一项外，每一项在左侧偏移 offsetPx（传负数时与前一项重叠）。
 */
class StackedItemDecoration(private val offsetPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(if (position > 0) offsetPx else 0, 0, 0, 0)
    }
}
