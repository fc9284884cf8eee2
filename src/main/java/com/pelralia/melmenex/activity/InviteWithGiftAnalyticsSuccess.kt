package com.pelralia.melmenex.activity

import android.util.Log
import com.alibaba.fastjson.JSONObject

/**
 * 邀请有礼埋点调用成功回调，仅打印日志。
 */
internal val InviteWithGiftAnalyticsSuccess: (JSONObject) -> Unit = { response ->
    Log.d(
        "AnalyticsManager",
        "邀请有礼埋点调用成功: $response",
    )
}
