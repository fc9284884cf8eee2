package com.pelralia.melmenex.mqtt

/**
 * 对应MQTT发送的消息格式
 */
data class SpeechMessage(
    val userId: String,
    val teacherId: String,
    val teacherAvatar: String,
    val teacherName: String,
    val sound: String
)
