/*
 * Holds one record read from JSON by Gson, with ids, counts and flags as integers and URLs, QR
 * codes, names and display text as strings. Each SerializedName key equals its property name, so
 * renaming a Kotlin property leaves the JSON key unchanged.
 */
package com.pelralia.melmenex.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson then keeps 0
 * or an empty string for keys missing from the JSON, but an explicit JSON null still yields null.
 */
data class ParentClassWebData(
    @SerializedName("accountId")
    val accountId: Int? = 0,
    @SerializedName("dayCount")
    val dayCount: Int? = 0,
    @SerializedName("groupId")
    val groupId: Int? = 0,
    @SerializedName("headImgUrl")
    val headImgUrl: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("isAddTeacher")
    val isAddTeacher: Int? = 0,
    @SerializedName("isUse")
    val isUse: Int? = 0,
    @SerializedName("maxNum")
    val maxNum: Int? = 0,
    @SerializedName("openId")
    val openId: String? = "",
    @SerializedName("openingVideoUrl")
    val openingVideoUrl: String? = "",
    @SerializedName("qrCode")
    val qrCode: String? = "",
    @SerializedName("qrCodeSquare")
    val qrCodeSquare: String? = "",
    @SerializedName("qrCodeVoice")
    val qrCodeVoice: String? = "",
    @SerializedName("smallPostUrl")
    val smallPostUrl: String? = "",
    @SerializedName("teacherName")
    val teacherName: String? = "",
    @SerializedName("teacherPhone")
    val teacherPhone: String? = "",
    @SerializedName("teacherType")
    val teacherType: Int? = 0,
    @SerializedName("url")
    val url: String? = "",
    @SerializedName("wechatAccount")
    val wechatAccount: String? = "",
    @SerializedName("popupText")
    val popupText: String? = ""
)
