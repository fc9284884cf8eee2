/*
 * Promotion home data: carousel and gift card images, nicknames, share URL, and the successful
 * invitation count with its text, all non-null.
 */
package com.pelralia.melmenex.bean

data class PromotionHomeBean(
    val carouselImageList: List<CarouselImageBean>,
    val giftCardImageList: List<GiftCardImageListBean>,
    val carouselNickNameList: List<String>,
    val shareUrl: String,
    val invitationSuccessfulNumber: Int,
    val invitationsuccessfulstr: String
)
