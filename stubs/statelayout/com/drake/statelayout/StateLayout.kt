// Working replacement for StateLayout (drake, not served): a FrameLayout that shows its content or,
// in its place, an empty or error page inflated from the given (or StateConfig's) layouts.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Unlike drake's StateLayout, which also has a loading state and callbacks such as onError and
 * onLoading, this stub handles only empty, error and content, and calls back only for empty.
 */
open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stateViews = HashMap<Status, View>()
    private var contentView: View? = null

    @LayoutRes private var emptyLayout = View.NO_ID

    private var onEmpty: (View.(Any?) -> Unit)? = null

    fun setEmptyLayout(@LayoutRes layout: Int) {
        if (emptyLayout != layout) stateViews.remove(Status.EMPTY)?.let { removeView(it) }
        emptyLayout = layout
    }

    fun onEmpty(block: View.(Any?) -> Unit): StateLayout = apply { onEmpty = block }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (contentView == null && childCount > 0) contentView = getChildAt(0)
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun layoutOf(status: Status): Int = when (status) {
        Status.EMPTY -> if (emptyLayout != View.NO_ID) emptyLayout else StateConfig.emptyLayout
        // The error page always comes from StateConfig here, while drake's StateLayout also lets
        // each layout set its own error layout.
        Status.ERROR -> StateConfig.errorLayout
        Status.CONTENT -> View.NO_ID
    }

    private fun show(status: Status, tag: Any?) {
        if (contentView == null && childCount > 0) contentView = getChildAt(0)
        var shown: View? = null
        if (status != Status.CONTENT) {
            val layout = layoutOf(status)
            if (layout != View.NO_ID) {
                shown = stateViews[status] ?: LayoutInflater.from(context).inflate(layout, this, false).also {
                    stateViews[status] = it
                    addView(it)
                }
            }
        }
        // A state without a layout leaves the content on screen.
        val target = shown ?: contentView
        contentView?.visibility = if (target === contentView) View.VISIBLE else View.GONE
        for (v in stateViews.values) v.visibility = if (v === target) View.VISIBLE else View.GONE
        if (status == Status.EMPTY && shown != null) onEmpty?.invoke(shown, tag)
    }
}

private enum class Status {
    EMPTY, ERROR, CONTENT
}
