/*
 * Immutable holder for an activity id, a good id and a detail URL, all required.
 */
package com.pelralia.melmenex.bean

class NeedRewardPopupBean(
    val activityId: Int,
    val goodId: Int,
    val detailUrl: String
)
