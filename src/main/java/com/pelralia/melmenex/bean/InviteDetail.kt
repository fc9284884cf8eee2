/*
 * Wraps a read-only, non-nullable list of promotion user records.
 */
package com.pelralia.melmenex.bean

data class InviteDetail(
    val PromotionUserVOList: List<PromotionUserVO>
)
