package com.pelralia.melmenex.viewmodel.weekly

// 兑换状态枚举
enum class ExchangeState {
    /**
     * Entry order fixes ordinal values, so reordering changes ordinal and compareTo.
     */
    INIT,           // 初始状态
    EXCHANGING,     // 兑换中
    EXCHANGE_SUCCESS, // 兑换成功
    EXCHANGE_FAILED,  // 兑换失败
    ADDRESS_REQUIRED   // 需要填写地址
}
