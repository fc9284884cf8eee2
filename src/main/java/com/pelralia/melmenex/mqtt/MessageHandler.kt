/*
 * Contract for handlers that receive raw MQTT JSON text and may throw JSONException.
 */
package com.pelralia.melmenex.mqtt

import org.json.JSONException

interface MessageHandler {
    @Throws(JSONException::class)
    fun parseAndHandle(json: String)
}
