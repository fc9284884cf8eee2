/*
 * View click handler for a poem row that records a click event through
 * MobConstants.pushWithDefault and then passes the captured PoemBean to
 * resViewModel.handlePoetryClick.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.PoemBean
import com.pelralia.melmenex.constant.MobConstants

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class InterestingPoetryCoverClick(private val holder: BindingAdapter.BindingViewHolder, private val fragment: NewResFragment, private val item: PoemBean) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // The event is pushed before handlePoetryClick runs, so it is recorded even if that call
        // throws.
        MobConstants.pushWithDefault(holder.context, "Resourcelibrary_module_poem_click", null)
        fragment.resViewModel.handlePoetryClick(item)
    }
}
