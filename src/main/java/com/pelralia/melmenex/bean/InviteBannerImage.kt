/*
 * Holds two nullable image strings, img and ipadImg, as one immutable value.
 */
package com.pelralia.melmenex.bean

data class InviteBannerImage(
    val img: String?,
    val ipadImg: String?,
)
