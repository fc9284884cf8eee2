/*
 * Streams text through one NativeNui engine for speech synthesis, and both plays and saves the
 * audio. initialize builds the ticket and JSON parameters once, and setVoiceParams can change them
 * later. Each startTts opens an engine task with a fresh callback, readies the AudioPlayer, sends
 * the text and then calls stopStreamInputTts. Engine events then open, close and report the output
 * file. Data chunks are written to that file and, minus the WAV header, fed to the player. All
 * tasks share the fields of this single instance, so a new startTts takes over the current task,
 * the file path and the header count.
 */
package com.melmenex.tts

import android.util.Log
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeStreamInputTtsCallback
import com.alibaba.idst.nui.INativeStreamInputTtsCallback.StreamInputTtsEvent
import com.alibaba.idst.nui.NativeNui
import java.io.FileOutputStream
import java.io.IOException

class SteamInputTTS private constructor() : TTSStrategy {

    // 单例模式
    companion object {
        @Volatile
        private var instance: SteamInputTTS? = null

        private var TAG = "SteamInputTTS"

        fun getInstance(): SteamInputTTS {
            return instance ?: synchronized(this) {
                instance ?: SteamInputTTS().also { instance = it }
            }
        }
    }

    /**
     * Set only after initialize obtained a non-empty ticket and parameters; later initialize calls
     * return true at once without reading their config.
     */
    var isInitialized = false

    /**
     * One engine object for the life of the singleton: every task and engine parameter change goes
     * through it, and release() frees it.
     */
    private val streamInputTtsInstance: NativeNui =
        NativeNui(Constants.ModeType.MODE_STREAM_INPUT_TTS)
    /**
     * Created on the first successful startTts, reused by later ones, and set back to null by
     * release().
     */
    private var mAudioPlayer: AudioPlayer? = null  // 音频播放实例
    /**
     * Decides the saved file's extension, and only the exact value "wav" turns on header fixing
     * and header stripping before playback.
     */
    private var mEncodeType = "wav"


    private var ticket = ""
    private var parameters: JSONObject = JSONObject()
    private var synthesisAudioFile: FileOutputStream? = null  // 文件输出流，用于保存合成的音频文件
    private var synthesisAudioFilePath = "" // 当前任务合成音频保存的文件路径
    private var debugPath: String = ""
    private var DEFAULT_WAV_HEAD = 44 // wav 文件头所占字节数
    /**
     * Bytes of WAV header still to drop from the stream before playback. It is reset to 44 for
     * each task and counted down across chunks: a 30-byte first chunk leaves 14, and a following
     * 100-byte chunk then plays 86 bytes.
     */
    private var remainWavHead: Int = DEFAULT_WAV_HEAD
    /**
     * True between SYNTHESIS_STARTED and completion, failure or stop(). Chunks that arrive while
     * it is false are saved but not played.
     */
    private var isStarted: Boolean = false
    private var fontName = "xiaobei"
    var speedLevel = "0.9"
    private var volume = "1.0"
    private var pitchLevel = "0"
    /**
     * Replaced at each startTts. All handlers read its tag when they fire, so an event is reported
     * under whichever task is current at that moment.
     */
    private var currentTask: TaskInfo? = null

    private var synthesizeCallback: SynthesizeCallback? = null

    // 初始化TTS
    override fun initialize(aiConfig: AIConfig) : Boolean {
        Log.i(TAG, "initialize: $aiConfig")
        if(isInitialized)return true


        debugPath = aiConfig.debugPath

        ticket = genTicket(aiConfig)  // 根据AppKey和Token生成ticket
        parameters =
            genParameters(aiConfig)  // 生成其他参数

        // genParameters returns an empty object when building it threw, so this check also catches
        // a parameter failure.
        if (ticket.isEmpty() || parameters.isEmpty()) {
            Log.e(TAG, "Ticket or parameters are not initialized. Call initialize() first.")
            return false
        }

        mEncodeType = aiConfig.encodeType

        isInitialized = true

        return true
    }

    // 生成Ticket
    private fun genTicket(aiConfig: AIConfig): String {
        return Auth.getTtsTicket(
            aiConfig.appKey,
            aiConfig.accessToken,
            aiConfig.debugPath,
            aiConfig.workPath
        )
    }

    // 生成参数
    private fun genParameters(aiConfig: AIConfig): JSONObject {
        // Starts empty and is replaced only if every put succeeds, so a JSONException yields an
        // empty object, which makes initialize fail.
        var result = JSONObject()
        try {
            result = JSONObject().apply {
                put("enable_subtitle", true)
                put("voice", aiConfig.voice?:"zhixiaoxia")
                put("format", aiConfig.encodeType)
                // The sample rate is fixed. The other values come from the config, with a default
                // voice when none is set.
                put("sample_rate", 16000)
                put("volume", aiConfig.volume)   // 音量大小
                put("speech_rate", aiConfig.speechRate)  // 语速
                put("pitch_rate", aiConfig.pitchRate)   // 音高
            }
        } catch (e: JSONException) {
            // 记录异常信息
            Log.e(TAG, "Generate parameters failed: ${e.message}")
            e.printStackTrace()
        }
        Log.i(TAG, "user parameters: $result")
        return result
    }

    // 初始化AudioPlayer
    private fun initializeAudioPlayer() {
        // 初始化播放器，设置回调函数
        if (mAudioPlayer == null) {
            // Playback start and end go to both the synthesize callback and the playback callback,
            // but only when the current task has a tag.
            mAudioPlayer = AudioPlayer(object : AudioPlayer.AudioPlayerCallback {
                override fun onSoundLevel(level: Int) {
                    // 处理音量级别变化，可能用于可视化
                }

                override fun onPlayStart() {
                    currentTask?.tag?.let {
                        synthesizeCallback?.onStart?.invoke(it)
                        audioPlaybackCallback?.onAudioPlayStart(it)
                    }
                }

                override fun onPlayOver() {
                    currentTask?.tag?.let {
                        synthesizeCallback?.onEnd?.invoke(it)
                        audioPlaybackCallback?.onAudioPlayComplete(it)
                    }
                }
            })
        } else {
            // 如果已有 AudioPlayer 实例，通知当前任务停止并停止播放
            currentTask?.tag?.let { audioPlaybackCallback?.onAudioPlayStop(it) }
            // When the player is reused, the previous playback is stopped before play() starts it
            // again.
            mAudioPlayer?.stop()
        }

        // Runs in both branches, and startTts calls this before sendStreamInputTts, so play()
        // always precedes the first sent text.
        mAudioPlayer?.play()
    }

    // 开始合成文本
    override fun startTts(tag: String, text: String) : Boolean {
        // A new callback object is made per task, but it reads and writes the shared fields of
        // this instance rather than any task-local state.
        val streamInputTtsCallback = object : INativeStreamInputTtsCallback {
            override fun onStreamInputTtsEventCallback(
                event: StreamInputTtsEvent,
                taskId: String,
                sessionId: String,
                retCode: Int,
                errorMsg: String,
                timestamp: String,
                allResponse: String
            ) {
                Log.i(
                    TAG,
                    "stream input tts event: $event session id $sessionId task id $taskId ret $retCode"
                )
                when (event) {
                    StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_COMPLETE ->
                    {
                        Log.d("AiChatViewModel", "synthesis complete")
                        // The stream is closed before the WAV header fix and before the path is
                        // handed to onFileOutput with the task's text. The path is then cleared
                        // for the next task.
                        isStarted = false
                        try {
                            // 关闭文件输出流
                            if (synthesisAudioFile != null) {
                                synthesisAudioFile!!.close()
                            }

                            synthesisAudioFile = null

                            if (mEncodeType == "wav" && synthesisAudioFilePath.isNotEmpty()) {
                                Utils.fixWavHeader(synthesisAudioFilePath)
                            }

                            // 合成完成，回调输出结果文件
                            if (synthesisAudioFilePath.isNotEmpty()) {
                                currentTask?.tag?.let { synthesizeCallback?.onFileOutput?.invoke(it,currentTask?.text?:"", synthesisAudioFilePath) }
                            }

                            // 清空当前录音文件路径
                            synthesisAudioFilePath = ""

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_END -> {
                        Log.i("AiChatViewModel", "sentence end")
                        synthesizeCallback?.onEnd?.invoke(currentTask?.tag ?: "")
                        mAudioPlayer?.isFinishSend(true)
                    }

                    StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED -> {
                        // Setting isStarted here is what lets later data chunks reach the player.
                        isStarted = true
                        synthesizeCallback?.onStart?.invoke(currentTask?.tag ?: "")

                        // TTS合成启动成功，准备保存合成的音频数据
                        currentTask?.taskId = taskId

                        // The file is named after the engine task id inside debugPath and opened
                        // in append mode, so a repeated task id adds to the existing file. If
                        // opening fails, saving is off for this task but playback still runs.
                        try {
                            // 设置文件输出流，将合成的音频数据保存到指定路径
                            synthesisAudioFilePath =
                                (debugPath + "/tts_task_id_" + taskId + "." + mEncodeType)
                            Log.i(
                                TAG,
                                "save tts data into $synthesisAudioFilePath"
                            )
                            synthesisAudioFile =
                                FileOutputStream(synthesisAudioFilePath, true)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            synthesisAudioFile = null
                            synthesisAudioFilePath = ""
                        }
                    }

                    // Failure passes the engine's errorMsg to onError and drops the path without
                    // reporting a file. Nothing here deletes the partly written file.
                    StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED -> {
                        isStarted = false
                        synthesizeCallback?.onError?.invoke(currentTask?.tag ?: "", errorMsg)
                        try {
                            // 关闭文件输出流
                            if (synthesisAudioFile != null) {
                                synthesisAudioFile!!.close()
                            }

                            synthesisAudioFile = null

                            synthesisAudioFilePath = ""
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    else -> {}
                }
            }

            override fun onStreamInputTtsDataCallback(data: ByteArray) {
                if (data.isNotEmpty()){
                    try {
                        // 将合成的音频数据写入文件
                        synthesisAudioFile?.write(data)

                        var filteredData = data

                        // 移除可能存在的 WAV 文件头
                        if (mEncodeType == "wav" && remainWavHead > 0) {
                            // removeSize is the smaller of the bytes still owed and this chunk's
                            // size. When it covers the whole chunk, nothing is left to play.
                            val removeSize = kotlin.math.min(remainWavHead, data.size)

                            filteredData = if (removeSize < filteredData.size) {
                                filteredData.copyOfRange(removeSize, filteredData.size)
                            } else {
                                ByteArray(0)
                            }

                            // 更新剩余的 WAV 头字节数
                            remainWavHead -= removeSize
                        }

                        // 播放当前合成的音频数据
                        if (filteredData.isNotEmpty() && isStarted) {
                            mAudioPlayer?.setAudioData(filteredData)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Reset before the engine starts, so the header is stripped from the new task's first
        // chunks.
        remainWavHead = DEFAULT_WAV_HEAD
        Log.i(TAG, "start tts: $tag $text")
        // 创建并启动合成任务
        val task = TaskInfo(tag, text)
        currentTask = task

        // Sends the current parameters JSON, an empty string argument, verbose logging and true. A
        // non-zero code means the task did not start, and the player is left untouched.
        val code: Int =
            streamInputTtsInstance.startStreamInputTts(
                streamInputTtsCallback,
                ticket,
                parameters.toString(),
                "",
                Constants.LogLevel.toInt(Constants.LogLevel.LOG_LEVEL_VERBOSE),
                true
            )

        if (code != 0) {
            Log.i(TAG, "start tts failed")
            return false
        } else {
            Log.i(TAG, "start tts success")
            // The player is set up only after a successful start. The whole text is then sent in
            // one piece and input is closed straight away, so each call covers exactly one text.
            initializeAudioPlayer()
            streamInputTtsInstance.sendStreamInputTts(text)
            streamInputTtsInstance.stopStreamInputTts()
            return true
        }
    }

    // 停止合成任务
    override fun stop() {
        // Acts only while synthesis is running. Once SYNTHESIS_COMPLETE or TASK_FAILED has cleared
        // isStarted, this stops neither the engine nor the player.
        if(isStarted) {
            // 停止当前的合成任务
            streamInputTtsInstance.stopStreamInputTts()
            isStarted = false;

            // 通知播放停止
            currentTask?.tag?.let { audioPlaybackCallback?.onAudioPlayStop(it) }

            // An IOException here is reported to the playback callback as an error for the current
            // task.
            try {
                // 停止播放音频
                mAudioPlayer?.pause()
                mAudioPlayer?.stop()

                // 关闭文件输出流
                if (synthesisAudioFile != null) {
                    synthesisAudioFile!!.close()
                }

                synthesisAudioFile = null

                synthesisAudioFilePath = ""
            } catch (e: IOException) {
                e.printStackTrace()
                // 通知播放错误
                currentTask?.tag?.let {
                    audioPlaybackCallback?.onAudioPlayError(
                        it,
                        "停止音频播放时发生错误: ${e.message}"
                    )
                }
            }
        }
    }

    // 设置声音参数
    override fun setVoiceParams(
        voiceName: String,
        speedLevel: String,
        pitchLevel: String,
        volume: String,
        encodeType: String
    ) {
        fontName = voiceName
        this.speedLevel = speedLevel
        this.pitchLevel = pitchLevel
        this.volume = volume
        // This method and initialize() set mEncodeType, which drives the file extension and
        // header stripping.
        mEncodeType = encodeType

        // Values go both to the engine through setparamTts and into parameters, which startTts
        // sends with every new task.
        try {
            streamInputTtsInstance.apply {
                setparamTts("voice", voiceName)
                setparamTts("speech_rate", speedLevel)
                setparamTts("pitch_rate", pitchLevel)
                setparamTts("volume", volume)
                setparamTts("format", encodeType)
            }
            // 同步更新到实例中的参数
            parameters.apply {
                put("voice", voiceName)
                put("speech_rate", speedLevel)
                put("pitch_rate", pitchLevel)
                put("volume", volume)
                put("format", encodeType)
            }
            Log.i(
                TAG,
                "Set voice parameters successfully: $voiceName, $speedLevel, $pitchLevel, $volume, $encodeType"
            )
        } catch (e: JSONException) {
            Log.e(TAG, "Set voice parameters failed: ${e.message}")
            e.printStackTrace()
        }
    }

    // 初始化回调
    override fun setSynthesizeCallbacks(init: SynthesizeCallback.() -> Unit) {
        // Each call builds a fresh SynthesizeCallback, so handlers not set inside init are dropped
        // rather than kept from before.
        val callbacks = SynthesizeCallback().apply(init)
        this.synthesizeCallback = callbacks
    }

    // 设置音频播放回调
    interface AudioPlaybackCallback {
        fun onAudioPlayStart(tag: String)
        fun onAudioPlayStop(tag: String)
        fun onAudioPlayComplete(tag: String)
        fun onAudioPlayError(tag: String, error: String)
    }
    private var audioPlaybackCallback: AudioPlaybackCallback? = null
    fun setAudioPlaybackCallback(callback: AudioPlaybackCallback?) {
        this.audioPlaybackCallback = callback
    }

    // 释放资源
    override fun release() {
        // stop() runs first so that an active task ends before the engine is released. The player
        // is then stopped and released in any case, and setting it to null makes the next startTts
        // build a new one.
        stop()
        streamInputTtsInstance.tts_release()

        // 通知播放停止
        currentTask?.tag?.let { audioPlaybackCallback?.onAudioPlayStop(it) }

        // 释放音频资源
        mAudioPlayer?.stop()
        mAudioPlayer?.releaseAudioTrack()
        mAudioPlayer = null
    }

    // 暂停合成任务
    override fun pause() {
        // 暂无暂停功能的实现
    }

    // 恢复合成任务
    override fun resume() {
        // 暂无恢复功能的实现
    }
}
