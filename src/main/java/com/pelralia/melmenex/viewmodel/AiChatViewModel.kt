/*
 * Holds the state and server calls behind a voice chat with an AI companion. Network calls go
 * through `request` and `aiChatUserCase`, and their results land in `_chatMessages` or in one of
 * the LiveData fields. A spoken turn runs from the recorder and the speech recognizer into
 * `sendAiChatMessage`, and reply text returns through `SQVoiceTTS`. `initRecorder` must run before
 * the record methods and `release`, because `idealRecorder` is lateinit. `initTTS` must succeed
 * before `startRecord` or `startTTS` do anything, because both engines stay null until then.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.graphics.Color
import android.media.AudioFormat
import android.media.MediaRecorder
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.melmenex.tts.AIConfig
import com.melmenex.tts.SQVoiceTTS
import com.melmenex.tts.SpeechRecognize
import com.melmenex.tts.SteamInputTTS
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.AiBotServerConfig
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.dog.AiChatMessage
import com.pelralia.melmenex.bean.dog.AiChatSystemMessageInfo
import com.pelralia.melmenex.utils.idealrecorder.IdealRecorder
import com.pelralia.melmenex.utils.idealrecorder.StatusListener
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

class AiChatViewModel : BaseViewModel() {

    companion object {
        /**
         * Int voice-type codes kept in the companion object, so callers can use them without an
         * instance.
         */
        const val VOICE_TYPE_USER = 1
        const val VOICE_TYPE_DOG = 2
    }

    val TAG = "AiChatViewModel"
    private val aiChatUserCase = AIChatUserCase()
    /**
     * Cached after the first successful fetch in `getAliServerConfig`; it stays null after a
     * failure, so the next call tries the request again.
     */
    private var aiServerConfig: AiBotServerConfig? = null

    /**
     * 文字转语音
     */
    var sqTts: SQVoiceTTS? = null

    /**
     * 语音识别
     */
    private var speechRecognize: SpeechRecognize? = null

    /*
    * 识别到的文字（用户语音识别）
    * */
    internal var currentRecognizeText: String? = null

    /**
     * 获取debug路径
     */
    private val debugPath = QDApplication.getContext()?.filesDir?.resolve("Record")?.apply { mkdirs() }?.absolutePath ?: ""

    /**
     * 阿里配置信息
     */
    private val aiConfig = AIConfig("YOUR_ALI_APP_KEY", "", debugPath)

    // 状态机相关
    sealed class TtsState {
        // Singleton states without data; only `Error` carries a message.
        object Idle : TtsState()
        object Ready : TtsState()
        object Synthesizing : TtsState()
        object Success : TtsState()
        data class Error(val message: String) : TtsState()
    }

    sealed class TranscribeState {
        object Idle : TranscribeState()
        object Ready : TranscribeState()
        object Processing : TranscribeState()
        object Success : TranscribeState()
        data class Error(val message: String) : TranscribeState()
    }


    // 录音配置和文件
    internal lateinit var recordConfig: IdealRecorder.RecordConfig
    private lateinit var idealRecorder: IdealRecorder

    // 状态管理
    sealed class RecordState {
        /**
         * `recordState` moves to Recording, Stopped and Error from the recorder's status listener,
         * and to Idle from `resetRecordState`.
         */
        object Idle : RecordState()
        object Waiting : RecordState()
        object Recording : RecordState()
        object Stopped : RecordState()
        /**
         * Holds the recognized text together with the path of the audio it came from.
         */
        data class Success(val text: String, val filePath: String) : RecordState()
        object Playing : RecordState()
        /**
         * Carries an optional tip to show and whether the block came from the system.
         */
        data class Disabled(val disableSendTips: String?, val isSystem: Boolean) : RecordState()
        data class Error(val message: String) : RecordState()
    }

    /**
     * Public and mutable, so callers outside this class can also set the state.
     */
    val recordState = MutableStateFlow<RecordState>(RecordState.Idle)


    // 聊天消息列表
    internal val _chatMessages = MutableStateFlow<List<AiChatMessage>>(emptyList())
    /**
     * Read-only view of `_chatMessages`, so observers cannot replace the list.
     */
    val chatMessages: StateFlow<List<AiChatMessage>> = _chatMessages.asStateFlow()
    val dogSystemMessageLiveData = UnPeekLiveData<AiChatSystemMessageInfo>()
    val recommendBooksLiveData = UnPeekLiveData<AirticleListBean?>()
    val userRecordMessageLiveData = UnPeekLiveData<Any>()


    // LiveData for TTS output
    val ttsFileOutPutLiveData = UnPeekLiveData<String>()

    /**
     * 等待的对话框
     */
    private var waitDialog: CustomDialog? = null


    /**
     * 获取语音服务配置
     */
    suspend fun getAliServerConfig(): AiBotServerConfig? {
        // The deferred links the callback-style `request` block to this suspend function: the
        // caller waits in `await` until a success or failure branch completes it.
        val completableDeferred = CompletableDeferred<AiBotServerConfig?>()
        // A cached config returns at once without a network call.
        if (aiServerConfig != null) {
            completableDeferred.complete(aiServerConfig)
            return completableDeferred.await()
        }
        request {
            aiChatUserCase.getAiConfig().onSuccess {
                aiServerConfig = it
                completableDeferred.complete(it)
            }.onFailure { ex->
                ex.printStackTrace()
                // On failure the function returns null instead of throwing, so `initTTS` can show
                // its own token error.
                completableDeferred.complete(null)
            }
        }
        return completableDeferred.await()
    }
    /**
     * 根据roundId获取系统消息
     */
    fun getDogSystemMessageByRoundId(roundId: String?) {
        // A null or empty round id returns before the dialog is shown, so no dialog is left open.
        if (roundId.isNullOrEmpty()) return
        showWaitDialog()
        request {
            aiChatUserCase.getHdSystemMessageByRoundId(roundId).onSuccess {
                dismissWaitDialog()
                dogSystemMessageLiveData.postValue(it)
                // The fetched info is posted first, and then its messages go into the chat list
                // flagged as system messages.
                addChatMessage(it?.messages, true, false)
            }.onFailure {
                dismissWaitDialog()
                tipsNetError(it.message)
                it.printStackTrace()
            }
        }
    }

    /**
     * 获取聊天记录
     */
    fun getTodayChatRecord() {
        showWaitDialog()
        request {
            aiChatUserCase.getTodayChatRecord().onSuccess {
                dismissWaitDialog()
                // The day's history is added as plain messages, neither system nor reply.
                addChatMessage(it, false, false)
            }.onFailure {
                dismissWaitDialog()
                tipsNetError(it.message)
                it.printStackTrace()
            }
        }

    }

    /**
     * 发送对话消息
     * @param message String
     */
    fun sendAiChatMessage(message: String, messageAudio: String) {
        // This method never shows the wait dialog itself; both branches dismiss any dialog a
        // caller opened before sending.
        Log.i(TAG, "发送用户语音识别消息: $message $messageAudio")
        request {
            aiChatUserCase.sendMessage(message, messageAudio).onSuccess {
                dismissWaitDialog()
                // The server's answer is added as a reply, then an empty string is posted as a
                // signal that the user's message went through.
                addChatMessage(it, false, true)
                userRecordMessageLiveData.postValue("")
            }.onFailure {
                dismissWaitDialog()
                tipsNetError(it.message)
                postLog("发送用户语音识别消息失败 ", it.message ?: "")
            }
        }
    }

    /**
     * 上报消息音频链接
     * @param messageId Int
     * @param audioUrl String
     */
    fun reportMessageRead(messageId: Int, audioUrl: String) {
        request {
            aiChatUserCase.reportMessageRead(messageId, audioUrl).onSuccess {
                // A fresh copy of the list is edited and then assigned back, so the StateFlow sees
                // a new value that differs from the old one and emits it.
                val list = _chatMessages.value.toMutableList()
                val index = list.indexOfFirst { it.id == messageId }
                if (index != -1) {
                    // 更新消息的 audioUrl 字段
                    val updatedMessage = list[index].copy(messageAudio = audioUrl)

                    // 更新列表
                    list[index] = updatedMessage
                    _chatMessages.value = list

                    // 可选：记录日志
                    Log.i(TAG, "消息[$messageId]音频链接更新成功: $updatedMessage")
                } else {
                    Log.w(TAG, "未找到消息ID: $messageId")
                }
            }.onFailure {
                dismissWaitDialog()
                Log.e(TAG, "上报消息音频链接失败 ID:$messageId", it)
                postLog("消息音频链接失败 ID:$messageId", it.message ?: "")
            }
        }
    }


    /**
     * 上传音频
     * @param filePath String
     */
    fun uploadAudio(context: Context, type: Int, filePath: String?, showLoading: Boolean = true, onSuccess: (url: String) -> Unit) {
        // A null or empty path returns before any dialog or upload starts.
        if (filePath.isNullOrEmpty()) return
        if (showLoading) showWaitDialog()
        val file = File(filePath)
        request {
            // Success and failure are handled by the two callback objects; the error callback gets
            // this view model, which gives it access to the internal `dismissWaitDialog` and
            // `postLog`.
            aiChatUserCase.uploadAudio(context, file, type, UploadAudioSuccessCallback(onSuccess), UploadAudioErrorCallback(this@AiChatViewModel))
        }
    }

    /**
     * 上报日志
     */
    internal fun postLog(desc: String, detail: String) {
        // Wraps the description and detail into the two-key map the server log call takes.
        postLog(
            mapOf(
                "desc" to desc,
                "detail" to detail
            )
        )
    }

    /**
     * 上报日志
     */
    fun postLog(params: Map<String, Any>) {
        request {
            aiChatUserCase.postLog(params).onSuccess {

            }.onFailure {
                tipsNetError(it.message)
                it.printStackTrace()
            }
        }
    }

    /**
     * 获取推荐书籍
     */
    fun getRecommendBooks() {
        // A loaded list is posted again instead of fetched again, so new observers get it without
        // a network call.
        if (recommendBooksLiveData.value != null) {
            recommendBooksLiveData.postValue(recommendBooksLiveData.value)
            return
        }
        request {
            aiChatUserCase.getRecommendBooks().onSuccess {
                recommendBooksLiveData.postValue(it)
            }.onFailure {
                tipsNetError(it.message)
                it.printStackTrace()
            }
        }
    }


    /**
     * 初始化录音配置
     */
    fun initRecorder(context: Context) {
        // Sets the lateinit recorder; `stopRecord`, `release` and `setupRecorder` all throw if
        // they run before this.
        idealRecorder = IdealRecorder.getInstance()
        idealRecorder.init(context)

        // 16000 Hz mono 16-bit PCM from the microphone.
        recordConfig = IdealRecorder.RecordConfig(
            MediaRecorder.AudioSource.MIC,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        setupRecorder(context)
    }

    /**
     * The save path is worked out once per call, so the file name's timestamp is the time of
     * setup, not of each recording.
     */
    private fun setupRecorder(context: Context) {
        idealRecorder.setRecordFilePath(getSaveFilePath(context))
        idealRecorder.setWavFormat(true)
        idealRecorder.setRecordConfig(recordConfig)
            .setMaxRecordTime(60000) // 60秒
            .setVolumeInterval(100) // 每100ms获取一次音量
            .setStatusListener(object : StatusListener {
                override fun onStartRecording() {
                    Log.w(TAG, "record start")
                    recordState.value = RecordState.Recording
                }

                override fun onRecordData(data: ShortArray, length: Int) {
                    Log.d(TAG, "current buffer size is $length")
                }

                override fun onVoiceVolume(volume: Int) {
                    Log.d(TAG, "current volume is $volume")
                    // 这里可以更新UI显示音量
                }

                // Recorder errors and save failures both move the state to Error and also send a
                // server log.
                override fun onRecordError(code: Int, errorMsg: String) {
                    recordState.value = RecordState.Error(errorMsg)
                    postLog("录制语音失败 $code ", errorMsg)
                }

                override fun onFileSaveFailed(error: String) {
                    Log.d(TAG, "file save failed, error is $error")
                    recordState.value = RecordState.Error("录音文件保存失败: $error")
                    postLog("录音文件保存失败  ", error)
                }

                override fun onFileSaveSuccess(fileUri: String) {
                    Log.d(TAG, "file save success, file uri is $fileUri")
                    // 保存成功，可以更新UI或进行其他操作
                }

                override fun onStopRecording() {
                    Log.w(TAG, "record stop")
                    recordState.value = RecordState.Stopped
                }
            })
    }

    fun startRecord() {
        // Recording starts through the speech recognizer, not `idealRecorder`; with no recognizer
        // from `initTTS` this does nothing.
        startTranscribe("")
    }


    fun stopRecord() {
        // Stops both the local recorder and the recognizer, because a turn may involve both.
        idealRecorder.stop()
        speechRecognize?.stopRecognize()
    }

    fun pauseRecord() {
        // Only changes the state; neither the recorder nor the recognizer is stopped.
        recordState.value = RecordState.Stopped
    }

    private fun getSaveFilePath(context: Context): String {
        // If the external files directory is null, `File` treats the parent as absent and
        // "recordings" becomes a relative path.
        val directory = File(context.getExternalFilesDir(null), "recordings")
        directory.mkdirs()
        val fileName = "recording_${System.currentTimeMillis()}.wav"
        return File(directory, fileName).absolutePath
    }

    private fun addChatMessage(
        messages: List<AiChatMessage>?,
        isSystem: Boolean = false,
        isReply: Boolean = false
    ) {
        // Null or empty lists are dropped; otherwise the loop runs in `viewModelScope`, so it is
        // cancelled when the view model is cleared.
        if (messages.isNullOrEmpty()) return
        viewModelScope.launch {
            addChatMessageLoop(messages, isReply, isSystem)
        }
    }

    /**
     * 初始化文字转语音
     */
    suspend fun initTTS(context: Context) {
        // The server config supplies both the token and the voice settings, so nothing is built
        // without it.
        val aiBotServerConfig = getAliServerConfig()
        if (aiBotServerConfig == null) {
            tipsNetError("获取token失败")
            return
        }
        try {
            val tts = SQVoiceTTS()
            // 初始化
            val success = tts.initialize(
                aiConfig.copy(token = aiBotServerConfig.token),
                SteamInputTTS.getInstance()
            )
            // On failure sqTts is never set, so startTTS returns without showing its dialog.
            if (!success) {
                tipsNetError("初始化语音模块失败")
                Log.e(TAG, "初始化语音模块失败")
                return
            }

            SteamInputTTS.getInstance().setAudioPlaybackCallback(PlaybackStateCallback(this))

            // 设置音色参数
            tts.setVoiceParams(
                aiBotServerConfig.voiceName,
                aiBotServerConfig.speechRate,
                aiBotServerConfig.pitchRate,
                aiBotServerConfig.volume,
                "wav"
            )
            // 设置合成回调
            tts.setSynthesizeCallbacks(SynthesizeCallbackSetup(this, context))
            // The engine is published only after initialization, callbacks and voice settings are
            // all set, so `startTTS` never sees a half-built engine.
            sqTts = tts

            val recognize = SpeechRecognize.getInstance()
            // If the recognizer throws here, `sqTts` is already set but `speechRecognize` stays
            // null, and the exception goes to `postLog`.
            recognize.initialize(aiConfig.copy(token = aiBotServerConfig.token))
            recognize.setCallBack(TtsCallbackSetter(this))
            speechRecognize = recognize

        } catch (e: Exception) {
            postLog("初始化异常  ", e.message ?: "")
            e.printStackTrace()
        }
    }

    /**
     * Three seconds, in milliseconds.
     */
    internal val audioWaitDelayTime = 3000L


    /**
     * 音频播放状态
     */
    sealed class AudioPlaybackState {
        object Idle : AudioPlaybackState()
        data class Playing(val tag: String) : AudioPlaybackState()
        data class Stopped(val tag: String) : AudioPlaybackState()
        data class Completed(val tag: String) : AudioPlaybackState()
        data class Error(val tag: String, val error: String) : AudioPlaybackState()
    }

    /**
     * Starts at Idle; every later state carries a tag string, and `Error` also carries the error
     * text.
     */
    val audioPlaybackStateFlow = MutableStateFlow<AudioPlaybackState>(AudioPlaybackState.Idle)


    /**
     * 启动文字合成语音
     */
    fun startTTS(message: AiChatMessage) {
        // Both guards return before the dialog is shown, so empty text or a missing engine leaves
        // no dialog open.
        if (message.message.isNullOrEmpty()) return
        if (sqTts == null) return
        showWaitDialog()
        viewModelScope.launch(Dispatchers.IO) {
            // Synthesis runs on the IO dispatcher, and the message id serves as the tag string.
            sqTts?.startTts(message.id.toString(), message.message)
        }
    }

    fun stopTTS() {

    }

    /**
     * 启动语音识别（文字转录）
     */
    fun startTranscribe(filePath: String) {
        speechRecognize?.startRecognize()
    }

    /**
     * 停止语音识别
     */
    fun stopTranscribe() {

    }


    fun release() {
        // Engines are released and then nulled on IO, so later calls to `startTTS` and
        // `startRecord` return early.
        viewModelScope.launch(Dispatchers.IO) {
            sqTts?.release()
            speechRecognize?.release()
            sqTts = null
            speechRecognize = null
            idealRecorder.stop()
        }
    }

    fun resetRecordState() {
        recordState.value = RecordState.Idle
    }

    /**
     * Filled by `getChatHistory` and emptied by `clearHistory`; it is separate from
     * `_chatMessages`.
     */
    val chatHistoryLiveData = UnPeekLiveData<List<AiChatMessage>>()

    fun getChatHistory() {
        request {
            aiChatUserCase.getChatHistory()
                .onSuccess { history ->
                    chatHistoryLiveData.postValue(history)
                }
                .onFailure { ex ->
                    tipsNetError(ex.message)
                }
        }
    }

    fun clearHistory() {
        request {
            aiChatUserCase.clearHistory()
                .onSuccess {
                    // The empty list is posted only after the server confirms the clear.
                    chatHistoryLiveData.postValue(emptyList())
                }
                .onFailure { ex ->
                    tipsNetError(ex.message)
                }
        }
    }

    /**
     * 展示等待的对话框
     */
    private fun showWaitDialog() {
        // The dialog is built once and reused on later calls.
        if (waitDialog == null) {
            waitDialog = CustomDialog.build(WaitDialogBinder())
        }
        waitDialog?.show()?.setMaskColor(Color.parseColor("#80000000"))
    }

    /**
     * 消失等待的对话框
     */
    internal fun dismissWaitDialog() {
        // Does nothing if the dialog was never built.
        waitDialog?.dismiss()
    }

}
