/*
 * Registers handlers on a TTS synthesis callback. Start, error and file output dismiss the wait
 * dialog, errors are also logged, and end and progress do nothing. The path of a written audio
 * file is posted to ttsFileOutPutLiveData and then uploaded.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.util.Log

import com.melmenex.tts.SynthesizeCallback

class SynthesizeCallbackSetup(
    private val viewModel: AiChatViewModel,
    private val context: Context
) : (SynthesizeCallback) -> Unit {
    override fun invoke(callback: SynthesizeCallback) {
        callback.onStart {
            viewModel.dismissWaitDialog()
        }
        callback.onEnd {

        }
        callback.onError { tag, error ->
            viewModel.dismissWaitDialog()
            viewModel.postLog("TTS 异常  ", error)
        }
        callback.onProgress { tag, progress ->

        }
        callback.onFileOutput { tag, text, filePath ->
            viewModel.dismissWaitDialog()
            Log.w(viewModel.TAG, "onFileOutput: tag =$tag text=$text filePath=$filePath")
            //filePath为音频文件的路径

            viewModel.ttsFileOutPutLiveData.postValue(filePath)

            viewModel.uploadAudio(context, AiChatViewModel.VOICE_TYPE_DOG, filePath, false) {
                // The tag must be a decimal integer: it is parsed as the id for reportMessageRead,
                // and parseInt throws NumberFormatException otherwise.
                viewModel.reportMessageRead(Integer.parseInt(tag), it)
            }
        }
    }
}
