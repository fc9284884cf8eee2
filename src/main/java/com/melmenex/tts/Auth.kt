/*
 * Builds JSON authentication parameter strings for two scenarios. Both public functions start from
 * a base object made by getTicket, add one mode key and serialize it. A new object is built on
 * every call, so the two results never share state and differ only by that key.
 */
package com.melmenex.tts

import android.util.Log
import com.alibaba.fastjson.JSONObject

object Auth {
    /**
     * 获取语音合成（TTS）场景的鉴权票据，设置 mode_type="2"
     *
     * @return 包含鉴权参数的 JSON 格式字符串
     */
    fun getTtsTicket(appKey: String, token: String, debugPath: String, workPath: String, url: String? = null): String {
        val ticket = getTicket(appKey, token, debugPath, workPath, url)
        ticket.put("mode_type", "2")
        return ticket.toString()
    }

    /**
     * 获取语音识别（Speech）场景的鉴权票据，设置 service_mode="4"
     *
     * @return 包含鉴权参数的 JSON 格式字符串
     */
    fun getSpeechTicket(appKey: String, token: String, debugPath: String, workPath: String, url: String? = null): String {
        val ticket = getTicket(appKey, token, debugPath, workPath, url)
        ticket.put("service_mode", "4")
        return ticket.toString()
    }

    /**
     * A null or empty url falls back to a built-in default endpoint; device_id and save_wav are
     * fixed values the caller cannot change.
     */
    private fun getTicket(appKey: String, token: String, debugPath: String, workPath: String, url: String? = null): JSONObject {
        Log.i("Auth", "getTicket: $appKey $debugPath $workPath $url")
        val tokenJObj = JSONObject()
        tokenJObj.put("app_key", appKey)
        tokenJObj.put("token", token)
        // 设置设备ID
        tokenJObj.put("device_id", "empty_device_id")
        // 设置服务URL，未指定时使用默认地址
        tokenJObj.put("url", if (url.isNullOrEmpty()) "wss://nls-gateway.cn-shanghai.aliyuncs.com/ws/v1" else url)
        // 设置是否保存可播放音频WAV
        tokenJObj.put("save_wav", "true")
        // 设置调试日志输出目录
        tokenJObj.put("debug_path", debugPath)
        // 设置业务工作目录
        tokenJObj.put("work_path", workPath)
        return tokenJObj
    }
}
