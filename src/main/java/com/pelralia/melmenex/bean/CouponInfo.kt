/*
 * Holds one coupon entry read by Gson from the JSON keys named in each SerializedName.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must null-check; times and validity stay raw strings, and
 * activeState is an unlabelled integer.
 */
data class CouponInfo(
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("couName") val couName: String? = "", // 优惠券名称
    @SerializedName("couponAmount") val couponAmount: Int? = 0, // 优惠券金额
    @SerializedName("productName") val productName: String? = "", // 产品名称
    @SerializedName("activeState") val activeState: Int? = 0, // 激活状态
    @SerializedName("startTime") val startTime: String? = "", // 开始时间
    @SerializedName("periodValidity") val periodValidity: String? = "" // 有效期
)
