package com.pelralia.melmenex.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/**
 * @param visibleItemCount 屏幕上同一时间可见的 Item 数量，如 4.1f
 * @param dividerSpace 相邻 Item 之间的间距（单位 px），默认 0
 */
fun BindingAdapter.BindingViewHolder.setItemWidthForHorizontalList(
    recyclerView: RecyclerView,
    visibleItemCount: Float,
    dividerSpace: Int = 0
) {
    // 延迟执行，保证 RecyclerView 已完成 measure
    recyclerView.post {
        val parentWidth = recyclerView.width
        // A width of 0 means the list has not been laid out yet, so no width is set.
        if (parentWidth <= 0) return@post

        // dividerSpace is in px here. For example, width 1080 with 4.1 visible and a 10 px gap
        // gives 31 px of gaps and an item width of (1080-31)/4.1 = 255.85, truncated to 255.
        val totalGapPx = dividerSpace * (visibleItemCount - 1)
        val itemWidthInt = ((parentWidth - totalGapPx) / visibleItemCount).toInt()

        itemView.apply {
            val lp = layoutParams
            lp.width = itemWidthInt
            layoutParams = lp
        }
    }
}

/**
 * @param visibleItemCount 屏幕上同一时间可见的 Item 数量，如 4.1f
 * @param dividerSpace 相邻 Item 之间的间距（单位 dp），默认 0
 */
fun setItemWidthForHorizontalList(
    recyclerView: RecyclerView,
    view: View,
    visibleItemCount: Float,
    dividerSpace: Int = 0
) {
    // 延迟执行，保证 RecyclerView 已完成 measure
    recyclerView.post {
        val parentWidth = recyclerView.width
        if (parentWidth <= 0) return@post

        // dividerSpace is in dp here and is converted to px before the same formula is applied.
        val totalGapPx = dividerSpace.dp * (visibleItemCount - 1)
        val itemWidthInt = ((parentWidth - totalGapPx) / visibleItemCount).toInt()

        view.apply {
            val lp = layoutParams
            lp.width = itemWidthInt
            layoutParams = lp
        }
    }
}
