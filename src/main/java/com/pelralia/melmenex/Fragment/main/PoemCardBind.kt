/*
 * Binds a poem card by setting its title and author, loading the cover with Coil, hiding ivHeji
 * and attaching a PoemCoverClick to the cover. The card's width is set to half the RecyclerView's
 * width in a posted task, which runs after the rest of this binding.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.PoemBean
import com.pelralia.melmenex.utils.gone

/**宽度是RecyclerView宽度的一半，数据是[PoemBean]*/
class PoemCardBind(private val recyclerView: RecyclerView,
                   private val fragment: NewResFragment) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        // Posting defers the resize until the list's message queue runs, after the list has had a
        // chance to measure its width.
        recyclerView.post {
            val width = recyclerView.width
            //宽度设为父容器的一半
            val layoutParams = onBind.itemView.layoutParams
            // Integer division: a 1081-pixel list gives 540-pixel cards.
            layoutParams.width = width / 2
            // Assigning layoutParams again makes the view request a new layout with the changed
            // width.
            onBind.itemView.layoutParams = layoutParams
        }
        val model = onBind.getModel<PoemBean>()
        onBind.findView<TextView>(R.id.tvTitle).text = model.title
        onBind.findView<TextView>(R.id.tvPoemAuthor).text = model.author
        val ivCover = onBind.findView<ImageView>(R.id.ivCover)
        val url = model.cover
        Coil.imageLoader(ivCover.context)
            .enqueue(ImageRequest.Builder(ivCover.context).data(url).target(ivCover).build())
        // ivHeji is hidden on every bind, so a recycled view never shows it.
        onBind.findView<View>(R.id.ivHeji).gone()
        onBind.findView<View>(R.id.ivCover).singleClick(block = PoemCoverClick(onBind, fragment, model))
    }
}
