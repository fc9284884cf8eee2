/*
 * Poster image record decoded by Gson and marked Serializable, so it can go through Java
 * serialization; isUmc sorts posters by their type value.
 */
package com.pelralia.melmenex.bean.weekly

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * posterExampleImg and cropFileUrl have no SerializedName, so Gson matches them by field name.
 * isUmc reads a null type as 0, which gives false.
 */
data class PosterImg(
    @SerializedName("activityId")
    val activityId: Int? = 0,
    @SerializedName("createTime")
    val createTime: Any? = null,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("postImg")
    val postImg: String? = "",
    val posterExampleImg: String? = "",
    @SerializedName("priceType")
    val priceType: Int? = 0,
    @SerializedName("sort")
    val sort: Int? = 0,
    @SerializedName("type")
    val type: Int? = 0,  // 2=UMC海报
    val cropFileUrl: String? = null  // 裁剪后的图片URL
) : Serializable

/** 判断是否为UMC海报 */
fun PosterImg.isUmc(): Boolean = (type ?: 0) == 2
