/*
 * Holds the daily report's summary counts and read duration, each nullable.
 */
package com.pelralia.melmenex.bean.report

data class ReadOverview(
    val likeCount: Int?,
    val newKnownWordCount: Int?,
    val readBookCount: Int?,
    val readDuration: Int?,
    val readWordCount: Int?,
    val recordWorkCount: Int?
)
