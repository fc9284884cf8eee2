/*
 * Recording-start callable: it clears any previous recognized text, then marks the record state as
 * Recording.
 */
package com.pelralia.melmenex.viewmodel

class RecordStartAction(private val viewModel: AiChatViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.currentRecognizeText = null
        viewModel.recordState.value = AiChatViewModel.RecordState.Recording
    }
}
