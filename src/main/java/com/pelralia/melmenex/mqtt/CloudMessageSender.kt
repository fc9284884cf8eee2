/*
 * Builds user-status messages and publishes them. Each status is wrapped in an MqttMessage,
 * serialized with Gson and sent through MqttCenter. The object also owns a ReadTimer, whose
 * callback reports status 4 for the current user.
 */
package com.pelralia.melmenex.mqtt

import com.google.gson.Gson
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.utils.getMyUidFormSP

object CloudMessageSender {
    private val TAG = "CloudMessageSender"

    val gson = Gson()
    /**
     * The lambda runs when the timer fires and sends status 4.
     */
    private val readTimer = ReadTimer {
        reportDisturb()
    }

    /**
     * Status 3 is sent first. The timer starts only for a positive word count, so zero or a
     * negative count only sends the status.
     */
    fun startReadTimer(wordCount: Int){
        sendUserStatusMessage(getUserId(),3)
        if (wordCount>0){
            readTimer.startTimer(wordCount)
        }
    }

    fun cancelWordTimer() {
        readTimer.cancelWordTimer()
    }

    fun startServerRequestTimer() {
        readTimer.startServerRequestTimer()
    }

    private fun reportDisturb() {
        sendUserStatusMessage(getUserId(), 4)
    }

    fun reportUserEnterRoom() {
        sendUserStatusMessage(getUserId(), 2)
    }

    fun reportUserExitRoom() {
        sendUserStatusMessage(getUserId(), 3)
    }

    fun reportUserOnline(isOnline: Boolean) {
        sendUserStatusMessage(getUserId(), if (isOnline) 3 else 5)
    }

    fun sendUserStatusMessage(userId: String, state: Int) {
        // For example, userId "42" with state 3 produces UserStatusMessage("42", "3") wrapped as
        // the data of an MqttMessage.
        val message = UserStatusMessage(userId, state.toString()).run {
            MqttMessage(data = this)
        }.toJson()
        MqttCenter.instance.sendMessage(message)
    }

    fun cancelAllTimer() {
        readTimer.cancelAll()
    }

    private fun Any.toJson(): String {
        return gson.toJson(this)
    }

    private fun getUserId(): String{
        // The uid is converted with toString, so a null uid would be sent as the text "null".
        return QDApplication.getInstance().getMyUidFormSP().toString()
    }
}
