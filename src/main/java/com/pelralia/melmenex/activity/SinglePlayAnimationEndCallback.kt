/*
 * End callback for play-once animations that clears the busy flag and then runs the optional
 * finish hook.
 */
package com.pelralia.melmenex.activity

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class SinglePlayAnimationEndCallback(
    private val activity: DogDevelopActivity,
    private val onFinished: (() -> Unit)?
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        super.onAnimationEnd(drawable)
        // Detaching first keeps the callback from running twice on the same drawable.
        activity.mWebpDrawable!!.unregisterAnimationCallback(this)
        activity.isExe.set(false)
        onFinished?.invoke()
    }
}
