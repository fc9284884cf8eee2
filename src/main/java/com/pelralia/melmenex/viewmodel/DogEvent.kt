/*
 * One-off dog events: a request to read, or a voice resource to play.
 */
package com.pelralia.melmenex.viewmodel

sealed class DogEvent {
    object ToRead : DogEvent()
    data class PlayVoice(val res: Int) : DogEvent()
}
