/*
 * Pairs an optional title with an optional Long value, both defaulting to null.
 */
package com.pelralia.melmenex.bean

data class TestWordNumItemList(
    val title: String? = null,
    val value: Long? = null
)
