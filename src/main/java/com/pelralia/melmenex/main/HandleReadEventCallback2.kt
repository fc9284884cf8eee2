/*
 * Singleton no-argument callback; invoking it has no effect.
 */
package com.pelralia.melmenex.main

object HandleReadEventCallback2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
