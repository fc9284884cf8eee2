/*
 * Groups a dialog type, an optional article, an optional message list and an article-selection
 * flag.
 */
package com.pelralia.melmenex.bean.dog

data class AiChatSystemMessageInfo(
    val dialogType: Int,
    val hdAiArticleInfoDTO: AiArticleInfo? = null,
    val messages: List<AiChatMessage>? = null,
    val showArticleSelect: Boolean
)
