/*
 * Holds one poem record for Gson, mapping each same-named JSON key to a field; since every
 * parameter has a default, keys missing from the JSON keep those defaults.
 */
package com.pelralia.melmenex.bean.res

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields still become null when the JSON sends an explicit null; lock alone is declared
 * non-nullable.
 */
data class InterestingPoetry(
    @SerializedName("addressUrl")
    val addressUrl: String? = "",
    @SerializedName("addressUrlNew")
    val addressUrlNew: String? = "",
    @SerializedName("author")
    val author: String? = "",
    @SerializedName("cover")
    val cover: String? = "",
    @SerializedName("dynasty")
    val dynasty: String? = "",
    @SerializedName("hot")
    val hot: Boolean? = false,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("lock")
    val lock: Boolean = false,
    @SerializedName("poetryType")
    val poetryType: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("titleAudio")
    val titleAudio: String? = "",
    @SerializedName("titleAudioNew")
    val titleAudioNew: String? = ""
)
