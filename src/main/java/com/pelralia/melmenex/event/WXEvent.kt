/*
 * Event carrying only an integer result code; equal codes make equal events.
 */
package com.pelralia.melmenex.event

data class WXEvent(val resultCode: Int)
