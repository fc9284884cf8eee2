/*
 * Runs when the play-once final animation ends. It clears the busy flag and detaches itself, then
 * either reloads the last URL to loop forever or calls the finish hook.
 */
package com.pelralia.melmenex.activity

import android.graphics.drawable.Drawable
import android.util.Log

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class FinalAnimationEndCallback(
    private val activity: DogDevelopActivity,
    private val shouldLoopLast: Boolean,
    private val animationUrls: List<String>,
    private val loopingForeverListener: LoopingForeverListener,
    private val onFinished: (() -> Unit)?
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        super.onAnimationEnd(drawable)
        activity.isExe.set(false)
        Log.i(activity.TAG, "isExe false")
        // Detaching stops this callback from firing again for the same drawable.
        activity.mWebpDrawable!!.unregisterAnimationCallback(this)
        // When looping, animationUrls must be non-empty, because last() throws on an empty list.
        if (shouldLoopLast) {
            activity.loadDogAnimation(animationUrls.last(), loopingForeverListener, 0)
        } else {
            onFinished?.invoke()
        }
    }
}
