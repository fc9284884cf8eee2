/*
 * Wraps the native NUI speech SDK as a process-wide singleton that records microphone audio and
 * turns it into recognized text. initialize must succeed once before startRecognize.
 * startRecognize creates an AudioRecord and opens a push-to-talk dialog. The SDK then pulls audio
 * through onNuiNeedAudioData, which reads the microphone and also appends the same bytes to a
 * per-task PCM file. SDK events and audio-state changes come back through the INativeNuiCallback
 * overrides. Those overrides start and stop the recorder, close the file and forward results or
 * errors to the AudioTranscriberCallback set by setCallBack.
 */
package com.melmenex.tts

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui

import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SpeechRecognize private constructor() : INativeNuiCallback {

    companion object {
        private const val TAG = "SpeechRecognize"
        private const val SAMPLE_RATE = 16000
        /**
         * At 16000 Hz mono 16-bit, 640 bytes is 320 samples, or 20 ms of audio; the recorder
         * buffer of 640 * 4 = 2560 bytes holds 80 ms.
         */
        private const val WAVE_FRAM_SIZE = 640

        @Volatile
        private var instance: SpeechRecognize? = null

        fun getInstance(): SpeechRecognize =
            instance ?: synchronized(this) {
                instance ?: SpeechRecognize().also { instance = it }
            }
    }

    enum class AudioState {
        OPEN,
        CLOSE,
        PAUSE
    }

    private val nuiInstance = NativeNui()

    /**
     * Set only when the native initialize call returns 0; cleared again by release.
     */
    var isInitialized = false
    private var isListening = false

    private var isRecording = false
    private var audioRecorder: AudioRecord? = null
    private var recordingAudioFile: FileOutputStream? = null
    private var recordingAudioFilePath: String = ""
    /**
     * Holds frames that arrive before EVENT_ASR_STARTED supplies a task id, since the PCM file
     * name depends on that id.
     */
    private val tmpAudioQueue = LinkedBlockingQueue<ByteArray>()

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Empty means no task id has been received yet for the current dialog, which sends audio to
     * tmpAudioQueue instead of the file.
     */
    private var currentTaskId = ""
    private var callback: AudioTranscriberCallback? = null

    fun initialize(aiConfig: AIConfig) {
        initNui(aiConfig)
    }

    private lateinit var debugPath: String

    /**
     * Runs at most once until release resets the flag. Errors reach the callback only if
     * setCallBack was called before initialize, because callback is read here.
     */
    private fun initNui(aiConfig: AIConfig) {
        if (isInitialized) {
            return
        }

        try {
            val token = Auth.getSpeechTicket(
                aiConfig.appKey,
                aiConfig.accessToken,
                aiConfig.debugPath,
                aiConfig.workPath
            )
            debugPath = aiConfig.debugPath
            val ret = nuiInstance.initialize(
                this,
                token,
                Constants.LogLevel.LOG_LEVEL_VERBOSE,
                true
            )

            // The native call reports success with 0; any other value is passed unchanged to
            // onError as the error code.
            if (ret == 0) {
                isInitialized = true
                Log.i(TAG, "NUI初始化成功")
            } else {
                callback?.onError?.invoke(ret, "初始化失败")
                Log.e(TAG, "NUI初始化失败: $ret")
            }
        } catch (e: Exception) {
            Log.e(TAG, "初始化异常", e)
            callback?.onError?.invoke(-1, "初始化异常: ${e.message}")
        }
    }

    /**
     * sample_rate must match the SAMPLE_RATE used by the AudioRecord in startRecognize, or the PCM
     * sent to the service would be read at the wrong rate.
     */
    private fun generateRecognizeParams(): String {
        return JSONObject().apply {
            put("nls_config", JSONObject().apply {
                put("enable_intermediate_result", false)
                put("enable_punctuation_prediction", false)
                put("sample_rate", SAMPLE_RATE)
                put("sr_format", "pcm")
                put("enable_voice_detection", false)
                put("max_start_silence", 10000)
                put("max_end_silence", 800)
            })
            put("service_type", 0)
        }.toString()
    }

    /**
     * Builds a fresh AudioTranscriberCallback from the receiver lambda, so each call replaces
     * every handler rather than merging with earlier ones.
     */
    fun setCallBack(block: AudioTranscriberCallback.() -> Unit) {
        val newCallback = AudioTranscriberCallback().apply(block)
        callback = newCallback
    }

    fun startRecognize() {
        if (!isInitialized) {
            Log.e(TAG, "SDK未初始化")
            callback?.onError?.invoke(-1, "SDK未初始化")
            return
        }

        // Tears down any running dialog and recorder before a new AudioRecord is created, so two
        // recorders never hold the microphone at once.
        stopRecognize()
        // Cleared so this dialog's audio is buffered until its own EVENT_ASR_STARTED arrives,
        // instead of being written under the previous task's file name.
        currentTaskId = ""

        audioRecorder = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            WAVE_FRAM_SIZE * 4
        )

        nuiInstance.setParams(generateRecognizeParams())
        val ret = nuiInstance.startDialog(
            Constants.VadMode.TYPE_P2T,
            ""
        )
        // On failure the recorder is released and isRecording stays false, so a later
        // stopRecognize does nothing.
        if (ret != 0) {
            Log.e(TAG, "启动识别失败: $ret")
            audioRecorder?.release()
            audioRecorder = null
            val msg = Utils.getMsgWithErrorCode(ret, "init")
            callback?.onError?.invoke(ret, "启动识别失败: $msg")
            return
        }

        Log.i(TAG, "启动识别成功")
        isRecording = true
    }

    @SuppressLint("MissingPermission")
    fun stopRecognize() {
        // No-op unless startRecognize reached its success path, so calling it repeatedly is
        // harmless.
        if (!isRecording) return

        nuiInstance.stopDialog()
        isRecording = false
        audioRecorder?.apply {
            stop()
            release()
            audioRecorder = null
        }
        recordingAudioFile?.apply {
            close()
            recordingAudioFile = null
        }
    }

    /**
     * Copies captured audio to disk. Example: if three frames arrive before the task id, all three
     * are queued. Once the id is known, the file is opened in append mode, and each later call
     * writes one queued frame followed by the current frame. The backlog therefore drains over the
     * next three calls.
     */
    private fun sendAudioData(audioData: ByteArray, audioSize: Int) {
        Log.i(TAG, "sendAudioData: $audioSize")
        if (!isRecording) return

        // Reads that return 0 or a negative error code are not recorded.
        if (audioSize > 0) {
            if (recordingAudioFile == null) {
                if (currentTaskId.isNotEmpty() && recordingAudioFile == null) {
                    try {
                        recordingAudioFilePath =
                            "${debugPath}/sr_task_id_$currentTaskId.pcm"
                        Log.i(TAG, "save recorder data into $recordingAudioFilePath")
                        recordingAudioFile = FileOutputStream(recordingAudioFilePath, true)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // Buffer audio until the task id is known and the file can be opened
                    tmpAudioQueue.offer(audioData)
                }
            }

            recordingAudioFile?.let { file ->
                if (tmpAudioQueue.size > 0) {
                    try {
                        file.write(tmpAudioQueue.take())
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                try {
                    file.write(audioData, 0, audioSize)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun saveRecorderData() {
    }

    /**
     * Resets isInitialized, so initialize can run the native setup again afterwards.
     */
    fun release() {
        stopRecognize()
        nuiInstance.release()
        isInitialized = false
    }

    // 实现NUI回调接口
    override fun onNuiEventCallback(
        event: Constants.NuiEvent,
        resultCode: Int,
        arg2: Int,
        kwsResult: KwsResult?,
        asrResult: AsrResult?
    ) {
        Log.i(TAG, "onNuiEventCallback: $event")
        when (event) {
            Constants.NuiEvent.EVENT_ASR_STARTED -> {
                // The task id in the response header names the PCM file that sendAudioData opens
                // next.
                val obj = JSON.parseObject(asrResult?.allResponse)
                val header = obj.getJSONObject("header")
                val task_id = header.getString("task_id")
                currentTaskId = task_id!!

                callback?.onStart?.invoke()
            }
            Constants.NuiEvent.EVENT_ASR_RESULT -> {
                Log.i(TAG, "asrResult: ${asrResult?.asrResult}")
                // Any parse failure, including a missing header, payload or result, is reported as
                // error -1 instead of throwing into the SDK callback thread.
                kotlin.runCatching {
                    asrResult?.let {
                        val jsonObject = JSON.parseObject(it.asrResult)
                        val header = jsonObject.getJSONObject("header")
                        val task_id = header.getString("task_id")
                        val payload = jsonObject.getJSONObject("payload")
                        val result = payload.getString("result")

                        // The file path is the one built from the current task id, whether or not
                        // the file is still open.
                        callback?.onResult?.invoke(result!!, recordingAudioFilePath)
                    }
                }.onFailure {
                    callback?.onError?.invoke(-1, "语音解析结果失败")
                }
            }
            Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT -> {
                Log.w(TAG, "EVENT_ASR_PARTIAL_RESULT: ${asrResult?.asrResult}")
            }
            Constants.NuiEvent.EVENT_ASR_ERROR -> {
                Log.e(TAG, "EVENT_ASR_ERROR: ${asrResult?.asrResult}")
                // Falls back to a fixed message when the SDK gives no result text.
                callback?.onError?.invoke(resultCode, asrResult?.asrResult ?: "未知错误")
            }
            Constants.NuiEvent.EVENT_MIC_ERROR -> {
                Log.e(TAG, "EVENT_MIC_ERROR: $resultCode")
            }
            // Only signals the end of speech; recorder and file cleanup happen in
            // onNuiAudioStateChanged.
            Constants.NuiEvent.EVENT_VAD_END -> {
                callback?.onEnd?.invoke()
            }
            else -> {}
        }
    }

    /**
     * The SDK calls this to pull audio. It returns the byte count read from the microphone, or -1
     * when no initialized recorder exists, and the same buffer is mirrored to the PCM file.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
        var audio_size = -1
        if (audioRecorder != null && audioRecorder!!.state == AudioRecord.STATE_INITIALIZED) {
            audio_size = audioRecorder?.read(buffer, 0, len) ?: -1
            sendAudioData(buffer, audio_size)
        }
        return audio_size
    }

    override fun onNuiAudioStateChanged(state: Constants.AudioState) {
        Log.i(TAG, "onNuiAudioStateChanged: $state")
        when (state) {
            // The recorder is created in startRecognize but only begins capturing when the SDK
            // opens the audio stream.
            Constants.AudioState.STATE_OPEN -> {
                audioRecorder?.startRecording()
            }
            // Releases the recorder and closes the PCM file. Nulling both fields makes later
            // stopRecognize or state calls skip them.
            Constants.AudioState.STATE_CLOSE -> {
                audioRecorder?.release()
                audioRecorder = null
                try {
                    recordingAudioFile?.apply {
                        close()
                        recordingAudioFile = null
                        Log.i(TAG, "存储录音音频到 $recordingAudioFilePath")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Stops capture without releasing the recorder, closes the file, and reports its path
            // through onFileOutput with the first two arguments empty.
            Constants.AudioState.STATE_PAUSE -> {
                audioRecorder?.stop()
                try {
                    recordingAudioFile?.apply {
                        close()
                        recordingAudioFile = null
                        Log.i(TAG, "存储录音音频到 $recordingAudioFilePath")

                        callback?.onFileOutput?.invoke("", "", recordingAudioFilePath)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }
    }

    override fun onNuiAudioRMSChanged(value: Float) {

    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent) {

    }

    /**
     * Returns the private isListening flag.
     */
    fun isListening() = isListening
}
