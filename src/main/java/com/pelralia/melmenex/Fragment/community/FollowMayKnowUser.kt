/*
 * Passes the user id and type to the view model's followUser, then shows a success tip, or the
 * exception message as a network-error tip.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.bean.MayKnowUserBean
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError

/**
 * 关注或取消关注「可能认识的人」
 */
internal suspend fun NewCommunityFragment.followMayKnowUser(bean: MayKnowUserBean, type: Int) {
    mViewModel.followUser(bean.userId, type).run {
        if (isSuccess) {
            tips("操作成功")
        }
        exceptionOrNull()?.let {
            it.message.tipsNetError()
        }
    }
}
