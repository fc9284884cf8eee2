/*
 * Pages through lists of emoticons, with each page holding a nested three-column grid driven by
 * its own EmoticonItemBottomDialogAdapter, cached by page index. A single selection is kept across
 * all pages. Any grid click reaches handleEmoticonClick, which toggles the selection, sends the
 * audio to audioRequestHandler, refreshes the affected grids and reports the result, which is null
 * when cleared.
 */
package com.pelralia.melmenex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.melmenex.bean.deskmate.DmMessageEmoji
import com.pelralia.melmenex.databinding.ItemEmoticonPageBottomDialogBinding

class EmoticonPageBottomDialogAdapter(
    private val pages: List<List<DmMessageEmoji>>,
    private val onEmoticonClick: (DmMessageEmoji?) -> Unit,
    private val audioRequestHandler: (String) -> Unit
) : RecyclerView.Adapter<EmoticonPageBottomDialogAdapter.PageViewHolder>() {
    // 维护一个全局的选中状态
    var selectedEmoticon: DmMessageEmoji? = null
    /**
     * Maps a page index to the grid adapter last attached for that page, and findAdapter uses it
     * to reach pages that are not being bound. Rebinding a page with a new adapter overwrites its
     * entry.
     */
    private val gridAdapters = mutableMapOf<Int, EmoticonItemBottomDialogAdapter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = ItemEmoticonPageBottomDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val pageEmoticons = pages[position]
        // 复用或创建网格适配器
        val adapter = (holder.binding.rvEmoticonPage.adapter as? EmoticonItemBottomDialogAdapter)?.takeIf { gridAdapters[position] === it }
            ?: EmoticonItemBottomDialogAdapter(pageEmoticons) { emoji ->
                handleEmoticonClick(emoji)
            }.also {
                // This branch runs only when the holder's current adapter is not the one cached
                // for this position, since a recycled holder may carry another page's grid.
                holder.binding.rvEmoticonPage.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                holder.binding.rvEmoticonPage.adapter = it
                gridAdapters[position] = it
            }
        // Reapplies the selection on every bind, because the selection may have changed while this
        // page was off screen.
        adapter.updateSelection(selectedEmoticon?.id)
    }

    private fun handleEmoticonClick(clickedEmoticon: DmMessageEmoji) {
        // 点击逻辑处理
        val audio = clickedEmoticon.audio ?: "" // 获取音频
        // Kept before the change so the old cell's page can be cleared afterwards.
        val previousEmoticon = selectedEmoticon
        // Clicking the selected emoticon again clears the selection and sends an empty string. Any
        // other click sends its audio, which is also empty when audio is null.
        if (previousEmoticon?.id == clickedEmoticon.id) { // 取消选中
            audioRequestHandler("")
            selectedEmoticon = null
        } else { // 切换选中
            audioRequestHandler(audio)
            selectedEmoticon = clickedEmoticon
        }
        // 更新旧选中项和新选中项所在页面的选中状态
        findAdapter(previousEmoticon?.id)?.updateSelection(selectedEmoticon?.id)
        // The first call clears the old cell and this one highlights the new one. If both are on
        // the same page, that grid is updated twice with the same id.
        findAdapter(selectedEmoticon?.id)?.updateSelection(selectedEmoticon?.id)
        // 通知外部回调
        onEmoticonClick(selectedEmoticon)
    }

    // 根据表情ID查找所在页的适配器
    private fun findAdapter(emoticonId: Int?): EmoticonItemBottomDialogAdapter? {
        // Returns the adapter of the first page containing the id. It returns null for a null id,
        // an id on no page, or a page never bound.
        return emoticonId?.let { id ->
            val pageIndex = pages.indexOfFirst { page -> page.any { it.id == id } }
            if (pageIndex != -1) gridAdapters[pageIndex] else null
        }
    }

    override fun getItemCount(): Int = pages.size

    inner class PageViewHolder(val binding: ItemEmoticonPageBottomDialogBinding) : RecyclerView.ViewHolder(binding.root)
}
