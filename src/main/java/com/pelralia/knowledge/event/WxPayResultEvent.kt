package com.pelralia.knowledge.event

/**
 * 微信支付结果（EventBus）：code 为微信的 errCode（0 成功，-1 错误，-2 取消），msg 可为空。
 */
class WxPayResultEvent(
    var code: Int,
    var msg: String? = null
)
