package com.pelralia.melmenex.bean.dog

/**
 * id and dogLevel fall back to 0 when absent; only imageUrl and milestone may be null.
 */
data class DogGrowthMemoir(
    val id: Int  = 0,           // 记录ID
    val title: String,      // 成长事件标题
    val content: String,    // 成长记录内容
    val imageUrl: String?,  // 图片URL
    val createTime: String, // 创建时间
    val dogLevel: Int = 0,      // 狗勾等级
    val milestone: String?  // 里程碑事件描述
)
