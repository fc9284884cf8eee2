/*
 * Pairs an integer user id with an avatar string that may be null.
 */
package com.pelralia.melmenex.bean

data class PossibleConnection(
    val avatar: String?,
    val userId: Int
)
