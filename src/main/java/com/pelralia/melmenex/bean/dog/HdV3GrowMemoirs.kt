/*
 * Immutable aggregate of a GrowInfo list and a TaskInfo list alongside four integer counters;
 * generated equality compares both lists element by element.
 */
package com.pelralia.melmenex.bean.dog

import com.pelralia.melmenex.bean.TaskInfo

data class HdV3GrowMemoirs(
    val growInfoList: List<GrowInfo>,
    val chatCount: Int,
    val feedCount: Int,
    val totalExperience: Int,
    val clothingCount: Int,
    val taskInfoList: List<TaskInfo>
)
