/*
 * Keeps one RegisterQuestionSelectUiState in a StateFlow that the screen observes. Call init
 * before toggleOption, because toggles are ignored while the state has no question. init resets
 * the selection only when the question id changes, and toggleOption applies the single or multi
 * rule for the current mode.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectOptionVo
import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectVo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RegisterQuestionSelectViewModel : BaseViewModel() {

    private val _uiState = MutableStateFlow(RegisterQuestionSelectUiState())
    val uiState: StateFlow<RegisterQuestionSelectUiState> = _uiState.asStateFlow()

    private var initializedQuestionId: Long? = null

    /**
     * 仅当题目切换时才重置选中态；同一题重复调用 init 不做任何改动。
     */
    fun init(question: RegisterQuestionMultiSelectVo, selectionMode: SelectionMode = SelectionMode.SINGLE) {
        val prev = initializedQuestionId
        // A repeat call with the same id leaves both the current selection and the earlier
        // selection mode unchanged.
        if (prev == null || prev != question.id) {
            initializedQuestionId = question.id
            _uiState.value = RegisterQuestionSelectUiState(
                question = question,
                selectedIndexes = emptySet(),
                selectionMode = selectionMode
            )
            return
        }
    }

    fun toggleOption(option: RegisterQuestionMultiSelectOptionVo) {
        if (option.disabled == true) return
        _uiState.update { state ->
            if (state.question == null) return@update state
            val newSelected = when (state.selectionMode) {
                // Single mode replaces any earlier choice, so picking index 2 after index 1 leaves
                // {2}.
                SelectionMode.SINGLE -> linkedSetOf(option.index)
                SelectionMode.MULTI -> {
                    val temp = state.selectedIndexes.toMutableSet()
                    // Multi mode toggles membership, so {1,3} becomes {1} when index 3 is picked
                    // again.
                    if (temp.contains(option.index)) temp.remove(option.index) else temp.add(option.index)
                    temp
                }
            }
            state.copy(selectedIndexes = newSelected)
        }
    }
}
