/*
 * Pairs a reading group with its time span, both read from JSON by Gson.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

/**
 * Both members default to empty instances rather than null.
 */
data class CloudReadingOrder(
    @SerializedName("cloudReadingGroup")
    val cloudReadingGroup: CloudReadingGroup? = CloudReadingGroup(),
    @SerializedName("cloudReadingTimeSpan")
    val cloudReadingTimeSpan: CloudReadingTimeSpan? = CloudReadingTimeSpan()
)
