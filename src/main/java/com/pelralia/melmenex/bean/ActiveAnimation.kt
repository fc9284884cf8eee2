/*
 * Serializable holder for three nullable strings named start, end and center, mapped to JSON keys
 * of the same names.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActiveAnimation(
        @SerializedName(value = "start")
        val start: String?,
        @SerializedName(value = "end")
        val end: String?,
        @SerializedName(value = "center")
        val center: String?
) : Serializable
