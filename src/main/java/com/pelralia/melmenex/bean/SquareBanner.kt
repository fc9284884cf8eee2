/*
 * Describes one banner with its images, title and jump target.
 */
package com.pelralia.melmenex.bean

data class SquareBanner(
    val bannerImg: String?,
    val bannerImgPad: String?,
    val id: Int,
    val jumpType: Int,
    val jumpValue: String?,
    val title: String?,
)
