/*
 * Suspend callback handing each ResUIState it receives to the fragment's updateUIState, so all UI
 * changes happen in the fragment.
 */
package com.pelralia.melmenex.Fragment.main

import com.pelralia.melmenex.viewmodel.ResViewModel

internal class UiStateObserver(
    private val fragment: NewResFragment
) : suspend (ResViewModel.ResUIState) -> Unit {

    override suspend fun invoke(state: ResViewModel.ResUIState) {
        fragment.updateUIState(state)
    }
}
