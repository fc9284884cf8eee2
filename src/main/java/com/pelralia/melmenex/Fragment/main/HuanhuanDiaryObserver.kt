/*
 * Suspend callback that forwards each HuanhuanDiaryState it receives to the fragment's
 * updateHuanhuanDiaryState, holding the fragment for its lifetime.
 */
package com.pelralia.melmenex.Fragment.main

import com.pelralia.melmenex.viewmodel.ResViewModel

internal class HuanhuanDiaryObserver(
    private val fragment: NewResFragment
) : suspend (ResViewModel.HuanhuanDiaryState) -> Unit {

    override suspend fun invoke(value: ResViewModel.HuanhuanDiaryState) {
        fragment.updateHuanhuanDiaryState(value)
    }
}
