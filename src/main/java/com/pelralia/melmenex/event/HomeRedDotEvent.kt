/*
 * Event pairing a home position with whether its red dot shows.
 */
package com.pelralia.melmenex.event

data class HomeRedDotEvent(val position: Int, val isShow: Boolean)
