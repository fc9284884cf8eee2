/*
 * Holds the optional handlers AudioTranscriber invokes, each null until set. Each setter function
 * only stores its lambda, so handlers can be assigned with trailing-lambda syntax inside a
 * setCallback block, and a later call replaces an earlier handler.
 */
package com.melmenex.tts

class AudioTranscriberCallback {
    var onStart: (() -> Unit)? = null
    var onEnd: (() -> Unit)? = null
    // result：转写的结果；address：音频文件的地址
    var onResult: ((result: String, address: String) -> Unit)? = null
    var onError: ((code: Int, error: String) -> Unit)? = null
    var onUploaded: (() -> Unit)? = null
    /**
     * Here text is nullable, unlike the string parameters of the other handlers.
     */
    var onFileOutput: ((type: String, address: String, text: String?) -> Unit)? = null

    fun onFileOutput(callback: (type: String, address: String, text: String?) -> Unit) {
        onFileOutput = callback
    }

    fun onUploaded(callback: () -> Unit) {
        onUploaded = callback
    }

    fun onResult(callback: (value: String, address: String) -> Unit) {
        onResult = callback
    }

    fun onError(callback: (code: Int, error: String) -> Unit) {
        onError = callback
    }

    fun onStart(callback: () -> Unit) {
        onStart = callback
    }

    fun onEnd(callback: () -> Unit) {
        onEnd = callback
    }
}
