/*
 * Plays an article album item's title audio when clicked, passing titleAudioNew from the holder's
 * bound ArticleAlbumDTO and the holder's context to TitleAudioUtils.
 */
package com.pelralia.melmenex.Fragment.main

import cn.drarolix.util.TitleAudioUtils
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.res.ArticleAlbumDTO

object ArticleAlbumAudioClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, position: Int) {
        val model = onClick.getModel<ArticleAlbumDTO>()
        // The Int argument is not read; the audio depends only on the bound model.
        TitleAudioUtils.playAudio(onClick.context, model.titleAudioNew)
    }

}
