/*
 * Immutable snapshot of the order list screen: loaded orders, load outcome, refresh counter.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.OrderV2

data class OrderListState(
    val orderList: List<OrderV2> = emptyList(),
    val isOrderListLoadSuccess: Boolean? = null,
    val refreshCount: Int = 0,
)
