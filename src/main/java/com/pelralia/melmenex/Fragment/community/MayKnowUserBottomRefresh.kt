/*
 * Loads the may-know users into a refresh layout on a background dispatcher, tied to the
 * fragment's lifecycle and started only while it is resumed.
 */
package com.pelralia.melmenex.Fragment.community

import androidx.lifecycle.lifecycleScope
import com.drake.brv.PageRefreshLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MayKnowUserBottomRefresh(
    private val job: Ref.ObjectRef<Job?>,
    private val fragment: NewCommunityFragment
) : (PageRefreshLayout) -> Unit {
    override fun invoke(layout: PageRefreshLayout) {
        // Keeps the launched job so the caller can cancel it later
        job.element = fragment.lifecycleScope.launchWhenResumed {
            // Moves the load off the main thread.
            withContext(Dispatchers.Default) {
                loadMayKnowUsers(fragment, layout)
            }
        }
    }
}
