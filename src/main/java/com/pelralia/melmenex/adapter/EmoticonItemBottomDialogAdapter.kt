/*
 * Shows one page of emoticons as a grid, where each cell has an icon and its voice text, and the
 * cell whose id matches the stored selection gets the selected background. A click only forwards
 * the emoticon to the callback and does not change the selection here. The owner decides the new
 * selection and passes it to updateSelection, which redraws just the previously and newly selected
 * cells.
 */
package com.pelralia.melmenex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.deskmate.DmMessageEmoji
import com.pelralia.melmenex.databinding.ItemEmoticonBottomDialogBinding

class EmoticonItemBottomDialogAdapter(
    private val pageEmoticons: List<DmMessageEmoji>,
    private val onEmoticonClick: (DmMessageEmoji) -> Unit // 点击回调
) : RecyclerView.Adapter<EmoticonItemBottomDialogAdapter.EmoticonViewHolder>() {

    /**
     * Holds the id of the highlighted emoticon, and null means nothing on this page is
     * highlighted. Only updateSelection changes it.
     */
    private var selectedEmoticonId: Int? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmoticonViewHolder {
        val binding = ItemEmoticonBottomDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmoticonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmoticonViewHolder, position: Int) {
        val emoji = pageEmoticons[position]

        Glide.with(holder.itemView.context).load(emoji.icon).into(holder.binding.ivEmoticon)
        holder.binding.tvText.text = emoji.voiceText
        // The background is set on every bind in both cases, so a recycled holder never keeps
        // another cell's highlight.
        val background = if (emoji.id == selectedEmoticonId) R.drawable.bg_emoticon_selected else R.drawable.bg_emoticon_unselected
        holder.binding.root.setBackgroundResource(background)
        // The listener is replaced on each bind and captures this position's emoji.
        holder.itemView.setOnClickListener { onEmoticonClick(emoji) }// 调用回调

    }

    fun updateSelection(newSelectedId: Int?) {
        val oldSelectedId = selectedEmoticonId
        selectedEmoticonId = newSelectedId
        // If an id is not on this page, indexOfFirst gives -1 and nothing is notified. For
        // example, moving from id 5 at index 1 to id 9 at index 4 refreshes cells 1 and 4.
        pageEmoticons.indexOfFirst { it.id == oldSelectedId }.takeIf { it != -1 }?.let { notifyItemChanged(it) }
        pageEmoticons.indexOfFirst { it.id == newSelectedId }.takeIf { it != -1 }?.let { notifyItemChanged(it) }
    }

    override fun getItemCount(): Int = pageEmoticons.size

    inner class EmoticonViewHolder(val binding: ItemEmoticonBottomDialogBinding) : RecyclerView.ViewHolder(binding.root)
}
