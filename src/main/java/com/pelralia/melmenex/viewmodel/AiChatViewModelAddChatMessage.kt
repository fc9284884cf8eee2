/*
 * Appends chat messages to the view model's list and then settles the record state. Non-reply
 * messages are added in one batch. Reply messages are added one at a time, so some of them appear
 * after a waiting delay. Afterwards the state returns to Idle unless recording is in progress.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.dog.AiChatMessage
import kotlinx.coroutines.delay

suspend fun AiChatViewModel.addChatMessageLoop(
    messages: List<AiChatMessage>,
    isReply: Boolean,
    isSystemMessage: Boolean
) {
    for (message in messages) {
        message.isSystem = isSystemMessage
    }
    if (!isReply) {
        _chatMessages.value = _chatMessages.value.toMutableList().apply {
            addAll(messages)
        }
    } else {
        for (message in messages) {
            // Messages of type 1 are shown immediately, others after a waiting delay
            if (message.type != 1) {
                recordState.value = AiChatViewModel.RecordState.Waiting
                delay(audioWaitDelayTime)
            }
            _chatMessages.value = _chatMessages.value.toMutableList().apply {
                add(message)
            }
        }
    }

    if (recordState.value != AiChatViewModel.RecordState.Recording) {
        recordState.value = AiChatViewModel.RecordState.Idle
    }
    // With findLast, the tips of the last disabling message win. Disabled is set after Idle, so it
    // overrides it.
    val target = messages.findLast { it.disableSend }
    target?.also {
        recordState.value = AiChatViewModel.RecordState.Disabled(
            it.disableSendTips,
            isSystemMessage
        )
    }
}
