/*
 * Pushes a read-task detail into the model's task list, together with today's read time formatted
 * by formatSecondsToMS.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.dog.DogReadTaskDetail
import com.pelralia.melmenex.utils.formatSecondsToMS

class UpdateMissionTaskListAction(private val detail: DogReadTaskDetail, private val model: DogDevViewModel) {

    fun run() {
        model._taskListData.value = TaskListData(detail.readTaskCompleteInfoDTOList, formatSecondsToMS(detail.todayReadTime))
    }

}
