/*
 * Binds one picture book item by showing its type as the title and loading its cover URL into
 * ivCover through Coil. It also attaches a PictureBookClick to the cover, and a tap there starts
 * PictureBookActivityV2 for that type.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.res.PictureBook

/**
 * @description：绘本
 */
object PictureBookBind : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val model = onBind.getModel<PictureBook>()
        onBind.findView<TextView>(R.id.tvTitle).text = model.type
        val ivCover = onBind.findView<ImageView>(R.id.ivCover)
        val url = model.coverImageUrl
        Coil.imageLoader(ivCover.context)
            .enqueue(ImageRequest.Builder(ivCover.context).data(url).target(ivCover).build())
        // A new click block is built on each bind so it holds this holder's current model rather
        // than one from a recycled row.
        onBind.findView<View>(R.id.ivCover).singleClick(block = PictureBookClick(onBind, model))
    }
}
