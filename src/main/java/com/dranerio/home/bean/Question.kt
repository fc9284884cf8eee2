package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 想一想的一道题，经 Bundle 传给 QuestionFragment，所以是 Serializable。
 */
data class Question(
    @SerializedName("question")
    var question: String = "",
    @SerializedName("questionImg")
    var questionImg: String? = null,
    @SerializedName("questionAudio")
    var questionAudio: String = "",
    @SerializedName("correctAnswer")
    var correctAnswer: String = "",
    @SerializedName("answerList")
    var answerList: List<AnswerAudio> = emptyList()
) : Serializable
