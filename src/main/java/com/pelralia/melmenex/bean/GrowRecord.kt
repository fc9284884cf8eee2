/*
 * Holds three integer reading statistics as an immutable value with generated equality and copy.
 */
package com.pelralia.melmenex.bean

data class GrowRecord(
    val allKnownWord: Int,
    val readTime: Int,
    val readWordNum: Int,
)
