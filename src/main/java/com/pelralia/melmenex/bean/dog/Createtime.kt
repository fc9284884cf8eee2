package com.pelralia.melmenex.bean.dog

/**
 * Splits a time into separate integer fields; time is the epoch milliseconds, so it is a Long.
 * Every field is required and none may be null.
 */
data class Createtime(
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
