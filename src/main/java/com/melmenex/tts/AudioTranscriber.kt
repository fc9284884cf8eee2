/*
 * Wraps one native file-transcription client as a process-wide singleton. initialize must succeed
 * before startTranscribe or stopTranscribe do anything, and release undoes it. startTranscribe
 * cancels whatever is still tracked, submits one file by address and records the returned task id
 * in taskList. The native client then reports back through onFileTransEventCallback, which
 * forwards upload, result and error events to the handlers installed with setCallback and drops
 * finished or failed ids from taskList. taskList is locked on itself because both the event
 * callback and the public methods change it.
 */
package com.melmenex.tts

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeFileTransCallback
import com.alibaba.idst.nui.NativeNui

/**
 * 录音文件转写服务类
 */
class AudioTranscriber private constructor(): INativeFileTransCallback {
    companion object {
        @Volatile
        private var instance: AudioTranscriber? = null
        fun getInstance(): AudioTranscriber {
            if (instance == null) {
                synchronized(AudioTranscriber::class.java) {
                    if (instance == null) {
                        instance = AudioTranscriber()
                    }
                }
            }
            return instance!!
        }
    }

    private val TAG = "AudioTranscriber"
    /**
     * The native client is created once with this object; initialize configures it, and release
     * frees it without creating a new one.
     */
    private val nuiInstance = NativeNui()
    private val taskList = mutableListOf<String>()
    /**
     * setCallback replaces this as a whole object, and every use goes through ?. so events that
     * arrive before setCallback are silently dropped.
     */
    private var callback: AudioTranscriberCallback? = null
    /**
     * Holds the address of the last task that started successfully; result events report this
     * value, not an address carried by the event.
     */
    private var currentAddress = ""
    /**
     * This flag is public and writable. initialize, startTranscribe and stopTranscribe all check
     * it, and release resets it so initialize can run again.
     */
    var isInitialized: Boolean = false

    /**
     * While already initialized this returns at once, so a changed aiConfig takes effect only
     * after release. On failure isInitialized stays false and onError gets the native code, or -1
     * for an exception, but only if setCallback ran first.
     */
    fun initialize(aiConfig: AIConfig) {
        if (isInitialized) {
            return
        }

        try {
            val initParams = JSONObject()
            
            // 设置认证信息
            if (aiConfig.appKey.isNotEmpty()) {
                initParams.put("app_key", aiConfig.appKey)
            }
            if (aiConfig.accessToken.isNotEmpty()) {
                initParams.put("token", aiConfig.accessToken)
            }

            // 服务地址与调试目录
            initParams.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer")
            initParams.put("debug_path", aiConfig.debugPath)
            initParams.put("service_mode", "1")
            // 设备 id
            initParams.put("device_id", "empty_device_id")

            // Passing this as the callback target routes all transcription events to
            // onFileTransEventCallback; only a return of 0 counts as success.
            val initResult = nuiInstance.initialize(
                this,
                initParams.toString(),
                Constants.LogLevel.LOG_LEVEL_VERBOSE,
                true
            )

            if (initResult == 0) {
                isInitialized = true
                Log.i(TAG, "初始化成功")
            } else {
                Log.e(TAG, "初始化失败: $initResult")
                callback?.onError?.invoke(initResult, "初始化失败")
            }
        } catch (e: Exception) {
            Log.e(TAG, "初始化异常", e)
            callback?.onError?.invoke(-1, "初始化异常: ${e.message}")
        }
    }

    /**
     * 开始转写
     * @param address 音频文件地址
     * @param sampleRate 采样率
     * @param format 音频格式
     * @param enablePunctuation 是否启用标点符号
     * @param enableInverseTextNormalization 是否启用反向文本规范化 
     * @param enableTimestamp 是否启用时间戳
     */
    fun startTranscribe(
        address: String,
        sampleRate: Int = 16000,
        format: String = "wav",
        enablePunctuation: Boolean = false,
        enableInverseTextNormalization: Boolean = false,
        enableTimestamp: Boolean = false
    ) {
        // -1 is this class's own code for local failures, shared with the exception paths below.
        if (!isInitialized) {
            Log.e(TAG, "SDK未初始化")
            callback?.onError?.invoke(-1, "SDK未初始化")
            return
        }

        // 停止之前的任务
        stopTranscribe()

        try {
            val transParams = JSONObject()
            transParams.put("audio_address", address)

            // 配置ASR参数
            val asrParams = JSONObject()
            asrParams.put("format", format)
            asrParams.put("sample_rate", sampleRate)
            asrParams.put("enable_punctuation", enablePunctuation)
            asrParams.put("enable_inverse_text_normalization", enableInverseTextNormalization)
            asrParams.put("enable_timestamp", enableTimestamp)
            asrParams.put("enable_intermediate_result", false)
            asrParams.put("enable_punctuation_prediction", false)
            asrParams.put("enable_voice_detection", false)

            transParams.put("nls_config", asrParams)

            // This is a fixed 32-byte output buffer that startFileTranscriber writes the new task
            // id into.
            val taskId = ByteArray(32)
            val ret = nuiInstance.startFileTranscriber(transParams.toString(), taskId)

            if (ret == 0) {
                // 去除尾部空白字符
                val trimmedTaskId = String(taskId, Charsets.UTF_8).trimEnd()
                // The stored string is what cancelFileTranscriber later receives and what incoming
                // event task ids are matched against for removal.
                synchronized(taskList) {
                    taskList.add(trimmedTaskId)
                }
                // This is set only on success, so a failed start keeps the previous address.
                currentAddress = address
                Log.i(TAG, "开始转写任务: $trimmedTaskId")
            } else {
                Log.e(TAG, "启动转写失败: $ret")
                callback?.onError?.invoke(ret, "启动转写失败")
            }
        } catch (e: Exception) {
            Log.e(TAG, "启动转写异常", e)
            callback?.onError?.invoke(-1, "启动转写异常: ${e.message}")
        }
    }

    /**
     * 停止所有转写任务
     */
    fun stopTranscribe() {
        if (!isInitialized) {
            Log.e(TAG, "SDK未初始化")
            return
        }

        // Holding the lock across the loop stops an event callback from removing ids
        // mid-iteration; an empty list makes this a no-op.
        synchronized(taskList) {
            for (taskId in taskList) {
                nuiInstance.cancelFileTranscriber(taskId)
            }
            taskList.clear()
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // stopTranscribe returns early when uninitialized, so it must run before the flag is
        // cleared; tasks are cancelled before the native client is released.
        stopTranscribe()
        nuiInstance.release()
        isInitialized = false
    }

    /**
     * 设置回调
     */
    fun setCallback(callback: AudioTranscriberCallback.() -> Unit) {
        // The block runs against a fresh AudioTranscriberCallback, so any handler not set in the
        // latest call becomes null instead of keeping an earlier one.
        this.callback = AudioTranscriberCallback().apply(callback)
    }

    // INativeFileTransCallback实现
    override fun onFileTransEventCallback(
        event: Constants.NuiEvent?,
        resultCode: Int,
        finish: Int,
        asrResult: AsrResult?,
        taskId: String?
    ) {
        // A null event falls to the else branch and is only logged.
        when (event) {
            Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED -> {
                Log.i(TAG, "文件上传完成")
                callback?.onUploaded?.invoke()
            }
            Constants.NuiEvent.EVENT_FILE_TRANS_RESULT -> {
                Log.i(TAG, "转写结果: ${asrResult?.asrResult}")
                Log.i(TAG, "转写结果 ALL: ${asrResult?.allResponse}")
                // A null result is passed on as an empty string, together with whatever
                // currentAddress holds when the event arrives.
                callback?.onResult?.invoke(asrResult?.asrResult ?: "", currentAddress)
                // Only the event with finish == 1 removes the task; earlier result events leave it
                // tracked and cancellable by stopTranscribe.
                if (finish == 1) {
                    synchronized(taskList) {
                        taskId?.let { taskList.remove(it) }
                    }
                }
            }
            Constants.NuiEvent.EVENT_ASR_ERROR -> {
                Log.e(TAG, "转写错误: $resultCode")
                // The error text comes from the result payload, with a fixed fallback message, and
                // the task is dropped whatever finish says.
                callback?.onError?.invoke(resultCode, asrResult?.asrResult ?: "未知错误")
                synchronized(taskList) {
                    taskId?.let { taskList.remove(it) }
                }
            }
            else -> {
                Log.d(TAG, "其他事件: $event")
            }
        }
    }
}
