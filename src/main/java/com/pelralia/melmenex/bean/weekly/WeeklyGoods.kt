/*
 * Gson model for one goods entry; each property is read from the JSON key named in its
 * SerializedName.
 */
package com.pelralia.melmenex.bean.weekly

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor: keys missing from the JSON
 * keep these defaults, but an explicit JSON null still gives null. bonusValue is typed Any?, so it
 * accepts any JSON shape.
 */
data class WeeklyGoods (
        @SerializedName("bonusValue")
        val bonusValue: Any? = Any(),
        @SerializedName("del")
        val del: Boolean? = false,
        @SerializedName("goodCategory")
        val goodCategory: Int? = 0,
        @SerializedName("goodType")
        val goodType: Int? = 0,
        @SerializedName("goodsImg")
        val goodsImg: String? = "",
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("price")
        val price: Int? = 0,
        @SerializedName("status")
        val status: Int? = 0,
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("top")
        val top: Boolean? = false,
        @SerializedName("userScope")
        val userScope: String? = ""
    )
