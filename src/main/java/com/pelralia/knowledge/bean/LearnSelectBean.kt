package com.pelralia.knowledge.bean

/**
 * @param showTypeId 前段显示的类型id
 */
data class LearnSelectBean(
    val showTypeId: Int,
    val levelId: Int,
    val levelName: String,
    var isSelect: Boolean
)
