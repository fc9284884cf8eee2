/*
 * Pairs a chat message with an article-selection flag, read from the JSON keys message and
 * showArticleSelect.
 */
package com.pelralia.melmenex.bean.dog

import com.google.gson.annotations.SerializedName

data class AiChatSendResponse(
    @SerializedName("message")
    val message: AiChatMessage,
    @SerializedName("showArticleSelect")
    val showArticleSelect: Boolean
)
