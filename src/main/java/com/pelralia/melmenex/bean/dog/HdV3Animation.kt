/*
 * Immutable holder tying a clothing id and action number to a url string.
 */
package com.pelralia.melmenex.bean.dog

data class HdV3Animation(
    val clothingId: Int,
    val action: Int,
    val url: String
)
