package com.pelralia.melmenex.bean

/**
 * Only url is nullable, so callers must handle a missing jump address.
 */
data class WeeklyCalenderBean(
    val title: String, //周计划名称
    val timeSlotList: List<TimeSlot>, //一周每天的时间计划
    val content: String,//周计划描述
    val url: String? //发育模拟/周计划弹窗跳转地址
)
