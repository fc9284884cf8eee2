// Working replacement for BRV (not served): a paging refresh layout over the served SmartRefresh 2.x
// layout. It wraps its content in a StateLayout, counts the page index, and hands each page of data
// to the list's BindingAdapter (addData).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    companion object {
        /** The index of the first page. */
        var startIndex = 1
    }

    /** The page to load next; back at [startIndex] on every refresh. */
    var index = startIndex
        @JvmName("getPageIndex") get
        @JvmName("setPageIndex") set

    fun getIndex(): Int = index

    fun setIndex(index: Int) {
        this.index = index
    }

    /** Whether data has been shown once. */
    var loaded = false

    var stateLayout: StateLayout? = null
        private set

    /** The list addData fills (the first RecyclerView inside). */
    var rv: RecyclerView? = null

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener {
            index = startIndex
            refreshBlock?.invoke(this)
        }
        setOnLoadMoreListener {
            (loadMoreBlock ?: refreshBlock)?.invoke(this)
        }
    }

    override fun onFinishInflate() {
        // The content (the child that is no refresh header/footer) goes into a StateLayout.
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            if (content is StateLayout) {
                stateLayout = content
            } else {
                val at = indexOfChild(content)
                val params = content.layoutParams
                removeViewAt(at)
                val state = StateLayout(context)
                state.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(state, at, params)
                stateLayout = state
            }
            rv = findRecyclerView(content)
        }
        super.onFinishInflate()
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /** Without it, loading more runs the onRefresh block (with the next index). */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout {
        stateLayout?.onEmpty(block)
        return this
    }

    /** Reloads from the first page: pulls down when data is shown, else loads at once. */
    fun refresh() {
        if (loaded) {
            autoRefresh()
        } else {
            index = startIndex
            refreshBlock?.invoke(this)
        }
    }

    fun showEmpty(tag: Any? = null) {
        stateLayout?.showEmpty(tag)
        finish(true, false)
    }

    /** Shows the error page unless data is already shown ([force] shows it anyway). */
    fun showError(tag: Any? = null, force: Boolean = false) {
        if (force || !loaded) stateLayout?.showError(tag)
        finish(false)
    }

    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        stateLayout?.showContent(tag)
        finish(true, hasMore)
    }

    /** Ends the running refresh or load-more; [hasMore] false shows there is no more data. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (success) loaded = true
        when (state) {
            RefreshState.Refreshing, RefreshState.RefreshFinish ->
                if (hasMore) finishRefresh(success) else finishRefreshWithNoMoreData()
            RefreshState.Loading, RefreshState.LoadFinish ->
                if (hasMore) finishLoadMore(success) else finishLoadMoreWithNoMoreData()
            else -> setNoMoreData(!hasMore)
        }
    }

    /**
     * Puts one page of data into the list: on the first page ([index] == [startIndex]) it replaces
     * the models (an empty page shows the empty state), later pages are appended. Then [index]
     * moves on and [hasMore] tells whether another page can be loaded.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.bindingAdapter
            ?: throw NullPointerException("PageRefreshLayout has no RecyclerView with a BindingAdapter")
        val firstPage = index == startIndex
        if (firstPage) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        val more = target.hasMore()
        index += 1
        if (firstPage) showContent(more) else finish(true, more)
    }
}
