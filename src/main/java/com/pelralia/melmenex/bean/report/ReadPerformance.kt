/*
 * Holds one article's title, word counts and star level, all nullable.
 */
package com.pelralia.melmenex.bean.report

data class ReadPerformance(
    val afterReadNewWordCount: Int?,
    val articleTitle: String?,
    val clickKnownWordCount: Int?,
    val levelStar: Int?
)
