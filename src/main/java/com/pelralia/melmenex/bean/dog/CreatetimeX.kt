package com.pelralia.melmenex.bean.dog

/**
 * Every field is a non-null Int without a default, so all must be supplied.
 */
data class CreatetimeX(
    val date: Int,
    val day: Int,
    val hours: Int,
    val minutes: Int,
    val month: Int,
    val nanos: Int,
    val seconds: Int,
    val time: Int,
    val timezoneOffset: Int,
    val year: Int
)
