/*
 * Holds one activity entry as Gson reads it from JSON. Each key is bound through @SerializedName
 * except jumpValue, which Gson matches by its field name. Text values are nullable strings, and
 * id, jumpPageType, status and style are plain Ints.
 */
package com.pelralia.melmenex.bean.activity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep these defaults. An explicit JSON null still sets the String? fields to null.
 */
data class NewActivityBean(
    @SerializedName("activityImgPad")
    val activityImgPad: String? = "",
    @SerializedName("activityImgPhone")
    val activityImgPhone: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("detailImg")
    val detailImg: String? = "",
    @SerializedName("detailPageSubmitImg")
    val detailPageSubmitImg: String? = "",
    @SerializedName("detailPageSubmitImgClick")
    val detailPageSubmitImgClick: String? = "",
    @SerializedName("detailPageSubmitType")
    val detailPageSubmitType: String? = "",
    @SerializedName("endTime")
    val endTime: String? = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("jumpPage")
    val jumpPage: String? = "",
    @SerializedName("jumpPageType")
    val jumpPageType: Int = 0,
    @SerializedName("startTime")
    val startTime: String? = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("style")
    val style: Int = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("updateTime")
    val updateTime: String? = "",
    val jumpValue: String? = ""
)
