/*
 * Applies getDp(16) divider spacing to a RecyclerView and leaves the orientation to dividerSpace's
 * default.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.dividerSpace
import com.pelralia.melmenex.utils.getDp

object GridSpaceDefault16 : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.dividerSpace(getDp(16))
    }
}
