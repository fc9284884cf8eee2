/*
 * Holds deskmate and user task progress, read from JSON with Gson. It includes avatar text,
 * optional audio, and flags for completed reading and other tasks.
 */
package com.pelralia.melmenex.bean.deskmate

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent keep these values. The unannotated
 * audio field is matched by its own property name.
 */
data class DmUserTaskProgressDTO(
    @SerializedName("dmAvatar")
    val dmAvatar: String? = "",
    @SerializedName("dmAvatarText")
    val dmAvatarText: String? = "",
    @SerializedName("dmProgress")
    val dmProgress: DmProgress? = DmProgress(),
    @SerializedName("userProgress")
    val userProgress: DmProgress? = DmProgress(),
    @SerializedName("dmCompleteReadTask")
    val dmCompleteReadTask: Boolean = false,
    @SerializedName("dmCompleteOtherTask")
    val dmCompleteOtherTask: Boolean = false,
    val dmAvatarTextAudio: String? = null,
)
