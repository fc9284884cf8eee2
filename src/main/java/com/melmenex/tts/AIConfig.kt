package com.melmenex.tts

/**
 * 阿里语音（识别 / 合成）的初始化配置。
 *
 * @param appKey    语音服务 appKey
 * @param token     访问 token（由服务端下发）
 * @param debugPath 调试日志 / 合成音频保存目录
 * @param workPath  SDK 资源目录，默认与 debugPath 相同
 * @param voice     合成发音人，为空时用默认发音人
 * @param encodeType 合成音频格式 (wav / pcm)
 * @param volume    音量 0~100
 * @param speechRate 语速 -500~500
 * @param pitchRate 音高 -500~500
 */
data class AIConfig(
    val appKey: String,
    val token: String,
    val debugPath: String,
    val workPath: String = debugPath,
    val voice: String? = null,
    val encodeType: String = "wav",
    val volume: Int = 50,
    val speechRate: Int = 0,
    val pitchRate: Int = 0
) {
    val accessToken: String
        get() = token
}
