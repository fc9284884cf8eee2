/*
 * Bundles three lists, of GrowInfo, UserData and TaskInfo, into one immutable value.
 */
package com.pelralia.melmenex.bean

data class HdV3GrowMemoirsDTO(
    val growInfoList: List<GrowInfo>,
    val userDataList: List<UserData>,
    val taskInfoList: List<TaskInfo>,
)
