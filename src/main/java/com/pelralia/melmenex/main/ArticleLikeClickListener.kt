/*
 * Reacts to a tap on an article's image. When model.isLike is 0 it opens the dislike dialog, whose
 * choice goes to DislikeReasonHandler. Otherwise it calls likeArticle(2, 3, id) at once.
 */
package com.pelralia.melmenex.main

import android.widget.ImageView

import cn.drarolix.util.DialogUtilsV2

import com.pelralia.melmenex.bean.More

internal class ArticleLikeClickListener(
    private val model: More,
    private val view: ImageView,
    private val fragment: NewReadFragment
) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        if (model.isLike == 0) {
            DialogUtilsV2.showReadDislike(view, model, DislikeReasonHandler(fragment))
        } else {
            fragment.readViewModel.likeArticle(2, 3, model.id)
        }
    }
}
