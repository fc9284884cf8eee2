/*
 * Models one goods category read through Gson, with its name, sort order, id and goods list, all
 * nullable.
 */
package com.pelralia.melmenex.bean.weekly

import com.google.gson.annotations.SerializedName

data class TagsAndGoods(
    @SerializedName("categoryName")
    val categoryName: String? = "",
    @SerializedName("categorySort")
    val categorySort: Int? = 0,
    @SerializedName("goodsList")
    val goodsList: List<WeeklyGoods>? = listOf(),
    @SerializedName("id")
    val id: Int? = 0
)
