/*
 * Holds nullable handlers for synthesis events, each receiving a task tag. Each method of the same
 * name stores its lambda, so callers can fill them in a builder block. SteamInputTTS invokes them
 * with ?.invoke, so unset handlers are skipped.
 */
package com.melmenex.tts

// 定义播放回调的类
class SynthesizeCallback {


    var onStart: ((String) -> Unit)? = null
    var onEnd: ((String) -> Unit)? = null
    var onError: ((String, String) -> Unit)? = null
    var onProgress: ((String, Int) -> Unit)? = null
    var onFileOutput: ((String, String, String) -> Unit)? = null

    // Kotlin DSL 风格属性定义方法
    fun onStart(block: (String) -> Unit) {
        onStart = block
    }

    fun onEnd(block: (String) -> Unit) {
        onEnd = block
    }

    fun onError(block: (String, String) -> Unit) {
        onError = block
    }

    fun onProgress(block: (String, Int) -> Unit) {
        onProgress = block
    }

    fun onFileOutput(block: (String, String, String) -> Unit) {
        onFileOutput = block
    }
}
