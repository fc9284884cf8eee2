/*
 * Plays PCM chunks from a blocking queue on a dedicated thread. setAudioData enqueues from any
 * thread, and playLoop polls, reports a level and writes each chunk to the AudioTrack. Playback
 * stops once the queue runs dry after isFinishSend(true). The queue and the volatile flags are
 * shared between callers and the play thread.
 */
package com.melmenex.tts

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.util.Log
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * 流式 PCM 播放器（16 kHz、单声道、16 bit）：合成数据边到边放。
 * play() 之后 setAudioData 送入数据；isFinishSend(true) 表示数据送完，放完后回调 onPlayOver。
 */
class AudioPlayer(private val callback: AudioPlayerCallback) {

    interface AudioPlayerCallback {
        fun onPlayStart()
        fun onPlayOver()
        fun onSoundLevel(level: Int)
    }

    companion object {
        private const val TAG = "AudioPlayer"
        private const val SAMPLE_RATE = 16000
    }

    private val queue = LinkedBlockingQueue<ByteArray>()
    /**
     * At least 3200 bytes, which is 100 ms of 16 kHz 16-bit mono audio.
     */
    private val minBufferSize = AudioTrack.getMinBufferSize(
        SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT
    ).coerceAtLeast(3200)
    private var audioTrack: AudioTrack? = AudioTrack(
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build(),
        AudioFormat.Builder()
            .setSampleRate(SAMPLE_RATE)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .build(),
        minBufferSize,
        AudioTrack.MODE_STREAM,
        0
    )

    @Volatile
    private var playing = false
    @Volatile
    private var paused = false
    @Volatile
    private var finishSend = false
    private var playThread: Thread? = null

    fun setAudioData(data: ByteArray) {
        queue.offer(data)
    }

    fun isFinishSend(isFinish: Boolean) {
        finishSend = isFinish
    }

    fun play() {
        val track = audioTrack ?: return
        // A running session means resume after pause: queued data is kept and the existing loop
        // continues.
        if (playing) {
            track.play()
            paused = false
            return
        }
        playing = true
        paused = false
        // A new session drops leftover chunks and the end flag, so feed data only after play().
        finishSend = false
        queue.clear()
        track.play()
        playThread = Thread({ playLoop(track) }, TAG).also { it.start() }
    }

    fun pause() {
        paused = true
        audioTrack?.pause()
    }

    fun stop() {
        playing = false
        paused = false
        queue.clear()
        // playing is already false, so the loop exits, by interrupt or by its own condition,
        // without calling onPlayOver.
        playThread?.interrupt()
        playThread = null
        try {
            audioTrack?.stop()
        } catch (e: IllegalStateException) {
            Log.e(TAG, "stop: ${e.message}")
        }
    }

    fun releaseAudioTrack() {
        stop()
        audioTrack?.release()
        audioTrack = null
    }

    private fun playLoop(track: AudioTrack) {
        var started = false
        try {
            while (playing) {
                if (paused) {
                    Thread.sleep(20)
                    continue
                }
                val data = queue.poll(20, TimeUnit.MILLISECONDS)
                if (data == null) {
                    // Ending needs both an empty 20 ms poll and isFinishSend(true); without the
                    // flag the loop keeps waiting.
                    if (finishSend) break
                    continue
                }
                // onPlayStart fires on the first chunk taken, not on play().
                if (!started) {
                    started = true
                    callback.onPlayStart()
                }
                callback.onSoundLevel(levelOf(data))
                track.write(data, 0, data.size)
            }
        } catch (e: InterruptedException) {
            return
        }
        // Reached after a normal end; clearing playing lets the next play() start a fresh session.
        if (playing) {
            playing = false
            callback.onPlayOver()
        }
    }

    /**
     * 一段 16 bit PCM 的平均振幅，换算到 0~100。
     */
    private fun levelOf(data: ByteArray): Int {
        var sum = 0L
        var count = 0
        var i = 0
        while (i + 1 < data.size) {
            // Little-endian, with the low byte unsigned and the high byte signed; for example,
            // bytes 0x00, 0x80 give -32768, whose absolute value is 32768.
            val sample = (data[i].toInt() and 0xff) or (data[i + 1].toInt() shl 8)
            sum += kotlin.math.abs(sample.toShort().toInt())
            count++
            i += 2
        }
        if (count == 0) return 0
        // For example, an average of 16384 gives 16384*100/32767 = 50; a trailing odd byte is
        // skipped.
        return (sum / count * 100 / Short.MAX_VALUE).toInt().coerceIn(0, 100)
    }
}
