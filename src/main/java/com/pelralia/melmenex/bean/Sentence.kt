/*
 * Maps one timed text segment on a channel from snake_case JSON keys, using Gson SerializedName to
 * reach the camelCase properties.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

data class Sentence(
    val text: String?,
    @SerializedName("begin_time")
    val beginTime: Int,
    @SerializedName("end_time")
    val endTime: Int,
    @SerializedName("channel_id")
    val channelId: Int
)
