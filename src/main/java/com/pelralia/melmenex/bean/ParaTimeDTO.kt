package com.pelralia.melmenex.bean

/**
 * 注册识字测试配置 (testWord/paraTimeV2)：registerTestWordNum 为要测的字数，paraTime 为节奏配置。
 */
data class ParaTimeDTO(
    var registerTestWordNum: Int = 0,
    var paraTime: String? = null
)
