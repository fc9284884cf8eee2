package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 徽章分享内容
 */
data class MedalShareInfoBean(
    @SerializedName("posterImgUrl")
    val posterImgUrl: String,// 海报图片
    @SerializedName("linkUrl")
    val linkUrl: String,// 链接地址
)
