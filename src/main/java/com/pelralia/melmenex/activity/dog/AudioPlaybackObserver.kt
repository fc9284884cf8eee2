/*
 * Reacts to each audio playback state from the view model by keeping the chat list's checked row
 * in step with what is playing. Playing checks the row of the message last tapped, and
 * ChatCheckedListener then redraws that row's audio icon as animated. Completed and Stopped both
 * hand off to the activity's voice reset, while Idle and Error change nothing.
 */
package com.pelralia.melmenex.activity.dog

import android.util.Log

import com.pelralia.melmenex.viewmodel.AiChatViewModel

internal class AudioPlaybackObserver(private val activity: DogAIChatActivity) {
    operator fun invoke(state: AiChatViewModel.AudioPlaybackState) {
        Log.v(
            "AiChatViewModel",
            "audioPlaybackStateFlow: " + state + "  " + activity.chatBindingAdapter.checkedPosition.joinToString()
        )
        when (state) {
            AiChatViewModel.AudioPlaybackState.Idle,
            is AiChatViewModel.AudioPlaybackState.Error,
            -> Unit
            is AiChatViewModel.AudioPlaybackState.Playing ->
                if (activity.currentClickMessage != null) {
                    val index =
                        activity.chatBindingAdapter.models?.indexOf(activity.currentClickMessage)
                    // The adapter's models may be null, and indexOf gives -1 when the tapped
                    // message is no longer in the list; both cases skip the check.
                    if (index != null && index >= 0) {
                        Log.v(
                            "AiChatViewModel",
                            "setChecked on Playing: " + index + "  " + activity.chatBindingAdapter.checkedPosition.joinToString(),
                        )
                        activity.chatBindingAdapter.setChecked(index, true)
                    }
                }
            is AiChatViewModel.AudioPlaybackState.Completed ->
                activity.resetVoicePlay()
            is AiChatViewModel.AudioPlaybackState.Stopped ->
                activity.resetVoicePlay()
        }
    }
}
