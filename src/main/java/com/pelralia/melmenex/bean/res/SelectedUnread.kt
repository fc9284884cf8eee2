/*
 * Gson-decoded model of one article entry, with its counters, read status and title audio links.
 */
package com.pelralia.melmenex.bean.res

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses. A key
 * missing from the JSON keeps its default, such as 0 or an empty string, while an explicit JSON
 * null becomes null.
 */
data class SelectedUnread(
    @SerializedName("articleType")
    val articleType: String? = "",
    @SerializedName("cover")
    val cover: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("myCollection")
    val myCollection: Int? = 0,
    @SerializedName("myPraise")
    val myPraise: Int? = 0,
    @SerializedName("myReadNum")
    val myReadNum: Int? = 0,
    @SerializedName("praiseNum")
    val praiseNum: Int? = 0,
    @SerializedName("readNum")
    val readNum: Int? = 0,
    @SerializedName("readStatus")
    val readStatus: Int? = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("titleAudio")
    val titleAudio: String? = "",
    @SerializedName("titleAudioNew")
    val titleAudioNew: String? = "",
    @SerializedName("weekNum")
    val weekNum: Int? = 0
)
