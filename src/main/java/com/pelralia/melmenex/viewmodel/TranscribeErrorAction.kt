/*
 * Handles a failed speech-to-text request: it dismisses the wait dialog, logs the code and error,
 * and shows a tip chosen from the error text read as FlashResponse JSON.
 */
package com.pelralia.melmenex.viewmodel

import com.alibaba.fastjson.JSONObject
import com.melmenex.tts.AudioTranscriberCallback
import com.pelralia.melmenex.bean.FlashResponse
import com.pelralia.melmenex.utils.tipsNetError

class TranscribeErrorAction(
    private val viewModel: AiChatViewModel,
    private val callback: AudioTranscriberCallback
) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        viewModel.dismissWaitDialog()
        viewModel.postLog("录音转文字异常 $code ", error)

        // Status 40270002 gets its own tip and any other status is shown as a number. Any failure
        // inside this block leads to the generic tip.
        kotlin.runCatching {
            val response = JSONObject.parseObject(error, FlashResponse::class.java)
            if (response.status == 40270002) {
                tipsNetError("无效的音频")
            } else {
                tipsNetError("识别错误: ${response.status}")
            }
        }.onFailure {
            it.printStackTrace()
            tipsNetError("语音识别:未知错误")
        }

    }
}
