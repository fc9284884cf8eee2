/*
 * Holds one picture-book record that Gson parses from same-named JSON keys.
 */
package com.pelralia.melmenex.bean.res

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin supplies a no-argument constructor for Gson to use.
 */
data class PictureBook(
    @SerializedName("coverImageUrl")
    val coverImageUrl: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("isDelete")
    val isDelete: Int? = 0,
    @SerializedName("sort")
    val sort: Int? = 0,
    @SerializedName("type")
    val type: String? = "",
    // 资源页绘本卡片的封面与标题
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("title")
    val title: String? = ""
)
