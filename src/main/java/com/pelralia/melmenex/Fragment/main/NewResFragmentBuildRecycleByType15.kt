/*
 * Same setup as NewResFragmentBuildRecycleByType1: dividerSpace with a 16.dp gap and
 * DividerOrientation.GRID on the given RecyclerView.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.pelralia.melmenex.utils.dp

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object NewResFragmentBuildRecycleByType15 : Lambda<Unit>(1), Function1<RecyclerView, Unit> {
    override fun invoke(rv: RecyclerView) {
        rv.dividerSpace(16.dp, DividerOrientation.GRID)
    }
}
