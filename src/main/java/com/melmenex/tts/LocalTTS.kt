/*
 * Drives a NativeNui engine in TTS mode to turn text into an audio file on disk, and reports
 * progress through a SynthesizeCallback. initialize must succeed before startTts. startTts sets
 * the length and voice parameters and records the request as currentTask. The SDK then calls back:
 * the start event opens an appending file named after its task id, and each data callback writes
 * bytes into it. An end, cancel or error event closes the file, calls fixWavHeader for wav output,
 * fires the callbacks and clears the per-task fields. One shared instance is obtained through
 * getInstance.
 */
package com.melmenex.tts

import android.util.Log
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.INativeTtsCallback.TtsEvent
import com.alibaba.idst.nui.NativeNui
import java.io.FileOutputStream
import java.io.IOException

/**
 * 本地TTS实现
 *
 * 使用阿里云NUI SDK将文本合成为音频文件
 */
class LocalTTS private constructor() : INativeTtsCallback, TTSStrategy {
    companion object {
        private const val TAG = "TtsBasic"

        @Volatile
        private var instance: LocalTTS? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized keeps two racing threads from both constructing
         * one.
         */
        fun getInstance(): LocalTTS {
            return instance ?: synchronized(this) {
                instance ?: LocalTTS().also { instance = it }
            }
        }
    }

    // SDK封装调用实例
    private val nuiTtsInstance = NativeNui(Constants.ModeType.MODE_TTS)

    /**
     * Kept in fields so that startTts can reapply the last chosen voice settings to the SDK before
     * every task.
     */
    private var fontName = "xiaobei"
    var speedLevel = "0.9"
    private var volume = "1.0"
    private var pitchLevel = "0"
    private var encodeType = "wav"  // 默认WAV格式
    /**
     * Open only between a start event and the next end, cancel, error or cleanup; while it is
     * null, incoming audio data is dropped.
     */
    private var synthesisAudioFile: FileOutputStream? = null
    var isInitialized = false
    private var debug_path = ""
    private var currentTask: TaskInfo? = null
    private var currentTaskId: String = ""
    private var synthesisAudioFilePath: String = ""

    // 回调函数
    private var synthesizeCallback: SynthesizeCallback? = null

    /**
     * 初始化TTS模块
     */
    override fun initialize(aiConfig: AIConfig): Boolean {
        // Repeated calls return true without reinitializing; release resets the flag.
        if (isInitialized) {
            return true
        }

        // Saved because the start event builds the output file path under this directory.
        debug_path = aiConfig.debugPath

        val parameters = Auth.getTtsTicket(
            aiConfig.appKey,
            aiConfig.accessToken,
            aiConfig.debugPath,
            aiConfig.workPath
        )

        val ret =
            nuiTtsInstance.tts_initialize(this, parameters, Constants.LogLevel.LOG_LEVEL_VERBOSE, true)

        // The SDK reports success as 0; any other value is an error code and leaves the module
        // uninitialized.
        if (ret == 0) {
            isInitialized = true
            Log.i(TAG, "TTS初始化成功")
            return true
        } else {
            Log.e(TAG, "TTS初始化失败: $ret")
            return false
        }
    }

    /**
     * 开始合成
     */
    override fun startTts(tag: String, text: String): Boolean {
        if (!isInitialized) {
            Log.e(TAG, "TTS未初始化")
            return false
        }

        // Closes any file left open by a previous task and forgets its state before a new one
        // begins.
        cleanupCurrentTask()

        val str: String = text
        // Counted with the SDK's own UTF-8 character count; for example 301 characters select
        // tts_version "1", while exactly 300 keep "0".
        val utf8CharsNum = nuiTtsInstance.getUtf8CharsNum(str)
        Log.i(TAG, "chars:${utf8CharsNum} of text:${str}")
        //普通版本支持字符数少于300，超过300字符需请换成超长版本，设置下面参数
        if (utf8CharsNum > 300) {
            Log.w(TAG, "text exceed 300 chars.")
            nuiTtsInstance.setparamTts("tts_version", "1")
        } else {
            nuiTtsInstance.setparamTts("tts_version", "0")
        }
        // 设置发音人参数
        setVoiceParams(fontName, speedLevel, pitchLevel, volume, encodeType)
        // 保存当前任务信息
        currentTask = TaskInfo(tag, text)

        // currentTask must be set before this call so the start event can attach the file path and
        // fire onStart with the caller's tag.
        var ret: Int = nuiTtsInstance.startTts("1", "", str)

        // A nonzero code means synthesis never started, so the error text is read back from the
        // SDK and reported through onError with the caller's tag.
        if (ret != 0) {
            // 从SDK中获取错误信息
            val errmsg: String = nuiTtsInstance.getparamTts("error_msg")
            Log.e(TAG, "error_code:${ret} errmsg:${errmsg}")
            synthesizeCallback?.onError?.invoke(tag, errmsg)
            cleanupCurrentTask()
            return false
        } else {
            return true
        }
    }

    /**
     * 停止当前合成
     */
    override fun stop() {
        // If the SDK delivers the cancel event after this method returns, currentTask is already
        // cleared, so that event fires no callbacks.
        nuiTtsInstance.cancelTts("")
        cleanupCurrentTask()
    }

    /**
     * 暂停合成
     */
    override fun pause() {
        // Only forwards to the SDK; the resulting pause event is just logged.
        nuiTtsInstance.pauseTts()
    }

    /**
     * 继续暂停的合成
     */
    override fun resume() {
        nuiTtsInstance.resumeTts()
    }

    /**
     * 设置发音人参数
     */
    override fun setVoiceParams(
        voiceName: String,
        speedLevel: String,
        pitchLevel: String,
        volume: String,
        encodeType: String
    ) {
        // Stored as well as sent, so the values carry into later startTts calls, which pass them
        // to the SDK again.
        fontName = voiceName
        this.speedLevel = speedLevel
        this.pitchLevel = pitchLevel
        this.volume = volume
        this.encodeType = encodeType
        nuiTtsInstance.setparamTts("font_name", voiceName)
        nuiTtsInstance.setparamTts("speed_level", speedLevel)
        nuiTtsInstance.setparamTts("pitch_level", pitchLevel)
        nuiTtsInstance.setparamTts("volume", volume)
        nuiTtsInstance.setparamTts("encode_type", encodeType)
    }

    /**
     * The builder lambda configures a fresh SynthesizeCallback, which replaces any earlier one in
     * full rather than merging with it.
     */
    override fun setSynthesizeCallbacks(init: SynthesizeCallback.() -> Unit) {
        val callback = SynthesizeCallback()
        callback.init()
        synthesizeCallback = callback
    }

    /**
     * 释放TTS资源
     */
    override fun release() {
        // Clears task state before releasing the engine; with isInitialized false, startTts
        // refuses to run until initialize is called again.
        cleanupCurrentTask()
        nuiTtsInstance.tts_release()
        isInitialized = false
    }

    /**
     * 清理当前任务资源
     */
    private fun cleanupCurrentTask() {
        // close runs first; if it throws, the remaining fields are not reset in that call.
        try {
            synthesisAudioFile?.close()
            synthesisAudioFile = null
            currentTaskId = ""
            synthesisAudioFilePath = ""
            currentTask = null
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * TTS回调事件
     */
    override fun onTtsEventCallback(event: TtsEvent, taskId: String, retCode: Int) {
        Log.i(TAG, "tts event:$event task id $taskId ret $retCode")

        when (event) {
            TtsEvent.TTS_EVENT_START -> {
                // Recorded even when no file gets opened, so the file name and logs use the SDK's
                // id.
                currentTaskId = taskId

                // Opening is skipped when a file is already open or the id is empty; for example,
                // debug_path "d", id "7" and format "wav" give "d/tts_task_id_7.wav", opened in
                // append mode.
                if (synthesisAudioFile == null && taskId.isNotEmpty()) {
                    try {
                        // 保存合成音频文件（根据编码格式选择扩展名）
                        val fileExtension = encodeType
                        synthesisAudioFilePath = "${debug_path}/tts_task_id_${currentTaskId}.$fileExtension"
                        Log.i(TAG, "save tts data into $synthesisAudioFilePath")
                        synthesisAudioFile = FileOutputStream(synthesisAudioFilePath, true)

                        // 更新任务信息中的文件路径
                        currentTask?.filePath = synthesisAudioFilePath
                    } catch (e: IOException) {
                        // On failure the task is reported and dropped, so the onStart below and
                        // the later end or error callbacks are skipped for it.
                        e.printStackTrace()
                        currentTask?.let { task ->
                            synthesizeCallback?.onError?.invoke(task.tag, e.message ?: "")
                        }
                        currentTask = null
                    }
                }

                // 触发开始回调
                currentTask?.let { task ->
                    synthesizeCallback?.onStart?.invoke(task.tag)
                }
            }

            // All three outcomes share the close-and-report path; only the final callback differs.
            TtsEvent.TTS_EVENT_END, TtsEvent.TTS_EVENT_CANCEL, TtsEvent.TTS_EVENT_ERROR -> {
                // 关闭文件并写入WAV头部信息
                try {
                    // Without an open file there is no fixWavHeader call or onFileOutput, but
                    // onEnd or onError below still fire if a task exists.
                    if (synthesisAudioFile != null) {
                        synthesisAudioFile?.close()
                        synthesisAudioFile = null

                        // Called only for wav output and only after close, so every data byte is
                        // already in the file.
                        if (encodeType == "wav") {
                            Utils.fixWavHeader(synthesisAudioFilePath);
                        }

                        // 触发文件回调
                        currentTask?.let { task ->
                            Log.i(TAG, "save tts data into $synthesisAudioFilePath")
                            synthesizeCallback?.onFileOutput?.invoke(
                                task.tag,
                                task.text,
                                synthesisAudioFilePath
                            )
                        }

                        currentTaskId = ""
                        synthesisAudioFilePath = ""
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // 触发结束回调
                if (event == TtsEvent.TTS_EVENT_ERROR) {
                    // The callback receives the SDK's message text; retCode only goes to the log.
                    val errmsg: String = nuiTtsInstance.getparamTts("error_msg")
                    Log.e(TAG, "TTS_EVENT_ERROR error_code:${retCode} errmsg:${errmsg}")

                    // 触发错误回调
                    currentTask?.let { task ->
                        synthesizeCallback?.onError?.invoke(task.tag, errmsg)
                    }
                } else {
                    // 触发正常结束回调
                    currentTask?.let { task ->
                        synthesizeCallback?.onEnd?.invoke(task.tag)
                    }
                }

                // Resets all per-task state so the next start event opens a new file.
                cleanupCurrentTask()
            }

            // Pause and resume change no state here.
            TtsEvent.TTS_EVENT_PAUSE -> {
                Log.i(TAG, "synthesis pause")
            }

            TtsEvent.TTS_EVENT_RESUME -> {
                Log.i(TAG, "synthesis resume")
            }

            else -> {
            }
        }
    }

    /**
     * TTS音频数据回调
     */
    override fun onTtsDataCallback(info: String, infoLen: Int, data: ByteArray) {
        if (info.isNotEmpty()) {
            Log.i(TAG, "info: $info")
        }

        // Chunks are appended in arrival order to the open file; empty chunks are skipped.
        if (data.isNotEmpty()) {
            Log.d(TAG, "write:${data.size}")
            try {
                synthesisAudioFile?.write(data)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * TTS音量回调
     */
    override fun onTtsVolCallback(vol: Int) {
    }
}
