/*
 * Handles a tap on a row's follow-state icon. When relationType is 0, it opens the follow pop-up
 * anchored on that icon and sends the choice back through FollowChoiceCallback. Any other value
 * opens the author's user page.
 */
package com.pelralia.melmenex.Fragment.community

import android.widget.ImageView
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.utils.showFollowPop
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal class FollowStateClick(
    private val model: CommunityProgresserList.Community,
    private val ivState: ImageView,
    private val fragment: BaseCommunityFragment,
    private val holder: BindingAdapter.BindingViewHolder
) : Lambda<Unit>(1), Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        // Only 0 opens the pop-up; any other value, such as 1, takes the else branch.
        if (model.relationType == 0) {
            showFollowPop(
                ivState, model.relationType, FollowChoiceCallback(
                    fragment, model, holder
                )
            )
        } else {
            fragment.gotoUserActivity(holder)
        }
    }
}
