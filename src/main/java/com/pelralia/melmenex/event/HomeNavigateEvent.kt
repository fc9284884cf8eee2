/*
 * Event carrying a home target index, default 0, and whether to scroll.
 */
package com.pelralia.melmenex.event

data class HomeNavigateEvent(
    val index: Int = 0,
    val needScroll: Boolean = false
)
