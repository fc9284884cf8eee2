/*
 * Wraps one memoir payload with a status code and message.
 */
package com.pelralia.melmenex.bean

data class DogMemoirResponse(
    val code: Int,          // 状态码
    val msg: String,       // 错误或成功信息
    val data: HdV3GrowMemoirsDTO // 狗狗回忆详细信息
)
