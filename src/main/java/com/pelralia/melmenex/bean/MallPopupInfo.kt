/*
 * Describes a mall popup; every field is nullable except useImage, which chooses image or text.
 */
package com.pelralia.melmenex.bean

data class MallPopupInfo(
    val content: String?,
    val imageUrl: String?,
    val title: String?,
    val isPopup: Boolean?,
    val popupType: String?,
    val useImage: Boolean,  // 前端判断显示图片还是文字 true是图片 false是文字
    val iconUrl: String?,
    val popupKey: String?
)
