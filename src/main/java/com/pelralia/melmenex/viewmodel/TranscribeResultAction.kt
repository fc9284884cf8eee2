/*
 * Handles a speech-to-text result: it stores the recognized text, converts the recorded PCM file
 * to WAV, and sets the record state to Success with both.
 */
package com.pelralia.melmenex.viewmodel

import android.util.Log

import com.melmenex.tts.AudioTranscriberCallback
import com.pelralia.melmenex.utils.idealrecorder.utils.PcmToWavUtil

class TranscribeResultAction(
    private val callback: AudioTranscriberCallback,
    private val viewModel: AiChatViewModel
) : (String, String) -> Unit {
    override fun invoke(result: String, filePath: String) {
        // Any exception, such as a failed conversion, is swallowed here and leaves the record
        // state unchanged.
        kotlin.runCatching {
            Log.w(viewModel.TAG, "onResult: result=$result filePath=$filePath")
            viewModel.currentRecognizeText = result
            // For example, /x/a.pcm becomes /x/a.wav; every ".pcm" in the path is replaced.
            val wavPath = filePath.replace(".pcm", ".wav")
            PcmToWavUtil.transferPcmToWav(viewModel.recordConfig, filePath, wavPath)
            viewModel.currentRecognizeText?.apply {
                viewModel.recordState.value =
                    AiChatViewModel.RecordState.Success(viewModel.currentRecognizeText ?: "", wavPath)
            }
        }
    }
}
