package com.pelralia.melmenex.bean

/**
 * 人脸录入所需数据
 */
data class FaceApplyModel(
    val certifyId: String,      // 活体检测所需id
    val name: String,           // 录入姓名
    val remainingCount: Int     // 人脸剩余录入次数
)
