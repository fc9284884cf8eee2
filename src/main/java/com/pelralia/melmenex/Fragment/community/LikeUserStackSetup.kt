/*
 * Configures the nested adapter that shows the stacked liker avatars. It registers
 * item_like_user_stack for PraiseBean and binds each item with LikeUserAvatarBind.
 */
package com.pelralia.melmenex.Fragment.community

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.PraiseBean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

/**
 * 社区
 */
internal object LikeUserStackSetup :
    Lambda<Unit>(2), Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // The adapter keeps interface and class types in separate pools, so PraiseBean is checked
        // at runtime to choose the pool. The RecyclerView argument is unused.
        if (PraiseBean::class.java.isInterface) {
            setup.interfacePool[Reflection.typeOf(PraiseBean::class.java)] =
                LikeUserStackInterfaceLayout(R.layout.item_like_user_stack)
        } else {
            setup.typePool[Reflection.typeOf(PraiseBean::class.java)] =
                LikeUserStackClassLayout(R.layout.item_like_user_stack)
        }
        // Each bound item then loads its avatar.
        setup.onBind(LikeUserAvatarBind)
    }
}
