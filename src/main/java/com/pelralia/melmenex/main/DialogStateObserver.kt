/*
 * Passes only the showing flag and queue size from each dialog state to the fragment's
 * updateDialogState.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.viewmodel.ReadViewModel

/**
 * Dialog 状态观察者
 */
class DialogStateObserver(private val fragment: NewReadFragment) {
    suspend operator fun invoke(state: ReadViewModel.DialogState) {
        fragment.updateDialogState(state.isShowingDialog, state.dialogQueueSize)
    }
}
