/*
 * Delegates each TTS call to a TTSStrategy chosen at initialize time, so callers can switch
 * engines without changing call sites. Before initialize, startTts returns false and every other
 * method does nothing.
 */
package com.melmenex.tts

import android.util.Log

class SQVoiceTTS {
    private var ttsStrategy: TTSStrategy? = null;

    /**
     * The strategy is kept even when its initialize returns false, so later calls still reach it.
     */
    fun initialize(aiConfig: AIConfig, strategy: TTSStrategy): Boolean {
        ttsStrategy = strategy;
        return strategy.initialize(aiConfig)
    }

    fun startTts(tag: String, text: String): Boolean {
        if (ttsStrategy == null) return false;
        return ttsStrategy!!.startTts(tag, text)
    }

    fun stop() {
        if (ttsStrategy != null) {
            ttsStrategy!!.stop()
        }
    }

    fun pause() {
        if (ttsStrategy != null) {
            ttsStrategy!!.pause()
        }
    }

    fun resume() {
        if (ttsStrategy != null) {
            ttsStrategy!!.resume()
        }
    }

    fun setVoiceParams(
        voiceName: String,
        speedLevel: String,
        pitchLevel: String,
        volume: String,
        encodeType: String
    ) {
        // Logged before the null check, so it appears even when no strategy is set.
        Log.i("SQVoiceTTS", "setVoiceParams: $voiceName, $speedLevel, $pitchLevel, $volume, $encodeType")
        if (ttsStrategy != null) {
            ttsStrategy!!.setVoiceParams(voiceName, speedLevel, pitchLevel, volume, encodeType)
        }
    }

    fun setSynthesizeCallbacks(init: SynthesizeCallback.() -> Unit) {
        if (ttsStrategy != null) {
            ttsStrategy!!.setSynthesizeCallbacks(init)
        }
    }

    fun release() {
        if (ttsStrategy != null) {
            ttsStrategy!!.release()
        }
    }
}
