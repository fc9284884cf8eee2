/*
 * Holds one reading report, setting this session's duration and word count beside cumulative
 * totals.
 */
package com.pelralia.knowledge.bean

/**
 * Only title and the counters have defaults; the six strings after them must always be passed.
 */
data class ReadReportBean(
    var title: String = "",
    var thisReadDuration: Long = 0L,
    var thisReadWordNum: Long = 0L,
    var totalReadDuration: Long = 0L,
    var totalReadWordNum: Long = 0L,
    var totalArticleNum: Long = 0L,
    var interactionNum: Int = 0,
    var talkItContent: String,
    var articleTalkItAudio: String,
    var userTalkItAudio: String,
    var getReadReport: String,
    var encryptId: String,
    var cover: String
)
