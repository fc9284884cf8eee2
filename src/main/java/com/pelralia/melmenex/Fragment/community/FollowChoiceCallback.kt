/*
 * Carries the choice made in the follow pop-up to the fragment's relation handler, along with the
 * captured row model and holder.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.CommunityProgresserList
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal class FollowChoiceCallback(
    private val fragment: BaseCommunityFragment,
    private val model: CommunityProgresserList.Community,
    private val holder: BindingAdapter.BindingViewHolder
) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // modelPosition is read when the choice arrives, not when the callback was built, so the
        // row's current index is used.
        fragment.handleRelateChange(it, model, holder.modelPosition)
    }
}
