/*
 * Row holder whose getView finds a child by id, typed as the caller expects.
 */
package com.lorrarex.lib_wenchang.widget.rlv.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 列表项 ViewHolder，按 id 取子 view */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun <T : View> getView(id: Int): T = itemView.findViewById(id)
}
