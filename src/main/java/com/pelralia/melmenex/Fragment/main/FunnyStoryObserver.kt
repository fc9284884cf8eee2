/*
 * Suspend callback that forwards each FunnyStoryState it receives to the fragment's
 * updateFunnyStoryState, holding the fragment for its lifetime.
 */
package com.pelralia.melmenex.Fragment.main

import com.pelralia.melmenex.viewmodel.ResViewModel

internal class FunnyStoryObserver(
    private val fragment: NewResFragment
) : suspend (ResViewModel.FunnyStoryState) -> Unit {

    override suspend fun invoke(value: ResViewModel.FunnyStoryState) {
        fragment.updateFunnyStoryState(value)
    }
}
