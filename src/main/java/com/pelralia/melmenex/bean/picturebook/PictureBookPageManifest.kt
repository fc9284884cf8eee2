/*
 * Top-level picture book manifest read by Gson; pages defaults to an empty list when omitted.
 */
package com.pelralia.melmenex.bean.picturebook

import com.google.gson.annotations.SerializedName

data class PictureBookPageManifest(
    @SerializedName("bookId") val bookId: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("pages") val pages: List<PictureBookJsonPage> = emptyList()
)
