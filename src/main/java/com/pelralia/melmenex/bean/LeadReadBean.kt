package com.pelralia.melmenex.bean

// 领读bean
data class LeadReadBean (
    val leadReadAudio: String?
)
