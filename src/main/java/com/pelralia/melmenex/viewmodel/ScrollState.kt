/*
 * Holds a vertical scroll offset, which defaults to zero when not given.
 */
package com.pelralia.melmenex.viewmodel

data class ScrollState(
    val scrollY: Int = 0
)
