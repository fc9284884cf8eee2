/*
 * Immutable value holder pairing an image string and title with a date string.
 */
package com.pelralia.melmenex.bean.dog

data class GrowInfo(
    val img: String,
    val title: String,
    val date: String
)
