package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 文章详情 (knowledgeApp/getKnowledgeArticleDetail)。
 * level: 0 未读, 1 读一读完成, 2 想一想完成, 3 说一说完成; readReportId 为 -1 时没有报告。
 */
data class ReadDetailBean(
    @SerializedName("readId")
    var readId: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("cover")
    var cover: String? = null,
    @SerializedName("wordNum")
    var wordNum: Int = 0,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("readReportId")
    var readReportId: Int = -1,
    @SerializedName("bgmUrl")
    var bgmUrl: String = "",
    @SerializedName("contentList")
    var contentList: List<DetailContent> = emptyList(),
    @SerializedName("questionList")
    var questionList: List<Question> = emptyList(),
    @SerializedName("talkItContent")
    var talkItContent: String? = null,
    @SerializedName("talkItAudio")
    var talkItAudio: String? = null
)
