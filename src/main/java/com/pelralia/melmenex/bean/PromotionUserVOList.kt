/*
 * Wraps a list of promoted users that Gson reads from the PromotionUserVOList JSON key.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

data class PromotionUserVOList(
    @SerializedName("PromotionUserVOList")
    val PromotionUserVOList: List<PromotionUserBean>
)
