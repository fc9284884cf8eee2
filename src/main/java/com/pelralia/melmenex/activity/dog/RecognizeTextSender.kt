/*
 * Sends the activity's recognized text, or an empty string if there is none, to the view model
 * together with the given string.
 */
package com.pelralia.melmenex.activity.dog

internal class RecognizeTextSender(private val activity: DogAIChatActivity) {
    operator fun invoke(it: String) {
        activity.mViewModel.sendAiChatMessage(activity.currentRecognizeText ?: "", it)
    }
}
