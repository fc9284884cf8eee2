/*
 * Sends a follow-type change for a row's author. On success, it shows a toast, refreshes the
 * social info and updates the row.
 */
package com.pelralia.melmenex.Fragment.community

import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 社区
 */
internal suspend fun requestRelateChange(
    fragment: BaseCommunityFragment,
    model: CommunityProgresserList.Community,
    type: Int,
    modelPosition: Int,

    ) {
    val result = fragment.viewModel.followUser(model.userId, type)
    if (result.isSuccess) {
        // These UI steps run on the Main dispatcher, whichever dispatcher the request finished on.
        withContext(Dispatchers.Main) {
            tips("操作成功")
            fragment.viewModel.getSocialInfo()
            fragment. onRelateChange(type, model, modelPosition)
        }
    }
    // A failed result shows its message as a network error. Success and failure exclude each
    // other, so only one branch runs.
    result.exceptionOrNull()?.let {
        tipsNetError(it.message)
    }
}
