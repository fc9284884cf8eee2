package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 讯飞对齐后的一句：word 文本，wb 为在朗读音频中开始的毫秒数。
 * check（当前朗读句）与 isHighlighted（已读过）由界面设置。
 */
data class SentenceByXF(
    @SerializedName("word")
    var word: String = "",
    @SerializedName("wb")
    var wb: Long = 0,
    var check: Boolean = false,
    var isHighlighted: Boolean = false
) : Serializable
