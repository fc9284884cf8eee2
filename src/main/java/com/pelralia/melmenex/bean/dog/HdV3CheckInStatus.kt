/*
 * Immutable pair of a date string and boolean flag; equality compares both fields.
 */
package com.pelralia.melmenex.bean.dog

data class HdV3CheckInStatus(
    val date: String,
    val checkIn: Boolean
)
