/*
 * Holds one order record as Gson reads it from JSON, with every time kept as an unparsed string
 * and the amount as a Double.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so keys
 * missing from the JSON leave the strings null and orderAmount and payType at zero; the JSON keys
 * createtime and updatetime map to camelCase properties.
 */
data class OrderV2(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("goodsId")
    val goodsId: String? = null,
    @SerializedName("userOrderNo")
    val userOrderNo: String? = null,
    @SerializedName("orderAmount")
    val orderAmount: Double = 0.0,
    @SerializedName("payCurrency")
    val payCurrency: String? = null,
    @SerializedName("buyTime")
    val buyTime: String? = null,
    @SerializedName("restTime")
    val restTime: String? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("expireTime")
    val expireTime: String? = null,
    @SerializedName("getType")
    val getType: String? = null,
    @SerializedName("createtime")
    val createTime: String? = null,
    @SerializedName("updatetime")
    val updateTime: String? = null,
    @SerializedName("payType")
    val payType: Int = 0,
    @SerializedName("goodsTitle")
    val goodsTitle: String? = null
)
