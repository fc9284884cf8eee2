/*
 * Answers the adapter's "has more" check from the fetched list's page info, ignoring the adapter
 * argument.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.CommunityProgresserList
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal class HasNextPageCheck(private val list: CommunityProgresserList) :
    Lambda<Boolean>(1), Function1<BindingAdapter, Boolean> {
    override fun invoke(it: BindingAdapter): Boolean {
        // Paging continues only while this page info reports a next page.
        return list.communityPageInfo.isHasNextPage
    }
}
