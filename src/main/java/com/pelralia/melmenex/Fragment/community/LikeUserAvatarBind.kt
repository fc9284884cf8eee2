/*
 * Loads each liker's avatar into the row's ivAvatar view through Coil's shared image loader.
 */
package com.pelralia.melmenex.Fragment.community

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.PraiseBean
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal object LikeUserAvatarBind :
    Lambda<Unit>(1), Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val view = holder.findView<ImageView>(R.id.ivAvatar)
        // A null headImgUrl falls back to the bundled user drawable. The cast requires every model
        // in this list to be a PraiseBean; any other type throws ClassCastException.
        Coil.imageLoader(view.context).enqueue(ImageRequest.Builder(view.context)
            .data((holder.model as PraiseBean).headImgUrl ?: R.drawable.user)
            .target(view)
            .build())
    }
}
