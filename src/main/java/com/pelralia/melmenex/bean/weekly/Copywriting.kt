/*
 * Gson model of one text entry tied to an activity and a price type.
 */
package com.pelralia.melmenex.bean.weekly

import com.google.gson.annotations.SerializedName

/**
 * showGroupIdList is typed Any, so Gson fills it with whatever shape the JSON holds, such as a
 * list or a map.
 */
data class Copywriting(
    @SerializedName("activityId")
    val activityId: Int? = 0,
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("priceType")
    val priceType: Int? = 0,
    @SerializedName("showGroupIdList")
    val showGroupIdList: Any? = Any()
)
