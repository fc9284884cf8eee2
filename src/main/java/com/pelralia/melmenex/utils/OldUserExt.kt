/*
 * Opens a bottom sheet that lists the users who praised one sound record, loading it one page at a
 * time. Tapping an entry that has a user id opens that user's info screen. Each page request runs
 * in a coroutine tied to the activity lifecycle, and dismissing the dialog cancels the latest
 * request.
 */
package com.pelralia.melmenex.utils

import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.drake.brv.PageRefreshLayout
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.onDismiss
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.bean.PraiseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

fun OldUserActivity.showPraiseBottom(
    soundRecordId: Int,
): BottomDialog? {
    // Holds only the most recent page request, since each page load replaces it, so dismissing
    // cancels only that one.
    var job: Job? = null
    return showLikeBottom({
        if (it.userId != null) {
            OldUserActivity.showUserInfoActivity(this@showPraiseBottom, it.userId, true, true)
        }
    }, { page ->
        job = lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                viewModel.getPraiseList(soundRecordId, page.index).onSuccess { pageModel ->
                    if (isActive) {
                        withContext(Dispatchers.Main) {
                            // The list goes through JSON and back to turn its elements into
                            // PraiseBean, and the lambda tells the page whether more pages follow.
                            page.addData(
                                JSON.parseArray(
                                    JSON.toJSONString(pageModel.list),
                                    PraiseBean::class.java
                                )
                            ) { pageModel.hasNextPage }
                        }
                    }
                }.onFailure {
                    tipsNetError(it.message)
                    // Ends the loading state as failed so the list stops waiting for this page.
                    withContext(Dispatchers.Main) { page.finish(false) }
                }
            }
        }
    })?.onDismiss {
        job?.cancel()
        job = null
    }
}
