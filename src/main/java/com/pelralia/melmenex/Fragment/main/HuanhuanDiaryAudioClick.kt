/*
 * Row click handler that passes the bound HistoryVoiceBean's titleAudioNew and the holder's
 * context to TitleAudioUtils.playAudio.
 */
package com.pelralia.melmenex.Fragment.main

import cn.drarolix.util.TitleAudioUtils

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.HistoryVoiceBean

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HuanhuanDiaryAudioClick : Lambda<Unit>(2),
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        // The cast in getModel requires this row's model to be a HistoryVoiceBean.
        val item = holder.getModel<HistoryVoiceBean>()
        TitleAudioUtils.playAudio(holder.context, item.titleAudioNew)
    }
}
