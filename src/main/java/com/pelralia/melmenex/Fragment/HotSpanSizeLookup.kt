/*
 * Positions 0 and 1 take the whole grid width and every other position takes one column. With
 * spanCount 3, position 2 takes a third of a row.
 */
package com.pelralia.melmenex.Fragment

import androidx.recyclerview.widget.GridLayoutManager

class HotSpanSizeLookup(private val layoutManager: GridLayoutManager) :
	GridLayoutManager.SpanSizeLookup() {
	override fun getSpanSize(position: Int): Int {
		return if (position <= 1) {
			layoutManager.spanCount
		} else {
			1
		}
	}
}
