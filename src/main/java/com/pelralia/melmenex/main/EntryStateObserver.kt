/*
 * Forwards each entry state unchanged to the fragment's updateEntryState through a suspend invoke.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.viewmodel.ReadViewModel

/**
 * Entry 状态观察者
 */
class EntryStateObserver(private val fragment: NewReadFragment) {
    suspend operator fun invoke(state: ReadViewModel.EntryState) {
        fragment.updateEntryState(state)
    }
}
