/*
 * Immutable entry pairing a description and date string with an integer coin change.
 */
package com.pelralia.melmenex.bean.dog

data class HdV3CoinChangeRecord(
    val description: String,
    val changeCoin: Int,
    val date: String
)
