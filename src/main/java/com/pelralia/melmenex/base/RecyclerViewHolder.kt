/*
 * A ViewHolder that caches child views by id, so findViewById runs once per id per holder; the
 * setters all go through getView and that cache.
 */
package com.pelralia.melmenex.base

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用 ViewHolder：按 id 查找并缓存条目里的控件，提供常用的设置方法。
 */
class RecyclerViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        // The first lookup of an id searches the item view and stores the result; later calls for
        // the same id return the stored view.
        var view = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        // Callers must ask for the type the view with this id really has, because the cast to T is
        // unchecked.
        return view as T
    }

    fun getImageView(viewId: Int): ImageView = getView(viewId)

    fun setText(viewId: Int, text: CharSequence?) {
        getView<TextView>(viewId).text = text
    }

    fun setTextColor(viewId: Int, color: Int) {
        getView<TextView>(viewId).setTextColor(color)
    }

    /** 设置背景图片资源 */
    fun setBackground(viewId: Int, resId: Int) {
        getView<View>(viewId).setBackgroundResource(resId)
    }

    /** 设置 ImageView 的图片资源 */
    fun setImage(viewId: Int, resId: Int) {
        getImageView(viewId).setImageResource(resId)
    }

    fun setClickListener(viewId: Int, listener: View.OnClickListener?) {
        getView<View>(viewId).setOnClickListener(listener)
    }
}
