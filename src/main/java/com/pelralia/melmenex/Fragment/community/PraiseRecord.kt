/*
 * Sends a praise for a sound record, then on the main thread copies the returned praise list and
 * counts into the given item; failures only show a network error tip.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.utils.bindingAdapter
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun praiseRecord(
    fragment: BaseCommunityFragment,
    soundRecordId: Int,
    model: CommunityProgresserList.Community) {
    fragment.viewModel.praiseRecord(soundRecordId).onSuccess {
        withContext(Dispatchers.Main) {
            model.praiseList = it.praiseList
            model.praiseCount = it.totalPraiseCount
            model.userPraiseCount = it.userPraiseCount
            // Rebinds every row, as the item's position is not passed in.
            fragment.binding.rv.bindingAdapter.notifyDataSetChanged()
        }
    }
        .onFailure {
            tipsNetError(it.message)
        }
}
