/*
 * Glide listener for the last animation in a sequence. When a WebP animation loads, it becomes the
 * activity's current drawable, set to play once. Its end callback then chooses between looping the
 * last URL and finishing. Other listener calls go to the base listener. Unlike the looping
 * listeners, it leaves the busy flag set until playback ends.
 */
package com.pelralia.melmenex.activity

import android.graphics.drawable.Drawable

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class FinalAnimationListener(
    private val base: RequestListener<Drawable>,
    private val activity: DogDevelopActivity,
    private val shouldLoopLast: Boolean,
    private val animationUrls: List<String>,
    private val loopingForeverListener: LoopingForeverListener,
    private val onFinished: (() -> Unit)?
) : RequestListener<Drawable> by base {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (resource is WebpDrawable) {
            activity.mWebpDrawable = resource
            // A single play lets the animation end, so the end callback is reached.
            activity.mWebpDrawable!!.loopCount = 1
            activity.mWebpDrawable!!.registerAnimationCallback(
                FinalAnimationEndCallback(
                    activity = activity,
                    shouldLoopLast = shouldLoopLast,
                    animationUrls = animationUrls,
                    loopingForeverListener = loopingForeverListener,
                    onFinished = onFinished
                )
            )
        }
        // False keeps Glide's default handling, which displays the drawable.
        return false
    }
}
