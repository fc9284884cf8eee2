/*
 * RecyclerView adapter that shows DNS test results and edits, in place, the mutable list it was
 * given. Each row is a vertical LinearLayout with three TextViews built in code. setItems replaces
 * all rows, insertItemAtTop prepends one, and updateItem replaces the row whose id matches.
 */
package com.lorrarex.lib.dns.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * DNS 测试结果列表：每行显示 url、状态文案、状态码、耗时和错误信息。
 */
class DnsTestResultAdapter(private val items: MutableList<DnsTestItem>) :
    RecyclerView.Adapter<DnsTestResultAdapter.ViewHolder>() {

    /**
     * The three TextViews are added when the row is created, so rebinding only changes their text.
     */
    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val tvUrl = TextView(root.context)
        val tvStatus = TextView(root.context)
        val tvDetail = TextView(root.context)

        init {
            root.addView(tvUrl)
            root.addView(tvStatus)
            root.addView(tvDetail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val pad = (8 * parent.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvUrl.text = item.url
        holder.tvStatus.text = item.statusText
        holder.tvDetail.text = buildString {
            // A missing HTTP code shows as "-".
            append("code: ").append(item.httpCode?.toString() ?: "-")
            append("  耗时: ").append(item.durationText())
            // The error line is appended only when an error is present.
            item.error?.let { append("\n").append(it) }
        }
    }

    override fun getItemCount(): Int = items.size

    // 整体替换列表
    fun setItems(list: List<DnsTestItem>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound, since the whole content may have changed.
        notifyDataSetChanged()
    }

    // 新结果插入到最上面
    fun insertItemAtTop(item: DnsTestItem) {
        items.add(0, item)
        notifyItemInserted(0)
    }

    // 按 id 更新对应的一行
    fun updateItem(item: DnsTestItem) {
        // Only the first row with a matching id is replaced; an unknown id changes nothing.
        val index = items.indexOfFirst { it.id == item.id }
        if (index >= 0) {
            items[index] = item
            notifyItemChanged(index)
        }
    }
}
