package com.pelralia.melmenex.activity.dog

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class TopSceneImageTarget(
    private val ivDogScene: ImageView
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        ivDogScene.setImageDrawable(resource)
    }

    /**
     * Clearing swaps ivDogScene to the placeholder, so it no longer holds the last loaded drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        ivDogScene.setImageDrawable(placeholder)
    }
}
