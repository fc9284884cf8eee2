package com.pelralia.melmenex.bean

// 最外层的JSON数据
data class FlashResponse(
    val task_id: String,
    val result: Any?,
    val status: Int,
    val message: String?,
    val flash_result: FlashResult?
)
