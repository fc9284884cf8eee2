/*
 * Error callback for a refresh that reports the refresh as failed and decides whether to show the
 * error page.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.utils.bindingAdapter
import com.pelralia.melmenex.databinding.FragmentCommunityExampleBinding

internal class RefreshErrorHandler(
    private val binding: FragmentCommunityExampleBinding,
    private val fragment: BaseCommunityFragment) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        // Ends the refresh on every error, even when loaded rows stay on screen.
        binding.page.finishRefresh(false)
        // Only show the error page when there is nothing to display
        if (fragment.binding.rv.bindingAdapter.modelCount == 0) {
            binding.page.showError()
        }
    }
}
