/*
 * Nullable duration and result, read by Gson; neither has a default, so code that builds one must
 * pass both.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("result")
    val result: String?
)
