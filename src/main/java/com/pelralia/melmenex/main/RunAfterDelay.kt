/*
 * Suspends without blocking for duration milliseconds, then runs action. Cancellation during the
 * delay skips the action.
 */
package com.pelralia.melmenex.main

import kotlinx.coroutines.delay

internal suspend fun runAfterDelay(duration: Long, action: () -> Unit) {
    delay(duration)
    action()
}
