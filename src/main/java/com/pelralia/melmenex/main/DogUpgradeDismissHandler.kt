/*
 * Reports a dismissed dog upgrade dialog to the fragment's dialog queue.
 */
package com.pelralia.melmenex.main

internal class DogUpgradeDismissHandler(private val fragment: NewReadFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.dialogQueueDismissed()
    }
}
