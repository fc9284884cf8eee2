/*
 * Binds event beans into message-center rows showing the title, the content, the first word of the
 * start time and an unread dot. A tap passes the whole bean to the listener.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.activity.NewEventBean

class MsgCenterAdapter(
    private val mContext: Context,
    private var list: List<NewEventBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_center, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list means nothing is bound; getItemCount already gives 0 in that case.
        val bean = list?.get(position) ?: return
        val itemView = holder.itemView
        itemView.findViewById<QMUIFontFitTextView>(R.id.tv_event_title).text = bean.title
        itemView.findViewById<TextView>(R.id.tv_event_content).text = bean.content
        // Keeps the text before the first space, so "day time" becomes "day". A string with no
        // space is kept whole, and a null startTime shows empty.
        itemView.findViewById<TextView>(R.id.tv_event_time).text = bean.startTime?.split(" ")?.get(0) ?: ""
        // The red dot marks unread events, so it shows when read is false.
        itemView.findViewById<View>(R.id.v_red).visibility = if (bean.read) View.GONE else View.VISIBLE
        // The listener is looked up when the tap happens, so assigning it after binding still
        // works.
        holder.itemView.setOnClickListener { listener?.onItemClick(bean) }
    }


    override fun getItemCount() = list?.size ?: 0

    interface ItemClickListener {
        fun onItemClick(bean: NewEventBean)
    }
}
