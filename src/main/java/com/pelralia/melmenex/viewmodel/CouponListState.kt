/*
 * Holds paged coupon-list state: the items, a load outcome that starts null, a more-pages flag,
 * the page and a refresh count.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.CouponInfo

data class CouponListState(
    val couponList: List<CouponInfo> = emptyList(),
    val isCouponListLoadSuccess: Boolean? = null,
    val isCouponListHasMoreData: Boolean = true,
    val couponPage: Int = 0,
    val refreshCount: Int = 0
)
