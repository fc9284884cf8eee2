package com.pelralia.melmenex.bean.deskmate

import com.google.gson.annotations.SerializedName

/**
 * Description:banner条
 *
 */

data class DmBannerInfo(
    @SerializedName("audio")
    val audio: String? = "",
    @SerializedName("banner")
    val banner: String? = "",
    @SerializedName("status")
    val status: Int= 0,//状态
    val bannerAnimation: String?,//动画
)
