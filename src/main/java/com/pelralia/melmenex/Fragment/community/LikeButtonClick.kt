/*
 * Handles the like button on a row, where one work can get at most three likes.
 */
package com.pelralia.melmenex.Fragment.community

import android.view.View
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.view.CustomToast
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal class LikeButtonClick(
    private val model: CommunityProgresserList.Community,
    private val fragment: BaseCommunityFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        // At 3 or more, a toast is shown for 2000 ms and no praise request is made.
        if (model.userPraiseCount >= 3) {
            CustomToast.showToast(QDApplication.getContext(), "一个作品只能点3个赞", 2000)
        } else {
            // Below the limit, for example at 2, the fragment records another praise.
            fragment. praiseRecord(model)
        }
    }
}
