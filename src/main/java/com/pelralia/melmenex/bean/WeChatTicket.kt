package com.pelralia.melmenex.bean

/**
 * 微信 SDK ticket (sdkTicket 接口的 data)。
 */
data class WeChatTicket(
    var ticket: String? = null
)
