package com.pelralia.melmenex.bean

/**
 * 每日通知配置的一条：pushTime 为当天的推送时刻 "HH:mm"，content 为通知内容，id 为通知 id。
 */
data class NoticeBean(
    var id: Int = 0,
    var pushTime: String = "",
    var content: String? = null
)
