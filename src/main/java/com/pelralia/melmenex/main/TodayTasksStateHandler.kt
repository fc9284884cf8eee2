/*
 * Forwards a today tasks state to the fragment's updateTodayTaskState and does nothing more.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.viewmodel.ReadViewModel

/**
 * 处理任务列表状态
 */
internal fun NewReadFragment.handleTodayTasksState(state: ReadViewModel.TodayTasksState) {
    updateTodayTaskState(state)
}
