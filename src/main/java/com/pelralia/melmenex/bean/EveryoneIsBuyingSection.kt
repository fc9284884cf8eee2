/*
 * Section data: header and bottom images, recent purchases and today's purchase count, where both
 * the list and its entries may be null.
 */
package com.pelralia.melmenex.bean

data class EveryoneIsBuyingSection(
    val bottomImage: String? = null,

    val headerImage: String? = null,

    val recentPurchaseList: List<RecentPurchase?>? = null,

    val todayPurchaseCount: Long? = null
)
