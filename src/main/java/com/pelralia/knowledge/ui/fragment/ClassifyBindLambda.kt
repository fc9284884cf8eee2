package com.pelralia.knowledge.ui.fragment

import com.drake.brv.BindingAdapter

private class ClassifyBindLambda(
    private val fragment: MainFragment,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Binds a top classify row by calling the fragment's topClassify with the fragment as
     * receiver.
     */
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) = fragment.run { topClassify(onBind) }
}
