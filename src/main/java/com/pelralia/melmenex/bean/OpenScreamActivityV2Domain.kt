/*
 * Immutable record of one activity, with equality, hashing and copy generated from its constructor
 * properties.
 */
package com.pelralia.melmenex.bean

/**
 * String properties default to null and may be omitted; the five Int properties must always be
 * passed.
 */
data class OpenScreamActivityV2Domain(
    val activityImgPad: String? = null,
    val activityImgPhone: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val detailImg: String? = null,
    val detailPageSubmitImg: String? = null,
    val detailPageSubmitImgClick: String? = null,
    val detailPageSubmitType: String? = null,
    val endTime: String? = null,
    val id: Int,
    val jumpPage: String? = null,
    val jumpPageType: Int,
    val showTime: Int,
    val startTime: String? = null,
    val status: Int,
    val style: Int,
    val title: String? = null,
    val updateTime: String? = null,
    )
