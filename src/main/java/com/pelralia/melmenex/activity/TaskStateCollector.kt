/*
 * Applies each emitted task state to the activity's task views, ring, progress and coin count, in
 * that order.
 */
package com.pelralia.melmenex.activity

import com.pelralia.melmenex.viewmodel.TaskState
import kotlinx.coroutines.flow.FlowCollector

class TaskStateCollector(private val owner: DogDevelopActivity): FlowCollector<TaskState>{
    override suspend fun emit(taskState: TaskState) {

        owner.updateTaskViews(taskState.tasks, taskState.firstUncompletedTaskIndex)

        // Guards the tasks[0] access. With no tasks, the ring keeps its previous progress while
        // the other updates still run.
        if (taskState.tasks.isNotEmpty()) {
            // Only the first task's needReadTime sets the ring target.
            owner.pbRing.progress = owner.calculateRingProgress(taskState.readTime, taskState.tasks[0].taskInfo.needReadTime.toInt())
        }
        owner.updateProcess()
        owner.updateObtainedCoins(taskState.tasks, taskState.completedTasksCount)
    }

}
