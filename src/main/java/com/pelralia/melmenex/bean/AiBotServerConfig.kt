/*
 * Carries a token and voice settings read through Gson; each annotated key equals its property
 * name, and the token maps by its name.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

data class AiBotServerConfig(
    val token: String,
    @SerializedName("voiceName") val voiceName: String,
    @SerializedName("pitchRate") val pitchRate: String,
    @SerializedName("speechRate") val speechRate: String,
    @SerializedName("type") val type: Int,
    @SerializedName("volume") val volume: String,
)
