/*
 * Bundles read-task completion entries with the read time as text.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.dog.ReadTaskCompleteInfoDTO

data class TaskListData(
    val tasks: List<ReadTaskCompleteInfoDTO>,
    val readTimeStr: String
)
