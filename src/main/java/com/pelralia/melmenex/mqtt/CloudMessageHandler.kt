/*
 * Turns a raw MQTT JSON payload into typed cloud messages and acts on them. Gson first decodes the
 * whole payload as an MqttMessage and posts it to the default EventBus. It then re-serializes that
 * message's data to read its "type" string and decodes the same text again into the class that
 * matches that type. Speech and gift messages each open a dialog. One Gson instance is reused for
 * every decode.
 */
package com.pelralia.melmenex.mqtt

import android.util.Log
import com.google.gson.Gson
import com.pelralia.melmenex.dialog.cloud.CloudGiftDialog
import com.pelralia.melmenex.dialog.cloud.CloudTeacherMsgDialog
import com.pelralia.melmenex.event.MqttEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class CloudMessageHandler : MessageHandler {
    private val gson = Gson()

    // 消息类型常量定义
    object MessageTypes {
        const val CLOUD_READING = "y4"
        const val GIFT = "y2"
        const val SELF_READING = "y5"
        const val SPEECH = "y1"
        const val USER_STATUS = "y3"
    }

    @Throws(JSONException::class)
    override fun parseAndHandle(json: String) {
        Log.i("MqttCenter", "Received message: $json")
        // Malformed JSON makes Gson throw its own JsonSyntaxException, not the JSONException this
        // method declares.
        val mqttMessage = gson.fromJson(json, MqttMessage::class.java)
        // Posting happens before the type is inspected, so bus subscribers see every decoded
        // message, including unknown types.
        notifyObservers(mqttMessage)
        // The data is re-serialized because this class only needs its "type" field here. If data
        // is null, toJson yields "null" and the JSONObject constructor below throws JSONException.
        val messageJson = gson.toJson(mqttMessage.data)
        val temp = JSONObject(messageJson)
        // optString returns an empty string when "type" is missing, which falls through to the
        // empty else branch.
        val type = temp.optString("type")
        Log.i("MqttCenter", "Parse message: $messageJson $type")

        // For example, data {"type":"y2",...} matches GIFT, is decoded as a GiftMessage and is
        // handed to CloudGiftDialog.
        when (type) {
                MessageTypes.SPEECH -> {
                    val speechMessage = gson.fromJson(messageJson, SpeechMessage::class.java)
                    handleSpeechMessage(speechMessage)
                }

                MessageTypes.GIFT -> {
                    val giftMessage = gson.fromJson(messageJson, GiftMessage::class.java)
                    handleGiftMessage(giftMessage)
                }

                MessageTypes.USER_STATUS -> {
                    val userStatusMessage = gson.fromJson(messageJson, UserStatusMessage::class.java)
                    handleUserStatusMessage(userStatusMessage)
                }

                MessageTypes.CLOUD_READING -> {
                    val cloudReadingStatusMessage = gson.fromJson(messageJson, CloudReadingStatusMessage::class.java)
                    handleCloudReadingStatusMessage(cloudReadingStatusMessage)
                }

                MessageTypes.SELF_READING -> {
                    val selfReadingStatusMessage = gson.fromJson(messageJson, SelfReadingStatusMessage::class.java)
                    handleSelfReadingStatusMessage(selfReadingStatusMessage)
                }

                else -> {
                }
            }
    }

    // 通知观察者的方法
    private fun notifyObservers(mqttMessage: MqttMessage) {
        // 使用事件总线发布消息
        EventBus.getDefault().post(MqttEvent(mqttMessage))
    }

    private fun handleSpeechMessage(msg: SpeechMessage) {
        CloudTeacherMsgDialog.show(msg)
    }

    private fun handleGiftMessage(msg: GiftMessage) {
        CloudGiftDialog.show(msg)
    }

    private fun handleUserStatusMessage(msg: UserStatusMessage) {
    }

    private fun handleCloudReadingStatusMessage(msg: CloudReadingStatusMessage) {
        when (msg.yState) {
            "已开始" -> {
            }

            "已结束" -> {
            }
        }
    }

    private fun handleSelfReadingStatusMessage(msg: SelfReadingStatusMessage) {
        when (msg.zState) {
            "已开始" -> {
            }

            "已结束" -> {
            }
        }
    }
}
