/*
 * Chains voice clips so each finished clip hands control back to
 * DogDevelopActivity.playVoiceSequencePlayAt with the same lists and callback.
 */
package com.pelralia.melmenex.activity

import android.media.MediaPlayer

/**
 * 语音序列播放监听器：当前语音播放完成后播放下一条
 */
class PlayAtCompletionListener(
    private val index: Int,
    private val texts: List<String>,
    private val voiceResources: List<Int>,
    private val onAllComplete: () -> Unit,
    private val activity: DogDevelopActivity
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        // Advancing by index + 1 moves one step, so finishing clip 0 starts clip 1.
        DogDevelopActivity.playVoiceSequencePlayAt(texts, voiceResources, onAllComplete, activity, index + 1)
    }
}
