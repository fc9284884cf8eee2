package com.pelralia.melmenex.bean

/**
 * 规划树的实体类
 */
data class GrowInfo(
    val img: String,   // 图
    val title: String, // 标题
    val date: String   // 日期
)
