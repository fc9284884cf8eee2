/*
 * Lists Record entries from item_user_time_marchine, each with a Coil-loaded cover, a title, a
 * creation time and a badge. Taps are reported through an optional ItemClickListener. The list may
 * be null, which counts as zero rows. setData swaps the list without notifying the RecyclerView,
 * so the caller has to trigger a refresh.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.Record

class UserTimeRecordAdapter(
    private val mContext: Context,
    private var list: List<Record>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the caller; while it is null, taps on rows do nothing.
     */
    var listener: ItemClickListener? = null

    /**
     * Only replaces the reference; no notify call follows, so rows change only when the caller
     * refreshes.
     */
    fun setData(list: List<Record>?) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_user_time_marchine, parent, false)
        // An anonymous holder caches no views, so each bind finds its views again with
        // findViewById.
        return object : RecyclerView.ViewHolder(itemView) {}
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val item = list!![position]

        val avatarView = view.findViewById<ImageView>(R.id.ivAvatar)
        // Uses Coil's shared image loader for this context and queues an asynchronous load of the
        // cover into the avatar view.
        val imageLoader = Coil.imageLoader(avatarView.context)
        imageLoader.enqueue(
            ImageRequest.Builder(avatarView.context)
                .data(item.cover)
                .target(avatarView)
                .build()
        )

        view.findViewById<TextView>(R.id.tvName).text = item.title
        view.findViewById<TextView>(R.id.tvDate).text = item.createTime

        val tvBadge = view.findViewById<TextView>(R.id.tvBadge)
        // The badge depends only on list order: position 0 gets one text and every later position
        // gets the other.
        if (position == 0) {
            tvBadge.text = "首个作品"
        } else {
            tvBadge.text = "最新作品"
        }

        // The listener is read at tap time, so one set after binding still receives clicks. The
        // record is the one captured at bind time.
        view.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    interface ItemClickListener {
        fun onItemClick(record: Record)
    }
}
