/*
 * One page of a picture book manifest: an optional page id and its entries.
 */
package com.pelralia.melmenex.bean.picturebook

import com.google.gson.annotations.SerializedName

data class PictureBookJsonPage(
    @SerializedName("pageId") val pageId: String? = null,
    @SerializedName("items") val items: List<PictureBookJsonItem> = emptyList()
)
