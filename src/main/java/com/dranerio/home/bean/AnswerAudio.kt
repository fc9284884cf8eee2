package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 题目的一个选项：answer 文本和它的 audio。
 * leftIcon / isCorrect / isPlaying 由界面设置，不来自服务端。
 */
data class AnswerAudio(
    @SerializedName("answer")
    var answer: String = "",
    @SerializedName("audio")
    var audio: String = "",
    var leftIcon: Int = 0,
    var isCorrect: Boolean = false,
    var isPlaying: Boolean = false
) : Serializable
