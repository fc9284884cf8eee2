/*
 * Keeps its own list of message-history beans and binds each row with an avatar, a selection icon
 * and a delete text. A mode flag set by setDeleteVisible switches rows into selection mode, where
 * the icon shows, the avatar shifts right and a tap flips the bean's isSelected. setSelectAll and
 * deleteSelectedItems then act on those bean flags across the whole list. The per-row delete text
 * removes just that one row.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.MessageHistoryBean

class MessageHistoryAdapter(private val context: Context) : RecyclerView.Adapter<MessageHistoryAdapter.MessageHistoryViewHolder>() {

    /**
     * Filled by setMessageList, which replaces the contents instead of keeping the caller's list,
     * so later edits here don't touch the caller's list object.
     */
    private val messageList = mutableListOf<MessageHistoryBean>()
    /**
     * Read only at bind time, so a change reaches visible rows only through the full refresh in
     * setDeleteVisible.
     */
    private var isClickDeleteButton = false

    inner class MessageHistoryViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bindData(position: Int) {
            val data = messageList[position]
            Glide.with(view.context).load(data.userAvatar).into(view.findViewById<QMUIRadiusImageView2>(R.id.ic_avatar))
            val selectIcon = view.findViewById<ImageView>(R.id.ic_select_message)
            selectIcon.visibility = if (isClickDeleteButton) View.VISIBLE else View.GONE
            // Selection state lives on the bean, not the view, so a recycled view redraws the
            // correct icon from its data.
            updateSelectionIcon(this@MessageHistoryAdapter, this, data.isSelected)

            if (isClickDeleteButton) {
                // In delete mode a tap on the item toggles its selection
                view.setOnClickListener {
                    // Mutates the bound bean itself, which is what setSelectAll overwrites and
                    // deleteSelectedItems later filters on.
                    data.isSelected = !data.isSelected
                    updateSelectionIcon(this@MessageHistoryAdapter, this, data.isSelected)
                }
            } else {
                // Views are recycled, so the listener must be cleared or a row bound in delete
                // mode would keep toggling after the mode is turned off.
                view.setOnClickListener(null)
            }

            view.findViewById<TextView>(R.id.tv_delete).singleClick {
                // The position is read when the click happens rather than captured at bind time,
                // so it reflects rows removed after this one was bound.
                messageList.removeAt(absoluteAdapterPosition)
                notifyItemRemoved(absoluteAdapterPosition)
            }
            (view.findViewById<QMUIRadiusImageView2>(R.id.ic_avatar).layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The value is raw pixels, and it follows the icon visibility set above, so it is
                // 16 only in delete mode.
                marginStart = if (view.findViewById<ImageView>(R.id.ic_select_message).visibility == View.VISIBLE) 16 else 0
                view.findViewById<QMUIRadiusImageView2>(R.id.ic_avatar).layoutParams = this
            }
        }

        private fun updateSelectionIcon(
            messageHistoryAdapter: MessageHistoryAdapter,
            messageHistoryViewHolder: MessageHistoryViewHolder,
            selected: Boolean
        ) {
            Glide.with(messageHistoryAdapter.context)
                .load(if (selected) R.drawable.ic_message_selected else R.drawable.ic_message_unselected)
                .into(messageHistoryViewHolder.view.findViewById<ImageView>(R.id.ic_select_message))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHistoryViewHolder {
        val view = View.inflate(context, R.layout.item_message_history, null)
        return MessageHistoryViewHolder(view)
    }

    override fun getItemCount(): Int = messageList.size

    override fun onBindViewHolder(holder: MessageHistoryViewHolder, position: Int) {
        holder.bindData(position)
    }

    fun setMessageList(list: List<MessageHistoryBean>) {
        messageList.clear()
        messageList.addAll(list)
        notifyDataSetChanged()
    }

    fun setDeleteVisible(visible: Boolean) {
        isClickDeleteButton = visible
        notifyDataSetChanged()
    }

    fun setSelectAll(selectAll: Boolean) {
        messageList.forEach { it.isSelected = selectAll }
        notifyDataSetChanged()
    }

    fun deleteSelectedItems() {
        // If nothing is selected the list is unchanged, but every row is still rebound.
        messageList.removeAll { it.isSelected }
        notifyDataSetChanged()
    }
}
