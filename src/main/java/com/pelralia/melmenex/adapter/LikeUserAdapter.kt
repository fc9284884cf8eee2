/*
 * Shows avatars of users who praised, loading each headImgUrl with Coil into ivAvatar of the
 * caller-supplied layout resId. A null list means zero items.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.PraiseBean

class LikeUserAdapter(
    private val mContext: Context,
    private val resId: Int,
    private var list: List<PraiseBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemClickListener {
        fun onItemClick(type: Int?)
    }

    /**
     * Only swaps the reference and calls no notify method, so rows change only after the caller
     * triggers a refresh.
     */
    fun setData(list: List<PraiseBean>?) {
        this.list = list
    }

    var listener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(resId, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount reports 0 for a null list, so bind runs only while the list is non-null.
        val item = list!![position]
        val imageView = holder.itemView.findViewById<ImageView>(R.id.ivAvatar)
        // 无头像地址时使用默认头像
        val imageUrl: Any = item.headImgUrl ?: R.drawable.user
        // Each bind enqueues a new request on Coil's shared loader targeting this view.
        val imageLoader = Coil.imageLoader(imageView.context)
        imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .build()
        )
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }
}
