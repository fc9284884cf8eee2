/*
 * Relays TTS playback events into the view model's audioPlaybackStateFlow, so observers learn when
 * a tagged clip starts, stops, completes or fails. Each callback logs the event and replaces the
 * flow value with a state carrying the same tag. The error event also carries the error text.
 */
package com.pelralia.melmenex.viewmodel

import android.util.Log

import com.melmenex.tts.SteamInputTTS

class PlaybackStateCallback(private val viewModel: AiChatViewModel) :
    SteamInputTTS.AudioPlaybackCallback {
    override fun onAudioPlayStart(tag: String) {
        Log.i(viewModel.TAG, "音频播放开始: $tag")
        viewModel.audioPlaybackStateFlow.value = AiChatViewModel.AudioPlaybackState.Playing(tag)
    }

    override fun onAudioPlayStop(tag: String) {
        Log.i(viewModel.TAG, "音频播放停止: $tag")
        viewModel.audioPlaybackStateFlow.value = AiChatViewModel.AudioPlaybackState.Stopped(tag)
    }

    override fun onAudioPlayComplete(tag: String) {
        Log.i(viewModel.TAG, "音频播放完成: $tag")
        viewModel.audioPlaybackStateFlow.value = AiChatViewModel.AudioPlaybackState.Completed(tag)
    }

    override fun onAudioPlayError(tag: String, error: String) {
        Log.e(viewModel.TAG, "音频播放错误: $tag, $error")
        viewModel.audioPlaybackStateFlow.value = AiChatViewModel.AudioPlaybackState.Error(tag, error)
    }
}
