/*
 * Applies BRV's dividerSpace to the given RecyclerView with a 16.dp gap, leaving the orientation
 * at the library default rather than GRID.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.dividerSpace
import com.pelralia.melmenex.utils.dp

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object NewResFragmentBuildRecycleByType12 : Lambda<Unit>(1), Function1<RecyclerView, Unit> {
    override fun invoke(rv: RecyclerView) {
        rv.dividerSpace(16.dp)
    }
}
