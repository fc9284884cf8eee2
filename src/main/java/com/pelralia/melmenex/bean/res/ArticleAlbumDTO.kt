/*
 * Holds one album record parsed by Gson from JSON, with each property bound to its SerializedName
 * key. Every parameter has a default, so a no-argument constructor exists and Gson keeps these
 * defaults for absent keys, while an explicit JSON null still sets null.
 */
package com.pelralia.melmenex.bean.res

import com.google.gson.annotations.SerializedName

/**
 * titleIds is typed Any?, so whatever JSON shape arrives is kept as-is and readers must check its
 * runtime type.
 */
data class ArticleAlbumDTO(
    @SerializedName("id")
    val id: Int = 0,
    // 专辑 id（打开专辑详情用）
    @SerializedName("alId")
    val alId: Int? = 0,
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("isBuy")
    val isBuy: Int? = 0,
    @SerializedName("isFinish")
    val isFinish: Int? = 0,
    @SerializedName("isFree")
    val isFree: Int? = 0,
    @SerializedName("synopsis")
    val synopsis: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("titleAudio")
    val titleAudio: String? = "",
    @SerializedName("titleAudioNew")
    val titleAudioNew: String? = "",
    @SerializedName("titleIds")
    val titleIds: Any? = Any()
)
