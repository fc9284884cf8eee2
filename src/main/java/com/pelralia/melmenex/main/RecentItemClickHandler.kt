/*
 * Handles a click on a recent-list row by reading its NewMore model and passing it to
 * handleTaskClick with true.
 */
package com.pelralia.melmenex.main

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.NewMore

internal class RecentItemClickHandler(
    private val fragment: NewReadFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<NewMore>()
        fragment.handleTaskClick(model, true)
    }


}
