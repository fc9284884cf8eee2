package com.pelralia.melmenex.activity

import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import com.pelralia.melmenex.viewmodel.TaskState
import kotlinx.coroutines.flow.FlowCollector

class TaskStateCollector(private val owner: DogDevelopActivity): FlowCollector<TaskState>{
    override suspend fun emit(taskState: TaskState) {

        owner.updateTaskViews(taskState.tasks, taskState.firstUncompletedTaskIndex)

        if (taskState.tasks.isNotEmpty()) {
            // Only the first task is cast to ReadTaskInfo, and its needReadTime sets the ring
            // target, so any other first task type throws ClassCastException.
            owner.pbRing.progress = owner.calculateRingProgress(taskState.readTime, (taskState.tasks[0] as HaplessdogPageInitDataDTO.ReadTaskInfo).taskInfo.needReadTime.toInt())
        }
        owner.updateProcess()
        owner.updateObtainedCoins(taskState.tasks, taskState.completedTasksCount)
    }

}
