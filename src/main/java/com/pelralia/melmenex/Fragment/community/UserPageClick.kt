/*
 * Opens the author's user page when a row's click target is tapped. The position argument is
 * ignored, since the holder identifies the row.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal class UserPageClick(private val fragment: BaseCommunityFragment) :
    Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int,Unit> {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, position: Int) {

        fragment.gotoUserActivity(onClick)
    }
}
