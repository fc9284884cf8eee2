/*
 * Wraps DogDevelopActivity.finish as a no-argument function that closes the activity.
 */
package com.pelralia.melmenex.activity

internal class FinishActivityAction(
    private val activity: DogDevelopActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
