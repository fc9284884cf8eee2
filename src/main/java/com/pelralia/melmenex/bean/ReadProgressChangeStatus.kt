/*
 * Pairs an optional level name with an integer status code.
 */
package com.pelralia.melmenex.bean

data class ReadProgressChangeStatus(
    val levelName: String?,
    val status: Int
)
