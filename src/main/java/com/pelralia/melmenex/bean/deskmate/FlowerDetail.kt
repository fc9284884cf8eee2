/*
 * Holds one task date, its description and a completion flag.
 */
package com.pelralia.melmenex.bean.deskmate

data class FlowerDetail(
    val sureHasComplete: Boolean = false,
    val taskDate: String = "",
    val taskDesc: String = ""
)
