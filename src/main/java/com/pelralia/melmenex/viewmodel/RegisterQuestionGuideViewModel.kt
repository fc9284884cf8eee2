/*
 * Drives a one-question-at-a-time guide: init loads and filters the question list once, then back,
 * skip and submit move the index held in one state flow. A pending submit blocks back, skip and
 * further submits until its request returns. Toast and finish events go out as one-shot live data.
 */
package com.pelralia.melmenex.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectVo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RegisterQuestionGuideViewModel : BaseViewModel() {

    private val registerUseCase = NewRegisterUseCase()
    /**
     * Set on the first init call so later calls neither reset allowSkip nor reload the list.
     */
    private var initialized = false

    private val _uiState = MutableStateFlow(RegisterQuestionGuideUiState())
    val uiState: StateFlow<RegisterQuestionGuideUiState> = _uiState.asStateFlow()

    val toastEvent = UnPeekLiveData<String>()
    val finishEvent = UnPeekLiveData<Boolean>()

    fun init(allowSkip: Boolean) {
        if (initialized) return
        initialized = true

        _uiState.update { state ->
            state.copy(allowSkip = allowSkip)
        }
        loadQuestionList()
    }

    fun onBackClicked() {
        val state = _uiState.value
        // Also blocked while a submit is pending, so the index can't change under an in-flight
        // answer.
        if (state.currentIndex <= 0 || state.isSubmitting) return
        _uiState.update { current ->
            current.copy(currentIndex = state.currentIndex - 1)
        }
    }

    fun onSkipClicked() {
        val state = _uiState.value
        // Skipping uses the same advance path as a successful submit, so skipping the last
        // question finishes the guide.
        if (!state.allowSkip || state.isSubmitting) return
        moveToNextOrFinish()
    }

    fun submitCurrentAnswer(
        questionId: Long,
        selectedIndexes: String,
    ) {
        // A blank selection is dropped silently, with no toast.
        if (selectedIndexes.isBlank()) return

        val state = _uiState.value
        val question = state.currentQuestion ?: return
        // Ignores answers for a question other than the one now shown, such as a late tap after
        // the index moved.
        if (state.isSubmitting || question.id != questionId) return

        _uiState.update { current -> current.copy(isSubmitting = true) }

        request {
            val result = registerUseCase.submitRegisterQuestion(questionId.toInt(), selectedIndexes)
            when {
                result.isSuccess -> {
                    // isSubmitting is cleared before advancing so the next question accepts input.
                    _uiState.update { current -> current.copy(isSubmitting = false) }
                    moveToNextOrFinish()
                }

                else -> {
                    _uiState.update { current -> current.copy(isSubmitting = false) }
                    // Falls back to a fixed message when the failure carries none.
                    toastEvent.postValue(result.exceptionOrNull()?.message ?: "提交失败")
                }
            }
        }
    }

    private fun loadQuestionList() {
        _uiState.update { state -> state.copy(isLoading = true) }
        request {
            val result = registerUseCase.getRegisterQuestionList()
            when {
                result.isSuccess -> {
                    // Sorted by sort, then id; only questions of type 1 are shown
                    val questionList = result.getOrNull().orEmpty()
                        .sortedWith(
                            compareBy<RegisterQuestionMultiSelectVo> { it.sort }.thenBy { it.id },
                        )
                        .filter { it.questionType == 1 }

                    // If none remain after filtering, the guide closes at once with a toast rather
                    // than showing an empty screen.
                    if (questionList.isEmpty()) {
                        _uiState.update { current ->
                            current.copy(
                                isLoading = false,
                                questionList = emptyList(),
                                currentIndex = 0,
                            )
                        }
                        toastEvent.postValue("暂无可用问题")
                        finishEvent.postValue(true)
                    } else {
                        // Always restarts at the first question after a load.
                        _uiState.update { current ->
                            current.copy(
                                isLoading = false,
                                questionList = questionList,
                                currentIndex = 0,
                            )
                        }
                    }
                }

                else -> {
                    // A failed load also ends the guide, clearing any list.
                    _uiState.update { current ->
                        current.copy(
                            isLoading = false,
                            questionList = emptyList(),
                            currentIndex = 0,
                        )
                    }
                    toastEvent.postValue(result.exceptionOrNull()?.message ?: "加载失败")
                    finishEvent.postValue(true)
                }
            }
        }
    }

    private fun moveToNextOrFinish() {
        val state = _uiState.value
        // With three questions at index 2, nextIndex 3 reaches the size and finishes without
        // changing the index.
        val nextIndex = state.currentIndex + 1
        if (nextIndex >= state.questionList.size) {
            // The index stays on the last question, so progress reads full when the finish event
            // arrives.
            finishEvent.postValue(true)
        } else {
            _uiState.update { current ->
                current.copy(currentIndex = nextIndex)
            }
        }
    }
}
