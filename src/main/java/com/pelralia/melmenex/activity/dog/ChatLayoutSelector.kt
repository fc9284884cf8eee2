/*
 * Chooses each row's layout: type 1 gets the sent layout, and every other type gets the received
 * one.
 */
package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.AiChatMessage

internal object ChatLayoutSelector {
    operator fun invoke(model: Any, position: Int): Int {
        val item = model as AiChatMessage
        return if (item.type == 1) R.layout.item_dm_chat_send else R.layout.item_dm_chat_received
    }
}
