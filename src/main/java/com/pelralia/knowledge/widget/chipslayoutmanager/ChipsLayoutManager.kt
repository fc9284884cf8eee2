/*
 * Lays items out left to right in rows and scrolls them vertically, with every item attached at
 * once. onLayoutChildren measures items in adapter order and closes a row when the next item won't
 * fit, when the row already holds maxViewsInRow items, or when rowBreaker returns true. placeRow
 * then writes each item's final rectangle into frames. Children sit at their frame minus
 * scrollOffset, which scrollVerticallyBy and scrollToPosition change.
 */
package com.pelralia.knowledge.widget.chipslayoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView

/**
 * 流式排版的 LayoutManager（阅读详情里一个字 / 词一个条目）：条目从左到右排，放不下、达到每行最多个数
 * 或 rowBreaker 对该条目返回 true（如词尾换行）时换行；行内按 childGravity 竖直对齐。
 * rowStrategy 为 1 时把行内剩余空间平均分到条目之间（withLastRow 决定最后一行是否也这样分）。
 * 所有条目一次排好，竖直滚动。
 */
class ChipsLayoutManager private constructor(private val builder: Builder) : RecyclerView.LayoutManager() {

    /**
     * Each item's rectangle by adapter position, before scrollOffset is subtracted; it is rebuilt
     * on every layout.
     */
    private val frames = ArrayList<Rect>()
    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = builder.scrollingEnabled

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        frames.clear()
        if (itemCount == 0) {
            contentHeight = 0
            scrollOffset = 0
            return
        }
        val left = paddingLeft
        val right = width - paddingRight
        val row = ArrayList<Pair<Int, Rect>>()
        var x = left
        var y = paddingTop
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // Checked before the current item is added, so with maxViewsInRow 3 the fourth item
            // starts a new row. A value of 1 or less gives one item per row.
            val full = row.size >= builder.maxViewsInRow
            // The isNotEmpty check lets an item wider than the row start a row alone rather than
            // closing an empty one.
            if (row.isNotEmpty() && (x + w > right || full)) {
                y += placeRow(row, left, right, y, isLastRow = false)
                row.clear()
                x = left
            }
            row.add(i to Rect(x, 0, x + w, h))
            x += w
            if (builder.rowBreaker?.invoke(i) == true) {
                // The row counts as the last row only when the breaking item is the final one, so
                // withLastRow still applies to it.
                y += placeRow(row, left, right, y, isLastRow = i == itemCount - 1)
                row.clear()
                x = left
            }
        }
        if (row.isNotEmpty()) {
            y += placeRow(row, left, right, y, isLastRow = true)
        }
        contentHeight = y + paddingBottom
        // Keeps the old offset within the new range; for example, content 900 high in a 1000 high
        // view forces the offset to 0.
        scrollOffset = scrollOffset.coerceIn(0, maxOf(0, contentHeight - height))
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val frame = frames[getPosition(view)]
            layoutDecoratedWithMargins(view, frame.left, frame.top - scrollOffset, frame.right, frame.bottom - scrollOffset)
        }
    }

    /** 排好一行，返回行高 */
    private fun placeRow(row: List<Pair<Int, Rect>>, left: Int, right: Int, top: Int, isLastRow: Boolean): Int {
        // Gap example: right minus left is 1000 and the items end at 880, with four items. Then
        // gap = 120 / 3 = 40 and the shifts are 0, 40, 80 and 120, so the last item ends at
        // exactly 1000. Any remainder of the division stays at the right edge.
        val rowHeight = row.maxOf { it.second.height() }
        val used = row.last().second.right - left
        // Needs two or more items, so the division never hits zero. An item only joins a non-empty
        // row when it fits, so gap is never negative.
        val spread = builder.rowStrategy == 1 && row.size > 1 && (!isLastRow || builder.withLastRow)
        val gap = if (spread) (right - left - used) / (row.size - 1) else 0
        // TOP gives an offset of 0, BOTTOM gives the height difference, and any other vertical
        // gravity centres the item; for example, a 40 high item in a 60 high row moves down 10.
        row.forEachIndexed { index, (position, r) ->
            val dy = when (builder.childGravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> 0
                Gravity.BOTTOM -> rowHeight - r.height()
                else -> (rowHeight - r.height()) / 2
            }
            val dx = gap * index
            while (frames.size <= position) frames.add(Rect())
            frames[position].set(r.left + dx, top + dy, r.right + dx, top + dy + r.height())
        }
        return rowHeight
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val max = maxOf(0, contentHeight - height)
        // Clamped move: with offset 100, max 300 and dy 250, consumed is 200. Returning less than
        // dy tells RecyclerView that the edge was hit.
        val consumed = (scrollOffset + dy).coerceIn(0, max) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = contentHeight

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height

    override fun scrollToPosition(position: Int) {
        // Does nothing until a layout has filled frames. The next layout clamps the offset, so a
        // position near the end stops at the bottom.
        frames.getOrNull(position)?.let {
            scrollOffset = it.top
            requestLayout()
        }
    }

    class Builder internal constructor() {
        internal var childGravity: Int = Gravity.TOP
        internal var scrollingEnabled: Boolean = true
        internal var maxViewsInRow: Int = Int.MAX_VALUE
        internal var rowBreaker: ((Int) -> Boolean)? = null
        internal var orientation: Int = 1
        internal var rowStrategy: Int = 0
        internal var withLastRow: Boolean = false

        /** 行内条目的竖直对齐 (Gravity.TOP / CENTER_VERTICAL / BOTTOM) */
        fun setChildGravity(gravity: Int) = apply { childGravity = gravity }

        fun setScrollingEnabled(enabled: Boolean) = apply { scrollingEnabled = enabled }

        /** 每行最多几个条目 */
        fun setMaxViewsInRow(max: Int) = apply { maxViewsInRow = max }

        /** 对某个条目返回 true 时，该条目之后换行 */
        fun setRowBreaker(breaker: (position: Int) -> Boolean) = apply { rowBreaker = breaker }

        /** 排列方向，只支持横向排行 (1) */
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

        /** 0 靠左排；1 把行内剩余空间平分到条目之间 */
        fun setRowStrategy(strategy: Int) = apply { rowStrategy = strategy }

        /** rowStrategy 是否也用于最后一行 */
        fun withLastRow(withLastRow: Boolean) = apply { this.withLastRow = withLastRow }

        fun build(): ChipsLayoutManager = ChipsLayoutManager(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
