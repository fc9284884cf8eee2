/*
 * All four fields default to null, so RecentPurchase() builds an empty entry.
 */
package com.pelralia.melmenex.bean

data class RecentPurchase(val avatar: String? = null,
                          val nickName: String? = null,
                          val purchaseTickerText: String? = null,
                          val purchaseTime: String? = null)
