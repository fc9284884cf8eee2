/*
 * Recording-stop callable: it sets the record state to Stopped unless the state is already Stopped
 * or a Success, so a recognition result that arrived first is not overwritten.
 */
package com.pelralia.melmenex.viewmodel

class RecordStopAction(private val viewModel: AiChatViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.recordState.value != AiChatViewModel.RecordState.Stopped
            && viewModel.recordState.value !is AiChatViewModel.RecordState.Success
        ) {
            viewModel.recordState.value = AiChatViewModel.RecordState.Stopped
        }
    }
}
