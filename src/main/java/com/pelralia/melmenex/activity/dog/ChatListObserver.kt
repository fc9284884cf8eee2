/*
 * Forwards each emitted message list to the activity, which redraws the chat list.
 */
package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.bean.dog.AiChatMessage

internal class ChatListObserver(private val activity: DogAIChatActivity) {
    operator fun invoke(list: List<AiChatMessage>) = activity.updateChatList(list)
}
