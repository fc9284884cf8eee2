/*
 * Immutable screen state for stepping through questions; the current question, back button and
 * progress are derived from the list and index.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectVo

data class RegisterQuestionGuideUiState(
    val allowSkip: Boolean = true,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val questionList: List<RegisterQuestionMultiSelectVo> = emptyList(),
    val currentIndex: Int = 0,
) {
    val currentQuestion: RegisterQuestionMultiSelectVo?
        get() = questionList.getOrNull(currentIndex)

    val showBack: Boolean
        get() = currentIndex > 0

    /**
     * An empty list gives progress 0 of 1, never a zero max.
     */
    val progressMax: Int
        get() = if (questionList.isEmpty()) 1 else questionList.size

    val progressValue: Int
        get() = if (questionList.isEmpty()) 0 else currentIndex + 1
}
