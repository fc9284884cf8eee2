/*
 * Shows "more service" entries, each with a text, an optional red dot and an icon drawn above the
 * text. onCreateViewHolder picks the pad layout when SQDeviceInfoUtil.is1500pxPad is true, and the
 * phone layout otherwise. A tap passes the bean's type to the listener, and a null list gives zero
 * rows.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.MineMoreServerBean
import com.pelralia.melmenex.utils.SQDeviceInfoUtil

class MineMoreServerAdapter(
  private val mContext: Context,
  private var list: List<MineMoreServerBean>?
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Set by the caller; while it is null, taps do nothing.
   */
  var listener: ItemClickListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is not used, so every row shares whichever of the two layouts the device check
    // picks.
    val layoutId = if (SQDeviceInfoUtil.is1500pxPad(mContext)) R.layout.pad_item_mine_more_server else R.layout.item_mine_more_server
    val view = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
    return object : RecyclerView.ViewHolder(view) {}
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemView = holder.itemView
    // getItemCount is 0 when the list is null, so binding only runs with a non-null list.
    val bean = list!![position]
    itemView.findViewById<TextView>(R.id.tvContent).text = bean.content
    // A null showRed counts as false and hides the dot.
    itemView.findViewById<ImageView>(R.id.ivRedMsg).visibility = if (bean.showRed == true) View.VISIBLE else View.GONE

    // If no drawable is found, the return also skips setting the click listener below.
    val mDrawable = ContextCompat.getDrawable(
      mContext,
      bean.resId!!
    ) ?: return
    // 这一步必须要做，否则不会显示
    mDrawable.setBounds(0, 0, mDrawable.intrinsicWidth, mDrawable.intrinsicHeight)
    // The drawable takes the top slot, above the text.
    itemView.findViewById<TextView>(R.id.tvContent).setCompoundDrawables(null, mDrawable, null, null)
    itemView.setOnClickListener { listener?.onItemClick(bean.type) }
  }

  override fun getItemCount() = list?.size ?: 0

  interface ItemClickListener {
    fun onItemClick(type: Int?)
  }
}
