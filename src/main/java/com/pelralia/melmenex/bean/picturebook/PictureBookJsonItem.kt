/*
 * One picture book page entry, each property bound to a JSON key for Gson.
 */
package com.pelralia.melmenex.bean.picturebook

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so Kotlin also emits a no-argument constructor.
 */
data class PictureBookJsonItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("text") val text: String? = null,
    @SerializedName("quad") val quad: List<List<Int>>? = null,
    @SerializedName("pinyin") val pinyin: String? = null,
    @SerializedName("audioKey") val audioKey: String? = null,
    @SerializedName("clickable") val clickable: Boolean? = null
)
