package com.dranerio.home.bean

/**
 * 阅读环节(读一读/想一想/说一说)列表项，只在本地构造。
 * itemStatus: 0 未到达, 1 当前环节, 2 已完成。
 */
data class ReadLevelBean(
    val leftIconNormal: Int,
    val leftIconSelect: Int,
    val title: String,
    var itemStatus: Int = 0
)
