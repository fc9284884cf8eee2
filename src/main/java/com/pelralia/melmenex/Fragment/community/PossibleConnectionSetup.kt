/*
 * Configures a BindingAdapter to show PossibleConnection items with the item_like_user_stack
 * layout and loads each avatar into ivAvatar.
 */
package com.pelralia.melmenex.Fragment.community

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.PossibleConnection
import androidx.recyclerview.widget.RecyclerView

/**
 * 可能认识的人
 */
internal val possibleConnectionsInit: BindingAdapter.(RecyclerView) -> Unit = {
    addType<PossibleConnection>(R.layout.item_like_user_stack)
    onBind {
        val model = getModel<PossibleConnection>()
        val ivAvatar: ImageView = findView(R.id.ivAvatar)
        // Coil loads the image asynchronously into the view, and a null avatar falls back to the
        // bundled user drawable.
        ivAvatar.let { ig ->
            ig.context.imageLoader.enqueue(
                ImageRequest.Builder(ig.context)
                    .data(model.avatar ?: R.drawable.user)
                    .target(ig).build()
            )
        }
    }
}
