package com.pelralia.melmenex.bean.dog

// ---------- 签到 ----------
data class NewCheckInEntry(
    val date: String,// 签到日期
    val checkIn: Boolean,// 是否签到
)
