/*
 * Immutable snapshot of the selected tab, three nullable lists and paging fields; since every
 * field is a val, a new state comes only through copy.
 */
package com.pelralia.melmenex.viewmodel.dm

import com.pelralia.melmenex.bean.deskmate.ApplyToBeMsg
import com.pelralia.melmenex.bean.deskmate.DmLeaveMessage

/**
 * Defaults start on MESSAGE_LIST at page 1 with empty lists, and hasMoreData is true until set
 * otherwise.
 */
data class ClassApplyUIState(
    val selectedTab: ApplyTab = ApplyTab.MESSAGE_LIST,
    val applyList: List<ApplyToBeMsg>? = emptyList(),
    val myApplyList: List<ApplyToBeMsg>? = emptyList(),
    val messageList: List<DmLeaveMessage>? = emptyList(),
    val pageNum: Int = 1,
    val hasMoreData: Boolean = true
)
