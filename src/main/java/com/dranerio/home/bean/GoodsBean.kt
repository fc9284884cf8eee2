/*
 * A Gson-mapped goods record, where each property reads the JSON key of the same name.
 */
package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName

/**
 * bodyImg, goodsKey, headImg and thumbnailImg are typed Any, so Gson stores whatever JSON value
 * arrives, such as a string, number, map or list.
 */
data class GoodsBean(
    @SerializedName("bodyImg")
    var bodyImg: Any,
    @SerializedName("currentPrice")
    var currentPrice: Double,
    @SerializedName("details")
    var details: String,
    @SerializedName("goodsKey")
    var goodsKey: Any,
    @SerializedName("headImg")
    var headImg: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("originalPrice")
    var originalPrice: Double,
    @SerializedName("thumbnailImg")
    var thumbnailImg: Any,
    @SerializedName("title")
    var title: String
)
