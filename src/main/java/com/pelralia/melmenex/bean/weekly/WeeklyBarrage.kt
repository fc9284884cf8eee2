/*
 * Describes one barrage entry read through Gson: goods name, nickname and head image, all nullable
 * strings.
 */
package com.pelralia.melmenex.bean.weekly

import com.google.gson.annotations.SerializedName

data class WeeklyBarrage(
    @SerializedName("goodsName")
    val goodsName: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("headImg")
    val headImg: String? = ""
)
