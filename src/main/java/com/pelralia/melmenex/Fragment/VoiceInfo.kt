package com.pelralia.melmenex.Fragment

/**
 * 同桌页面底部的语音提示：type 为提示类别，voice 为要播放的 raw 语音，popMsg 为显示的文字，
 * router 为点击提示条时的跳转。
 */
data class VoiceInfo(
    val type: Int,
    val voice: Int,
    val popMsg: String,
    val router: () -> Unit
)
