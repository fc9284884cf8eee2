/*
 * Applies grid divider spacing of getDp(16) to a RecyclerView, packaged as a function object that
 * can be handed to list setup code.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.pelralia.melmenex.utils.getDp

object GridSpace16 : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.dividerSpace(getDp(16), DividerOrientation.GRID)
    }
}
