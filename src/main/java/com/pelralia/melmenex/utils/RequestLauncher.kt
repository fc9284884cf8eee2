/*
 * Wraps a request lambda so it can be kept and run later through launch.
 */
package com.pelralia.melmenex.utils

class RequestLauncher(private val request: () -> Unit) {
    fun launch() = request()
}
