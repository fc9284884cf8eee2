package com.pelralia.melmenex.mqtt

import com.google.gson.annotations.SerializedName

//mqtt连接签名
data class MqttSignature(
    @SerializedName("clientId")
    val clientId: String? = "",
    @SerializedName("password")
    val password: String? = "",
    @SerializedName("username")
    val username: String? = "",
    @SerializedName("serverUri")
    val serverUri: String? = null
)
