/*
 * Glide target that shows the loaded drawable in the given ImageView and falls back to the
 * placeholder when the request is cleared. It is built with CustomTarget's no-argument
 * constructor, so it asks for the original size.
 */
package com.pelralia.melmenex.activity.dog

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class TopCostumeImageTarget(
    private val ivDogWithCostume: ImageView
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        ivDogWithCostume.setImageDrawable(resource)
    }

    /**
     * Clearing replaces the last loaded drawable in ivDogWithCostume with the placeholder.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        ivDogWithCostume.setImageDrawable(placeholder)
    }
}
