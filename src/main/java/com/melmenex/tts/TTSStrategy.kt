/*
 * The common contract for TTS engines: initialize once with an AIConfig, set voice parameters and
 * callbacks, start tagged tasks, then stop or release them. SteamInputTTS implements it.
 */
package com.melmenex.tts

interface TTSStrategy {
    // 初始化 TTS 引擎并返回是否成功
    fun initialize(aiConfig: AIConfig) : Boolean

    // 开始合成方法，接受一个任务标签和待合成的文本
    fun startTts(tag: String, text: String):Boolean

    // 停止合成任务
    fun stop()

    // 释放资源，清理任何必要的资源或连接
    fun release()

    // 暂停合成任务
    fun pause()

    // 恢复合成任务
    fun resume()

    // 设置音频相关参数
    fun setVoiceParams(voiceName: String, speedLevel: String, pitchLevel: String, volume: String, encodeType: String)

    // 设置合成回调函数
    fun setSynthesizeCallbacks(init: SynthesizeCallback.() -> Unit)
}
