/*
 * Immutable pairing of a non-null carousel image URL with a non-null needInvitedStr string.
 */
package com.pelralia.melmenex.bean

data class CarouselImageBean(
    val carouselImageUrl: String,
    val needInvitedStr: String
)
