/*
 * Every field is nullable, so any of the three values may be absent.
 */
package com.pelralia.melmenex.bean

data class UserReportChannel(
    val totalReadDays: Int?,
    val totalWordCount: Int?,
    val channel: String?
)
