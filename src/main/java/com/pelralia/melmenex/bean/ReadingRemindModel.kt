/*
 * Serializable reminder record; id defaults to 0 and status to 1.
 */
package com.pelralia.melmenex.bean

import java.io.Serializable

data class ReadingRemindModel(
    val daysOfWeek: Int,
    val endTime: String,
    val id: Int = 0,
    val startTime: String,
    val status: Int = 1
) : Serializable
