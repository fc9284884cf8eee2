package com.pelralia.melmenex.viewmodel.weekly

import com.pelralia.melmenex.bean.weekly.WeeklyGoods

// UI状态数据类
data class ExchangeUiState(
    val state: ExchangeState = ExchangeState.INIT,
    val selectedGoods: WeeklyGoods? = null,
    val quantity: Int = 1,
    var errorMessage: String = "",
    val receiver: String = "",
    val phone: String = "",
    val address: String = ""
)
