package com.pelralia.melmenex.bean.dog

/**
 * Every field is non-null without a default, so all must be supplied. time is the epoch
 * milliseconds, so it is a Long; the others are Ints.
 */
data class CreatetimeX(
    val date: Int,
    val day: Int,
    val hours: Int,
    val minutes: Int,
    val month: Int,
    val nanos: Int,
    val seconds: Int,
    val time: Long,
    val timezoneOffset: Int,
    val year: Int
)
