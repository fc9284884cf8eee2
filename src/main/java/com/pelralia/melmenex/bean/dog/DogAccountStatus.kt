package com.pelralia.melmenex.bean.dog

// 电子狗账号状态
data class DogAccountStatus(
    val status: Int = 0
)
