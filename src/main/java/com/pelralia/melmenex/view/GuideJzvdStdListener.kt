/*
 * Declares callbacks for playback state changes and progress, plus requests: speed change, start,
 * pause, seek and goAnswer.
 */
package com.pelralia.melmenex.view

interface GuideJzvdStdListener {

    fun onStateAutoComplete()

    fun onStatePlaying()

    fun onStatePause()

    fun onProgress(progress: Int, position: Long, duration: Long)

    /**
     * 调整播放速度
     */
    fun speedClick(speed: Float)

    fun start()

    fun pause()

    fun goAnswer()

    fun seekTo(progress: Int)
}
