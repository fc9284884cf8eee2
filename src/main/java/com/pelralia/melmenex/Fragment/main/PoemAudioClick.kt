/*
 * Plays the title audio of a clicked poem item, read from titleAudioNew of the holder's bound
 * PoemBean; the Int argument is not used.
 */
package com.pelralia.melmenex.Fragment.main

import cn.drarolix.util.TitleAudioUtils
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.PoemBean

object PoemAudioClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        val model = onClick.getModel<PoemBean>()
        TitleAudioUtils.playAudio(onClick.context, model.titleAudioNew)
    }
}
