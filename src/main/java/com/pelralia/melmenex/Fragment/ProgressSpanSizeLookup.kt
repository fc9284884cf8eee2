/*
 * Only position 0 spans the whole grid and every later position takes one column. With spanCount
 * 2, positions 1 and 2 share a row.
 */
package com.pelralia.melmenex.Fragment

import androidx.recyclerview.widget.GridLayoutManager

class ProgressSpanSizeLookup(private val progressLayoutManager: GridLayoutManager) :
        GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position < 1) {
            progressLayoutManager.spanCount
        } else {
            1
        }
    }
}
