/*
 * Keeps the class-apply screen's state in one state flow and fills it from two use cases: a paged
 * message list from DmHomePageCase, and incoming and own apply lists from DmClassApplyUserCase.
 * Each fetch copies only its own fields, so results from separate calls do not overwrite each
 * other. Agree and reject pass the raw Result to the caller instead of changing state. Other
 * failures show a network-error tip.
 */
package com.pelralia.melmenex.viewmodel.dm

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.deskmate.DmLeaveMessage
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ClassApplyViewModel: BaseViewModel() {
    private val homePageCase = DmHomePageCase()
    private val applyModel = DmClassApplyUserCase()

    private val _applyUIState = MutableStateFlow(ClassApplyUIState())
    val applyUIState: MutableStateFlow<ClassApplyUIState> = _applyUIState

    fun getMessageList(pageNum: Int = 1) {
        request{
            val result = homePageCase.fetchDmMessageList(page = pageNum)
            result.onSuccess { pageModel ->
                val list = try {
                    // Converts the page's untyped list to JSON text and parses it back as
                    // DmLeaveMessage objects. A parse error gives an empty list, so the state
                    // still updates.
                    JSON.parseArray(
                        JSON.toJSONString(pageModel?.list),
                        DmLeaveMessage::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }
                // A null page model counts as having no next page.
                val hasNextPage = pageModel?.hasNextPage ?: false
                // Replaces messageList instead of appending, so the state holds only the requested
                // page.
                _applyUIState.update {
                    it.copy(
                        messageList = list,
                        pageNum = pageNum,
                        hasMoreData = hasNextPage
                    )
                }
            }.onFailure { exception ->
                _applyUIState.update {
                    // On failure the list is cleared and paging stops, but the requested page
                    // number is still recorded.
                    it.copy(
                        messageList = emptyList(),
                        pageNum = pageNum,
                        hasMoreData = false
                    )
                }
                tipsNetError(exception.message)
            }
        }
    }

    fun getApplyToBeDmMsgList() {
        request {
            val result = applyModel.fetchClassApplyInfo()
            result.onSuccess { list ->
                applyUIState.update { it.copy(applyList = list) }
            }.onFailure { exception ->
                tipsNetError(exception.message)
            }
        }
    }

    fun getMyApplyToBeDmMsgList() {
        request {
            val result = applyModel.fetchMyApplyInfo()
            result.onSuccess { list ->
                applyUIState.update { it.copy(myApplyList = list) }
            }.onFailure { exception ->
                tipsNetError(exception.message)
            }
        }
    }

    fun agreeApply(applyUserId: Int?, onResult: (Result<Any?>) -> Unit) {
        // A null id returns before any request, so onResult is never called.
        applyUserId ?: return
        request {
            val result = applyModel.agreeApply(applyUserId.toString())
            onResult(result)
        }
    }

    fun rejectApply(applyUserId: Int?, onResult: (Result<Any?>) -> Unit) {
        applyUserId ?: return
        request {
            val result = applyModel.rejectApply(applyUserId.toString())
            onResult(result)
        }
    }

    fun readMsg() {
        request {
            val result = applyModel.readMsg()
            // Success shows only a tip and leaves the UI state unchanged.
            result.onSuccess {
                tips("已读")
            }.onFailure { exception ->
                tipsNetError(exception.message)
            }
        }
    }

    fun selectTab(tab: ApplyTab) {
        // Choosing the tab that is already selected leaves the state untouched.
        if (_applyUIState.value.selectedTab != tab) {
            _applyUIState.update { it.copy(selectedTab = tab) }
        }
    }
}
