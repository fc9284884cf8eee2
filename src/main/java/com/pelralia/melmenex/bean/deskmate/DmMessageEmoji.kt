/*
 * Describes one emoji as Gson reads it from JSON: icon, animation and audio resources, plus a
 * title and voiceText.
 */
package com.pelralia.melmenex.bean.deskmate

import com.google.gson.annotations.SerializedName

/**
 * sort is a separate integer ordering key. Every field is nullable with a default.
 */
data class DmMessageEmoji(
    @SerializedName("animation")
    val animation: String? = "",
    @SerializedName("audio")
    val audio: String? = "",
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("id")
        val id: Int? = 0,
    @SerializedName("sort")
        val sort: Int? = 0,
    @SerializedName("title")
        val title: String? = "",
    @SerializedName("voiceText")
        val voiceText: String? = ""
)
