package com.pelralia.melmenex.bean.activity

import com.google.gson.annotations.SerializedName

/**
 *Describe 活动基础数据
 */
data class NewEventBean(
    @SerializedName("clickActivity")
    val clickActivity: Boolean = false,
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("endTime")
    val endTime: String? = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("jumpPage")
    val jumpPage: String? = "",
    @SerializedName("jumpPageType")
    val jumpPageType: Int = 0,
    @SerializedName("read")
    var read: Boolean = false,
    @SerializedName("startTime")
    val startTime: String? = "",
    @SerializedName("title")
    val title: String? = ""
)
