/*
 * Sends the dislike type, reason type and article id from the dislike dialog to likeArticle.
 * ArticleLikeClickListener supplies this handler.
 */
package com.pelralia.melmenex.main

internal class DislikeReasonHandler(
    private val fragment: NewReadFragment
) : Function3<Int, Int, Int, Unit> {
    override fun invoke(dislikeType: Int, reasonType: Int, articleId: Int) {
        fragment.readViewModel.likeArticle(
            dislikeType,
            reasonType,
            articleId
        )
    }
}
