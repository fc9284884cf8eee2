/*
 * Invoked with a refresh layout, it requests praise records for a fixed sound record id and the
 * layout's page index, then either appends them or finishes the page as failed after a network
 * error tip.
 */
package com.pelralia.melmenex.Fragment.community

import androidx.lifecycle.lifecycleScope
import com.drake.brv.PageRefreshLayout
import com.pelralia.melmenex.utils.tipsNetError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Loads one page of the praise list off the main thread and shows it on the main thread.
 * The launched job is stored in [job].
 */
class PraiseListLoader(
    private val job: Ref.ObjectRef<Job>,
    private val fragment: BaseCommunityFragment,
    private val soundRecordId: Int
) : (PageRefreshLayout) -> Unit {
    override fun invoke(page: PageRefreshLayout) {
        // launchWhenResumed suspends the block while the lifecycle is below RESUMED; the new Job
        // overwrites the shared Ref so its holders can cancel the latest load.
        job.element = fragment.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                fragment.viewModel.getPraiseList(soundRecordId, page.index)
                    .also {
                        if (it.isSuccess) {
                            val praiseListModel = it.getOrThrow()
                            // Skips the UI update when the job was cancelled during the request.
                            if (isActive) withContext(Dispatchers.Main) {
                                addPraiseData(praiseListModel, page)
                            }
                        }
                    }.onFailure {
                        // Runs on Dispatchers.Default; only page.finish(false) switches to Main.
                        tipsNetError(it.message)
                        withContext(Dispatchers.Main) { page.finish(false) }
                    }
            }
        }
    }

}
