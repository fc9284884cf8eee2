/*
 * Implements the image picker's ImageLoader by having Glide load the local file at the given path
 * into the target ImageView, with the request tied to the passed activity.
 */
package com.pelralia.melmenex.view

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lzy.imagepicker.loader.ImageLoader
import java.io.File

/**
 * 图片选择器用的图片加载：交给 Glide。
 */
class GlideImageLoader : ImageLoader {

    override fun displayImage(activity: Activity, path: String, imageView: ImageView, width: Int, height: Int) {
        Glide.with(activity).load(File(path)).into(imageView)
    }

    override fun clearMemoryCache() {
    }
}
