/*
 * One teacher record with identifiers, contact details, QR code fields, numeric limits and a video
 * URL, all non-null.
 */
package com.pelralia.melmenex.bean

data class VipTeacherData(
    val id: Int,
    val teacherName: String,
    val openId: String,
    val teacherType: Int,
    val wechatAccount: String,
    val teacherPhone: String,
    val qrCode: String,
    val qrCodeVoice: String,
    val isUse: Int,
    val maxNum: Int,
    val accountId: Int,
    val openingVideoUrl: String
)
