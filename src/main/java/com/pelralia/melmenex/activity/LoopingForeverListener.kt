/*
 * Loads an animation that repeats without end. If the image is a WebP animation, it is stored as
 * the activity's current drawable with loop count -1, meaning forever. The busy flag is cleared
 * whether or not the image was WebP. Every other listener call goes to the base listener.
 */
package com.pelralia.melmenex.activity

import android.graphics.drawable.Drawable

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LoopingForeverListener(
    private val base: RequestListener<Drawable>,
    private val activity: DogDevelopActivity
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
            activity.mWebpDrawable!!.loopCount = -1
            activity.mWebpDrawable!!.registerAnimationCallback(LoopingAnimationCallback())
        }
        activity.isExe.set(false)
        // False leaves display of the resource to Glide.
        return false
    }
}
