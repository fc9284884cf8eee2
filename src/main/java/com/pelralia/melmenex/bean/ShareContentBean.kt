/*
 * Holds share texts and a share count with defaults, but each field is nullable, so an explicit
 * JSON null still yields null.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

/**
 * These SerializedName keys equal the property names and pin the JSON keys if a property is
 * renamed.
 */
data class ShareContentBean(
    @SerializedName("bonusContent")
    val bonusContent: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("needShareCount")
    val needShareCount: Int? = 0
)
