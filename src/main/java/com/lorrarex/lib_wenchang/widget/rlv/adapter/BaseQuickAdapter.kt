/*
 * Single-layout RecyclerView adapter base that creates BaseViewHolder rows and leaves binding each
 * item to convert.
 */
package com.lorrarex.lib_wenchang.widget.rlv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrarex.lib_wenchang.widget.rlv.adapter.viewholder.BaseViewHolder

/**
 * 单布局列表适配器：每项用 layoutResId 建 view，由子类在 convert 里绑定数据。
 * context 在挂到 RecyclerView 之后可用。
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null,
) : RecyclerView.Adapter<VH>() {

    /**
     * Callers must notify the adapter after changing or replacing this list; nothing here does.
     */
    var data: MutableList<T> = data ?: mutableListOf()

    /**
     * Throws if read before attachment, since it is lateinit.
     */
    lateinit var context: Context
        private set

    protected abstract fun convert(holder: VH, item: T)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, data[position])

    override fun getItemCount(): Int = data.size
}
