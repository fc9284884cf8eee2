package com.pelralia.melmenex.bean

// flash_result数据
data class FlashResult(
    val duration: Int,
    val completed: Boolean,
    val sentences: List<Sentence>?
)
