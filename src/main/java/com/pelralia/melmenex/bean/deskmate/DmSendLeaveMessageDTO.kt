/*
 * Bundles an optional emoji list with userCanLeaveWordCount, which has no default.
 */
package com.pelralia.melmenex.bean.deskmate

data class DmSendLeaveMessageDTO(
    val emojiList: List<DmMessageEmoji>? = null,
    val userCanLeaveWordCount: Int
)
