package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

// 阅读任务
data class ReadTaskDto(

    @SerializedName("author")
    val author: String? = "",

    @SerializedName("cover")
    val cover: String? = "",

    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("knowRate")
    val knowRate: Int? = 0,

    @SerializedName("newWordNum")
    val newWordNum: Int? = 0,

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("titleAudio")
    val titleAudio: String? = "",

    @SerializedName("titleAudioNew")
    val titleAudioNew: String? = "",

    @SerializedName("titleIds")
    val titleIds: String? = "",

    @SerializedName("type")
    val type: Int? = 0,

    @SerializedName("wordNum")
    val wordNum: Int? = 0
)
