/*
 * Holds one chat message with optional text, audio and attached article; read, showArticleSelect,
 * isSystem and isCheck are vars, so they can change after construction.
 */
package com.pelralia.melmenex.bean.dog

import androidx.databinding.BaseObservable

data class AiChatMessage(
    val createTime: String? = null,
    val disableSend: Boolean,
    val id: Int = 0,
    val message: String? = null,
    val messageAudio: String? = null,
    var read: Boolean,
    val type: Int = 0,
    var showArticleSelect: Boolean,
    val hdAiArticleInfoDTO: AiArticleInfo? = null,
    val disableSendTips: String? = null,
    var isSystem: Boolean = false,
    var isCheck: Boolean = false
) : BaseObservable()
