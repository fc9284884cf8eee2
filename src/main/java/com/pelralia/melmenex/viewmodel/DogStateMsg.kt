/*
 * Wraps a dog state with a playToken and a preloadOnly flag.
 */
package com.pelralia.melmenex.viewmodel

data class DogStateMsg(
    val state: DogState = DogState.Init,
    val playToken: Long = 0L,
    val preloadOnly: Boolean = false
)
