package com.pelralia.knowledge.bean

/**
 * Returned by getVipL1L2; both fields are vars, so they can change after parsing.
 */
data class L1L2VipBean(
    var smallPostUrl: String, // 含有课程的二维码
    var teacherImg: String //老师的二维码 连接wx
)
