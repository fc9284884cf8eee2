/*
 * Holds one left message as Gson reads it from JSON, with each property bound to the key named in
 * its annotation.
 */
package com.pelralia.melmenex.bean.deskmate

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable except imagesObj, which defaults to an empty list. The images string
 * and imagesObj are separate fields, and the sender's nickname and head image sit beside senderId.
 */
data class DmLeaveMessage(
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("images")
    val images: String? = "",
    @SerializedName("read")
    val read: Boolean? = false,
    @SerializedName("receiverId")
    val receiverId: Int? = 0,
    @SerializedName("senderId")
    val senderId: Int? = 0,
    @SerializedName("teamId")
    val teamId: Int? = 0,

    @SerializedName("senderHeadImg")
    val senderHeadImg: String? = "",
    @SerializedName("senderNickName")
    val senderNickName: String? = "",
    @SerializedName("imagesObj")
    val imagesObj: List<String> = listOf()
)
