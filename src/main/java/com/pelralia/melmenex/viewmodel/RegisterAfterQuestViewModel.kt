/*
 * Drives the post-registration questionnaire screen with two StateFlows: one shows the start
 * button 400 ms after the animation starts, the other is a start-test flag. A StateFlow keeps its
 * last value and skips equal values. So the UI must call resetStartTestEvent after handling true,
 * or a second startTest would not emit again and a new collector would see the old true.
 */
package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.viewModelScope
import com.pelralia.melmenex.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 管理注册后问卷页面的状态和逻辑
 */
class RegisterAfterQuestViewModel : BaseViewModel() {
    
    // 开始按钮显隐状态
    private val _showStartButton = MutableStateFlow(false)
    val showStartButton: StateFlow<Boolean> = _showStartButton.asStateFlow()

    // 触发开始测试的事件
    private val _startTestEvent = MutableStateFlow(false)
    val startTestEvent: StateFlow<Boolean> = _startTestEvent.asStateFlow()

    /**
     * 开始动画序列
     * 延迟400ms后显示开始按钮
     */
    fun startAnimationSequence() {
        viewModelScope.launch {
            // If viewModelScope is cancelled before 400 ms pass, the button state never becomes
            // true.
            delay(400)
            _showStartButton.value = true
            
        }
    }

    /**
     * 触发开始测试
     */
    fun startTest() {
        _startTestEvent.value = true
    }

    /**
     * 重置开始测试事件
     */
    fun resetStartTestEvent() {
        // Setting the flag back to false lets the next startTest emit a fresh true.
        _startTestEvent.value = false
    }
}
