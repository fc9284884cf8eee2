/*
 * Holds one item parsed by Gson from JSON, linking a title and cover to a video through videoId,
 * videoLink and videoLinkNew, plus a typeId and wordId. All parameters have defaults, so absent
 * keys keep them.
 */
package com.pelralia.melmenex.bean.res

import com.google.gson.annotations.SerializedName

/**
 * videoTime is a String here, unlike the Int in DrTianVideo, so it holds the duration text as
 * sent.
 */
data class ExplainGraphsAnalyzeCharacter(
    @SerializedName("cover")
    val cover: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("isDefaultShow")
    val isDefaultShow: Int? = 0,
    @SerializedName("isDelete")
    val isDelete: Int? = 0,
    @SerializedName("ownNum")
    val ownNum: Int? = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("typeId")
    val typeId: Int? = 0,
    @SerializedName("videoId")
    val videoId: Int? = 0,
    @SerializedName("videoLink")
    val videoLink: String? = "",
    @SerializedName("videoLinkNew")
    val videoLinkNew: String? = "",
    @SerializedName("videoTime")
    val videoTime: String? = "",
    @SerializedName("wordId")
    val wordId: Int? = 0
)
