package com.pelralia.melmenex.bean

/**
 * All fields are nullable; check each one before display or navigation.
 */
data class SquareTeacherInfo(
    val appName: String?,
    val link: String?,
    val qrCode: String?,
    val teacherAvatar: String?,
    val teacherName: String?
)
