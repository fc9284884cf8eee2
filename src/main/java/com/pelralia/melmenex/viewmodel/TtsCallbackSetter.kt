/*
 * Acts as a function that wires one AudioTranscriberCallback to action objects sharing a single
 * AiChatViewModel, so every transcription event reports back to that model.
 */
package com.pelralia.melmenex.viewmodel

import com.melmenex.tts.AudioTranscriberCallback

// TTS 回调设置器：依次注册开始、结果、错误、文件输出、结束回调
class TtsCallbackSetter(private val model: AiChatViewModel) : Function1<AudioTranscriberCallback, Unit> {
    @Override
    override fun invoke(realCallback: AudioTranscriberCallback) {
        realCallback.onStart(RecordStartAction(model))
        // The result and error actions also receive realCallback itself, not only the model.
        realCallback.onResult(TranscribeResultAction(realCallback, model))
        realCallback.onError(TranscribeErrorAction(model, realCallback))
        realCallback.onFileOutput(FileOutputLogAction(model))
        realCallback.onEnd(RecordStopAction(model))
    }
}
