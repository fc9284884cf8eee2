/*
 * Coupon total and coupon entries parsed by Gson, defaulting to zero and empty.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("total") val total: Int? = 0, // 优惠券总数
    @SerializedName("list") val list: List<CouponInfo>? = listOf(),
)
