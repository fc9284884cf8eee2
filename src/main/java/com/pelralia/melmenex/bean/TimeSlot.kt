/*
 * Holds a start and end time as plain strings, with no format or ordering checked.
 */
package com.pelralia.melmenex.bean

data class TimeSlot(
    val startTime: String,
    val endTime: String
)
