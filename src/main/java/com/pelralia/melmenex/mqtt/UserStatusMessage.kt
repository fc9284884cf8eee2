package com.pelralia.melmenex.mqtt

/**
 * 对应MQTT发送的消息格式
 */
data class UserStatusMessage(
    val userId: String,
    val state: String,
    val type: String = "y3"
)
