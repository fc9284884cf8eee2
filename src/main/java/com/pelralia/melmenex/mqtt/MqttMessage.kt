/*
 * Envelope that wraps any payload object with a fixed type field.
 */
package com.pelralia.melmenex.mqtt

data class MqttMessage(
    val type: String = "y",   // 固定值：y
    val data: Any  // 子类型数据
)
