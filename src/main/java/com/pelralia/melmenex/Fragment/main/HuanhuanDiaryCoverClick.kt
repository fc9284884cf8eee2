/*
 * View click handler for a diary row that records a click event through
 * MobConstants.pushWithDefault and then hands the captured item and row position to the fragment's
 * resViewModel.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.HistoryVoiceBean
import com.pelralia.melmenex.constant.MobConstants

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class HuanhuanDiaryCoverClick(private val holder: BindingAdapter.BindingViewHolder, private val fragment: NewResFragment, private val item: HistoryVoiceBean) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(it: View) {
        MobConstants.pushWithDefault(holder.context, "Resourcelibrary_module_diary_click", null)
        // modelPosition is read when the click happens, not when this handler was built.
        fragment.resViewModel.handleHuanhuanDiaryClick(holder.context,item, holder.modelPosition)
    }
}
