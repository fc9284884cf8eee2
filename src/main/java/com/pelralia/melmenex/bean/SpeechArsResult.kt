/*
 * Splits a JSON result into nullable header and payload parts, each bound to its key by Gson
 * SerializedName.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

data class SpeechArsResult(
    @SerializedName("header")
    val header: Header?,
    @SerializedName("payload")
    val payload: Payload?
)
