package com.pelralia.knowledge.event

/**
 * 微信支付成功（EventBus），没有字段，收到即表示已支付成功。
 */
class WxPaySuccessEvent
