/*
 * Carries nullable teacher contact data; the six dialog and friend-adding fields default to null,
 * so constructor calls may omit them.
 */
package com.pelralia.melmenex.bean

data class SquareTeacherInfo(
    val appName: String?,
    val link: String?,
    val qrCode: String?,
    val teacherAvatar: String?,
    val teacherName: String?,
    // 「添加老师」弹窗的标题、说明和按钮文字
    val teacherTitleContent: String? = null,
    val specialRequirementsContent: String? = null,
    val buttonContent: String? = null,
    // true 时识别二维码（qrCodeUrl）一键加好友，否则按 wechatId 添加
    val oneclickAddFriendStatus: Boolean? = null,
    val qrCodeUrl: String? = null,
    val wechatId: String? = null,
)
