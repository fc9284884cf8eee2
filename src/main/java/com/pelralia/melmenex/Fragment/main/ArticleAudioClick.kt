/*
 * Plays the title audio of a clicked item by reading titleAudioNew from its bound ArticleAlbumDTO;
 * the Int argument is not used.
 */
package com.pelralia.melmenex.Fragment.main

import cn.drarolix.util.TitleAudioUtils
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.res.ArticleAlbumDTO

object ArticleAudioClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(onClick: BindingAdapter.BindingViewHolder, type: Int) {
        val model = onClick.getModel<ArticleAlbumDTO>()
        TitleAudioUtils.playAudio(onClick.context, model.titleAudioNew)
    }
}
