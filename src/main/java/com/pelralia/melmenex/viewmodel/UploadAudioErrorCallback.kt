/*
 * On upload failure it only closes the model's wait dialog; the throwable is ignored.
 */
package com.pelralia.melmenex.viewmodel

// 上传失败回调
class UploadAudioErrorCallback(private val model: AiChatViewModel) : (Throwable) -> Unit {
    @Override
    override fun invoke(e: Throwable) {
        model.dismissWaitDialog()
    }
}
