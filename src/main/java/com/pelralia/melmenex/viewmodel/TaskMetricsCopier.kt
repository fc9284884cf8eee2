/*
 * Builds the next TaskState from task-list metrics. Tasks, total time, progress and read time are
 * fixed at construction, while the completed count, current index and current task times are read
 * from shared Ref holders only when invoked, so any values written to them before the call are
 * used. Each result also sets allTasksCompleted to false and clears errorMessage.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import kotlin.jvm.internal.Ref

private class TaskMetricsCopier(
    private val completedTaskCount: Ref.IntRef,
    private val firstUncompletedIndex: Ref.ObjectRef<Int?>,
    private val currentTaskTotalTime: Ref.IntRef,
    private val currentTaskRemainingTime: Ref.IntRef,
    private val tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo>,
    private val totalTime: Int,
    private val overallProgress: Int,
    private val readTime: Int
) : Function1<TaskState, TaskState> {

    override fun invoke(oldState: TaskState): TaskState {
        val completedCount = completedTaskCount.element
        val currentIndex = firstUncompletedIndex.element
        // Integer division by 60 drops the remainder, so 150 becomes 2.
        val currentTaskTotal = currentTaskTotalTime.element / 60
        val currentTaskRemaining = currentTaskRemainingTime.element / 60

        return oldState.copy(
            tasks = tasks,
            firstUncompletedTaskIndex = currentIndex,
            currentTaskRemainingTime = currentTaskRemaining,
            totalTime = totalTime,
            completedTasksCount = completedCount,
            overallProgress = overallProgress,
            allTasksCompleted = false,
            errorMessage = null,
            readTime = readTime,
            currentTaskTotalTime = currentTaskTotal,
        )
    }
}
