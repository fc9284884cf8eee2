/*
 * Glide listener for an animation played once. A loaded WebP animation becomes the activity's
 * current drawable with one loop, and its end callback clears the busy flag and runs the finish
 * hook. Other listener calls go to the base listener.
 */
package com.pelralia.melmenex.activity

import android.graphics.drawable.Drawable

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SinglePlayListener(
    private val base: RequestListener<Drawable>,
    private val activity: DogDevelopActivity,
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
            // One loop makes the animation end, so the end callback can fire.
            activity.mWebpDrawable!!.loopCount = 1
            activity.mWebpDrawable!!.registerAnimationCallback(
                SinglePlayAnimationEndCallback(activity, onFinished)
            )
        }
        // False lets Glide display the resource as usual.
        return false
    }
}
