/*
 * A generic RecyclerView adapter that keeps a list of items and leaves layout choice and binding
 * to subclasses. onCreateViewHolder inflates the layout getItemLayoutId returns for the view type,
 * wraps it in a RecyclerViewHolder built with the constructor's context, and gives each created
 * view one click handler. onBindViewHolder passes the item at the bound position to bindData, and
 * setData swaps the list and rebinds every row.
 */
package com.pelralia.melmenex.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用列表适配器：子类给出条目布局 getItemLayoutId() 并在 bindData() 中绑定数据。
 * 适配器直接持有传入的列表（不复制），调用方改动列表后 notifyDataSetChanged() 即可。
 * 条目点击回调的是条目在适配器中的位置。
 */
abstract class BaseRecyclerAdapter<T>(
    private val context: Context,
    list: List<T>?
) : RecyclerView.Adapter<RecyclerViewHolder>() {

    /**
     * A null list becomes an empty ArrayList, so getItemCount returns 0 instead of failing.
     */
    private var data: List<T> = list ?: ArrayList()

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(itemView: View, pos: Int)
    }

    abstract fun getItemLayoutId(viewType: Int): Int

    abstract fun bindData(holder: RecyclerViewHolder, position: Int, item: T)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun getData(): List<T> = data

    /** 换成新的列表并刷新 */
    fun setData(list: List<T>?) {
        data = list ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayoutId(viewType), parent, false)
        val holder = RecyclerViewHolder(context, view)
        view.setOnClickListener {
            // The position is read at click time, not at creation, because a holder is reused for
            // other rows; NO_POSITION, returned for instance once the item has been removed, is
            // skipped so the listener never gets -1.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(view, pos)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        bindData(holder, position, data[position])
    }

    override fun getItemCount(): Int = data.size
}
