/*
 * Passes each recording state to the activity so it can update its recording UI.
 */
package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.viewmodel.AiChatViewModel

internal class RecordStateObserver(private val activity: DogAIChatActivity) {
    operator fun invoke(state: AiChatViewModel.RecordState) = activity.updateRecordingUI(state)
}
