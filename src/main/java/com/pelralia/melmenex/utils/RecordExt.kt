/*
 * Shows a bottom sheet listing who praised a sound record, with pages loaded on demand. Each page
 * load fetches in the background and delivers parsed items on Main. Dismissing the sheet calls
 * onDismiss and cancels the latest load job.
 */
package com.pelralia.melmenex.utils

import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.onDismiss
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.activity.RecordActivity
import com.pelralia.melmenex.bean.PraiseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

fun RecordActivity.showPraiseBottom(
    soundRecordId: Int,
    onDismiss: () -> Unit
): BottomDialog? {
    // Shared between the page loader and the dismiss callback
    var job: Job? = null
    return showLikeBottom(onItemClick = {
        if (it.userId != null) {
            // Tapping an entry with a null userId does nothing.
            OldUserActivity.showUserInfoActivity(this, it.userId, true, true)
        }
    }) { page ->
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                viewModel.getPraiseList(soundRecordId, page.index)
                    .onSuccess {
                        // Skips delivery when the job was cancelled by a dismissal while the
                        // request was in flight.
                        if (isActive) {
                            withContext(Dispatchers.Main) {
                                // The JSON round trip converts the list's elements into
                                // PraiseBean, and hasNextPage tells the page whether more can
                                // load.
                                page.addData(
                                    JSON.parseArray(
                                        JSON.toJSONString(it.list),
                                        PraiseBean::class.java
                                    )
                                ) {
                                    it.hasNextPage
                                }
                            }
                        }
                    }.onFailure {
                        tipsNetError(it.message)
                        // Ends the page as failed so the list stops waiting for data.
                        withContext(Dispatchers.Main) { page.finish(false) }
                    }
            }
        }.also {
            // Each new page load overwrites this, so only the most recent job is cancelled on
            // dismiss.
            job = it
        }
    }?.onDismiss {
        onDismiss()
        job?.cancel()
        job = null
    }
}
