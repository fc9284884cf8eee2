/*
 * Configures a list adapter to show user avatars: each String item binds into the avatar layout,
 * and its URL is loaded into ivAvatar by Coil.
 */
package com.pelralia.melmenex.main

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.R

object CloudUsersSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<String>(R.layout.item_cloud_user_avtar)
        setup.onBind {
            val model = getModel<String?>()
            findView<ImageView>(R.id.ivAvatar).apply {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(model?.replace("http://", "https://") ?: R.drawable.user)
                        .target(this)
                        .build()
                )
            }
        }
    }
}
