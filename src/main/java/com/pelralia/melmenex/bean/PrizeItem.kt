/*
 * Immutable prize record with an id, title, image string and four further Int fields, none
 * nullable.
 */
package com.pelralia.melmenex.bean

data class PrizeItem(
    val prizeId: Int,
    val title: String,
    val prizeImg: String,
    val state: Int,
    val condition: Int,
    val gear: Int,
    val isUnlock: Int
)
