/*
 * Forwards the uploaded media id unchanged to the supplied lambda, adding no behaviour.
 */
package com.pelralia.melmenex.viewmodel

// 上传成功回调
class UploadAudioSuccessCallback(private val onSuccess: (String) -> Unit) : (String) -> Unit {
    @Override
    override fun invoke(medisId: String) {
        onSuccess.invoke(medisId)
    }
}
