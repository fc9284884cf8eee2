/*
 * Maps a header that uses snake_case JSON keys onto Kotlin properties through Gson.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values, not the property names, decide which JSON key fills each field.
 * Renaming a property therefore keeps parsing intact, and every field can hold null.
 */
data class Header(
    @SerializedName("message_id")
    val messageId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("namespace")
    val namespace: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("status_text")
    val statusText: String?,
    @SerializedName("task_id")
    val taskId: String?
)
