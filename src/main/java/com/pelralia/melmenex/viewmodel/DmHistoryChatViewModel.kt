/*
 * Loads and clears AI chat history through AIChatUserCase inside BaseViewModel's request block,
 * then posts the result to one shared LiveData. A successful fetch posts the returned list, and a
 * successful clear posts an empty list. A failure shows the exception message through tipsNetError
 * and leaves the LiveData unchanged.
 */
package com.pelralia.melmenex.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.dog.AiChatMessage
import com.pelralia.melmenex.utils.tipsNetError

class DmHistoryChatViewModel : BaseViewModel() {
    private val TAG = "DmHistoryChatViewModel"
    private val userCase = AIChatUserCase()

    // 聊天消息列表
    val chatHistoryLiveData = UnPeekLiveData<List<AiChatMessage>>()


    /**
     * 获取聊天历史记录
     */
    fun getChatHistory() {
        request {
            val result = userCase.getChatHistory()
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                chatHistoryLiveData.postValue(result.getOrThrow())
            }
            // This is non-null only for a failed result, and its message may be null.
            result.exceptionOrNull()?.let {
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 清空聊天历史记录
     */
    fun clearHistory() {
        request {
            val result = userCase.clearHistory()
            if (result.isSuccess) {
                // 清空成功后，更新chatHistoryLiveData为空列表
                chatHistoryLiveData.postValue(emptyList())
            }
            result.exceptionOrNull()?.let {
                tipsNetError(it.message)
            }
        }
    }
}
