/*
 * Event holding one MqttMessage; data-class equality compares that message.
 */
package com.pelralia.melmenex.event

import com.pelralia.melmenex.mqtt.MqttMessage

data class MqttEvent(val mqttMessage: MqttMessage)
