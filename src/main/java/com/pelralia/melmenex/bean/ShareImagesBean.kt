/*
 * Holds the two non-null image strings for invite and weekly sharing.
 */
package com.pelralia.melmenex.bean

data class ShareImagesBean(
    val inviteImg: String,
    val weekShareImg: String
)
