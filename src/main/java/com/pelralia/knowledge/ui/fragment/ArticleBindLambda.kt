/*
 * Forwards each bound view holder to MainFragment's articleItem, run with the fragment as
 * receiver.
 */
package com.pelralia.knowledge.ui.fragment

import com.drake.brv.BindingAdapter

private class ArticleBindLambda(
    private val fragment: MainFragment,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) = fragment.run { articleItem(onBind) }
}
