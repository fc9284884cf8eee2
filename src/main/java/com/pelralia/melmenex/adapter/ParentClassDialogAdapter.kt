/*
 * Shows a nullable list of ParentClassBean rows in a RecyclerView. Each row gets a title and a
 * minutes-and-seconds duration. Row clicks go to the listener set through setItemListener, which
 * is read at click time, so it can be set after binding.
 */
package com.pelralia.melmenex.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ParentClassBean

class ParentClassDialogAdapter(
    private val mContext: Context,
    private val mList: List<ParentClassBean>?,
    private val layoutRes: Int? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemListener: ItemClickListener? = null

    fun setItemListener(listener: ItemClickListener) {
        itemListener = listener
    }

    interface ItemClickListener {
        fun onItemClick(bean: ParentClassBean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder caches no views, and binding looks views up by id each time. Any layoutRes
        // passed in must therefore contain class_title_text and time_text.
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(mContext).inflate(
                layoutRes ?: R.layout.item_dialog_parent_class,
                parent,
                false
            )
        ) {
        }
    }


    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A null list gives no rows, because getItemCount returns 0 for it.
        val bean = mList?.get(position)
        bean?.let { item ->
            holder.itemView.apply {
                findViewById<TextView>(R.id.class_title_text).text = item.title
                findViewById<TextView>(R.id.time_text).text = getTime(item.duration)
                setOnClickListener { itemListener?.onItemClick(item) }
            }
        }
    }
    fun getTime(time: Long): String{
        // Splits whole seconds with integer division: for example, 125 gives "2分5秒". Seconds are
        // not zero-padded.
        return "${time/60}分${time%60}秒"
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }
}
