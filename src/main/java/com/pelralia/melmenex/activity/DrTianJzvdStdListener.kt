/*
 * Callbacks that the player view sends for button clicks and playback state changes.
 */
package com.pelralia.melmenex.activity

interface DrTianJzvdStdListener {
    fun start()
    fun pause()
    fun onStatePlaying()
    fun onStatePause()
    fun onStateAutoComplete()
}
