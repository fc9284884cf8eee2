/*
 * Derives display values from a nullable question and a set of chosen option indexes; each value
 * is recomputed on every read, so copies made with copy() stay consistent.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectOptionVo
import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectVo

/**
 * 注册问题选项页 UI 状态。
 */
data class RegisterQuestionSelectUiState(
    val question: RegisterQuestionMultiSelectVo? = null,
    val selectedIndexes: Set<Int> = emptySet(),
    val selectionMode: SelectionMode = SelectionMode.MULTI
) {
    val titleText: String
        get() = question?.questionTitle.orEmpty()

    val options: List<RegisterQuestionMultiSelectOptionVo>
        get() = question?.options ?: emptyList()

    val questionId: Long
        get() = question?.id ?: 0L

    /**
     * Indexes are sorted ascending, so {3,1} gives "1,3", and an empty set gives an empty string.
     */
    val selectedIndexesCsv: String
        get() = selectedIndexes.toList().sorted().joinToString(",")

    val isNextEnabled: Boolean
        get() = selectedIndexes.isNotEmpty()

    val isSingleSelect: Boolean
        get() = selectionMode == SelectionMode.SINGLE
}
