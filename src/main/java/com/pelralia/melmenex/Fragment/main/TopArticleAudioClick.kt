/*
 * Plays a clicked top article's title audio using titleAudio, not titleAudioNew, from the holder's
 * bound TopArticleBean; the Int argument is ignored.
 */
package com.pelralia.melmenex.Fragment.main

import cn.drarolix.util.TitleAudioUtils
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.TopArticleBean

object TopArticleAudioClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, type: Int) {
        val model = onClick.getModel<TopArticleBean>()
        TitleAudioUtils.playAudio(onClick.context, model.titleAudio)
    }
}
