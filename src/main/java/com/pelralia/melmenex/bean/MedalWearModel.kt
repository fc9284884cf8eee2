package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @Description 佩戴的徽章
 */
data class MedalWearModel(
    @SerializedName("activeAnimation")
    val activeAnimation: String?,
    // 激活动画
    @SerializedName("activityImg")
    val activityImg: String? = "",
    // 已点亮图标
    @SerializedName("describe")
    val describe: String? = "",
    // 佩戴描述
    @SerializedName("id")
    val id: Int,
    // id
    @SerializedName("metadata")
    val metadata: String? = "",
    @SerializedName("navigatePage")
    val navigatePage: String? = "",
    // 导航页面
    @SerializedName("sort")
    val sort: Int,
    // 用于排序
    @SerializedName("title")
    val title: String? = "",
    // 标题
    @SerializedName("typeId")
    val typeId: Int
) : Serializable
