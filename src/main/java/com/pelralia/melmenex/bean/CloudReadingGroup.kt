/*
 * Holds one reading group's fields as read from JSON by Gson; every field maps to the same-named
 * key and may be null.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

data class CloudReadingGroup(
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("groupId")
    val groupId: Int? = 0,
    @SerializedName("groupNumber")
    val groupNumber: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("state")
    val state: String? = "",
    @SerializedName("title")
    val title: String? = ""
)
