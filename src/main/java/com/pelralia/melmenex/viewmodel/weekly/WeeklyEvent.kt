package com.pelralia.melmenex.viewmodel.weekly

// 周周学习页面事件
sealed class WeeklyEvent {
    // 去制作海报
    object GotoMakePoster : WeeklyEvent()

    // 生成海报
    object CreatePoster : WeeklyEvent()
}
