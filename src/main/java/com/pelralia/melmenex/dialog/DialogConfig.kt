package com.pelralia.melmenex.dialog

/**
 * @description: 弹窗配置数据样式
 *
 * @param isOncePerLaunch:         是否每次启动app只弹一次
 * @param priority:                优先级
 * @param description:             描述
 * @param isOncePerDay:           是否每天弹一次
 */
data class DialogConfig(
    val priority: Int,
    val isOncePerLaunch: Boolean = false,
    val description: String = "",
    val isOncePerDay: Boolean? = false
)
