/*
 * The two tabs, orders and coupons, that the order screen switches between.
 */
package com.pelralia.melmenex.viewmodel

enum class OrderTab {
    ORDERS,
    COUPONS,
}
