/*
 * Promoted user avatar URL, phone tail and status, every field nullable.
 */
package com.pelralia.melmenex.bean

data class PromotionUserVO(
    val userHeadImgUrl: String?,
    val phoneTailNumber: String?,
    val status: String?
)
