package com.pelralia.melmenex.activity

import android.util.Log

/**
 * 邀请有礼埋点调用失败回调，仅打印日志。
 */
internal val InviteWithGiftAnalyticsFailure: (Throwable) -> Unit = { throwable ->
    Log.e(
        "AnalyticsManager",
        "邀请有礼埋点调用失败: ${throwable.message}",
    )
}
