/*
 * Binds one community row by reading its model as a Community entry and passing holder and model
 * to the fragment's shared layout binder first, then to its onRvBind hook.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.CommunityProgresserList
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal class CommunityRowBind(private val fragment: BaseCommunityFragment) :
    Lambda<Unit>(1), Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val model = onBind.getModel<CommunityProgresserList.Community>()
        fragment.bindCommonLayout(onBind, model)
        fragment.onRvBind(onBind, model)

    }
}
