/*
 * Plays raw audio resources through two MediaPlayer slots: a main slot used by single, looping and
 * two-part playback, and a second slot that is filled only when the first clip of a two-part
 * sequence completes. Each start method releases whatever its slot held before creating a new
 * player, so each slot holds at most one live player. Pause, resume and stop act on both slots.
 * Callers should call stop when playback is no longer needed, because a player keeps its native
 * resources until it is released.
 */
package com.pelralia.melmenex.utils

import android.media.MediaPlayer

import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.utils.idealrecorder.utils.Log

class MediaPlayerManager {
    private val TAG = "MediaPlayerManager"
    /**
     * Main slot. It is replaced by every playMp3, playMp3Loop and playMp3TwoPath call, and it is
     * set to null after release so that later null checks skip it.
     */
    private var player: MediaPlayer? = null
    /**
     * Second slot, assigned only in playSecondAudio. playMp3 and playMp3Loop leave it untouched,
     * so a looping second clip keeps playing under them until stop is called.
     */
    private var player1: MediaPlayer? = null

    fun playMp3(raw: Int) {
        playMp3(raw, null)
    }

    fun resume() {
        player?.let {
            try {
                // The isPlaying check limits start to players that are paused or finished. An
                // exception from one slot is printed, and the other slot is still tried.
                if (!it.isPlaying) {
                    it.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        player1?.let {
            try {
                if (!it.isPlaying) {
                    it.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun pause() {
        player?.let {
            try {
                // Only a player that is currently playing is paused, so calling pause twice is
                // harmless.
                if (it.isPlaying) {
                    it.pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        player1?.let {
            try {
                if (it.isPlaying) {
                    it.pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun playMp3(raw: Int, onCompletionListener: MediaPlayer.OnCompletionListener?) {
        // 先停止并释放之前的播放器
        player?.let { existingPlayer ->
            try {
                if (existingPlayer.isPlaying) {
                    existingPlayer.stop()
                }
                existingPlayer.release()
            } catch (e: Exception) {
                Log.e(TAG, "Error stopping previous player: ${e.message}")
            }
        }
        // The field is cleared before create runs. Otherwise, if create threw, the catch block
        // would call release a second time on the old, already released player.
        player = null

        try {
            // MediaPlayer.create returns a player that is already prepared, or null on failure, so
            // start can follow without calling prepare.
            player = MediaPlayer.create(QDApplication.getContext(), raw)
            if (player == null) {
                Log.e(TAG, "Failed to create MediaPlayer for raw: $raw")
                return
            }
            player?.apply {
                // 设置完成监听器（如果提供）
                onCompletionListener?.let { listener ->
                    setOnCompletionListener(listener)
                }
                
                // 设置错误监听器
                setOnErrorListener { mp, what, extra ->
                    Log.e(TAG, "MediaPlayer error: what=$what, extra=$extra")
                    // Returning true means the completion listener is not called after an error,
                    // so a caller's onCompletionListener only fires on a normal end.
                    true // 返回 true 表示错误已处理
                }
                
                start()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error creating MediaPlayer for raw: ${e.message}")
            player?.release()
            player = null
        }
    }

    /**
     * There is no try/catch here, so an exception from create reaches the caller. Looping is set
     * before start, so the clip repeats and never reaches completion.
     */
    fun playMp3Loop(raw: Int) {
        if (player != null) {
            if (player?.isPlaying == true) {
                player?.stop()
            }
            player?.release()
            player = null
        }

        player = MediaPlayer.create(QDApplication.getContext(), raw)
        player?.let {
            it.isLooping = true
            it.start()
        }
    }

    /**
     * Example: playMp3TwoPath(a, b) plays a once, then loops b in the second slot. A raw2 of 0
     * means nothing follows. With isLoop true, the first clip loops, its completion listener never
     * fires, and raw2 never plays.
     */
    fun playMp3TwoPath(raw1: Int, raw2: Int, isLoop: Boolean = false) {
        // 先停止之前的播放
        stop()
        
        try {
            player = MediaPlayer.create(QDApplication.getContext(), raw1)
            if (player == null) {
                Log.e(TAG, "Failed to create MediaPlayer for raw1: $raw1")
                return
            }
            
            player?.apply {
                // This listener runs when the first clip finishes, and it starts the follow-up
                // clip in player1 rather than in player.
                setOnCompletionListener {
                    if (raw2 != 0) {
                        playSecondAudio(raw2)
                    }
                }
                
                // 设置错误监听器
                setOnErrorListener { mp, what, extra ->
                    Log.e(TAG, "MediaPlayer error: what=$what, extra=$extra")
                    true // 返回 true 表示错误已处理
                }
                
                if (isLoop) {
                    setLooping(true)
                }
                start()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error creating MediaPlayer for raw1: ${e.message}")
            player?.release()
            player = null
        }
    }

    /**
     * 播放第二个音频（用于 playMp3TwoPath 的完成回调）
     */
    private fun playSecondAudio(raw2: Int) {
        // 先停止并释放之前的播放器
        player1?.let { existingPlayer ->
            try {
                if (existingPlayer.isPlaying) {
                    existingPlayer.stop()
                }
                existingPlayer.release()
            } catch (e: Exception) {
                Log.e(TAG, "player1 stop Exception: ${e.message}")
            }
        }
        player1 = null
        
        try {
            player1 = MediaPlayer.create(QDApplication.getContext(), raw2)
            if (player1 == null) {
                Log.e(TAG, "Failed to create MediaPlayer for raw2: $raw2")
                return
            }
            
            player1?.apply {
                // 设置错误监听器
                setOnErrorListener { mp, what, extra ->
                    Log.e(TAG, "MediaPlayer1 error: what=$what, extra=$extra")
                    true // 返回 true 表示错误已处理
                }
                
                // The follow-up clip always loops, whatever isLoop was, until stop or pause is
                // called.
                setLooping(true)
                start()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error creating MediaPlayer for raw2: ${e.message}")
            player1?.release()
            player1 = null
        }
    }

    fun stop() {
        // 停止第一个播放器
        player?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
                // The field is nulled only after stop and release succeed. If either throws, the
                // reference stays and the exception is swallowed.
                player = null
            } catch (e: Exception) {
                // Ignore errors during cleanup
            }
        }
        
        // 停止第二个播放器
        player1?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
                player1 = null
            } catch (e: Exception) {
                // Ignore errors during cleanup
            }
        }
    }
}
