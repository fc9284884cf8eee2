/*
 * Pairs a remark with a list of recommended badges; either one may be null.
 */
package com.pelralia.melmenex.bean

data class MedalRecommendResponse(
    val remark: String?,
    val list: List<MedalRecommendBean>?
)
