/*
 * Holds an immutable snapshot of a reading-task screen: the task list, timing and progress
 * counters, and loading and error flags. Every field has a default, so TaskState() needs no
 * arguments and changes are made with copy.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO

data class TaskState(
    val tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo> = emptyList(),
    val firstUncompletedTaskIndex: Int? = null,
    val currentTaskRemainingTime: Int = 0, // 当前任务的剩余时间
    val totalTime: Int = 0,               // 总任务所需时长
    val completedTasksCount: Int = 0,     // 已完成任务数量
    val overallProgress: Int = 0,         // 总体完成进度
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val readTime: Int = 0,                // 总阅读时间
    val currentTaskTotalTime: Int = 0,    // 当前任务总时间
    val allTasksCompleted: Boolean = false // 是否已完成全部任务
)
