/*
 * When the current animation ends, the callback detaches itself and starts the optional next load.
 * It then runs the completion hook and the full-week tip check.
 */
package com.pelralia.melmenex.activity

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.request.RequestListener

class NextDogAnimationCallback(
    private val activity: DogDevelopActivity,
    private val nextUrl: String?,
    private val nextListener: RequestListener<Drawable>,
    private val nextPlaceholder: Int,
    private val onComplete: () -> Unit
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        super.onAnimationEnd(drawable)
        activity.mWebpDrawable!!.unregisterAnimationCallback(this)
        // The let block yields Unit, never null, so the elvis branch runs only when nextUrl is
        // null; onComplete runs exactly once either way.
        nextUrl?.let { url ->
            activity.loadDogAnimation(url, nextListener, nextPlaceholder)
            onComplete()
        } ?: onComplete()
        activity.checkIfNeedFullWeekTip()
    }
}
