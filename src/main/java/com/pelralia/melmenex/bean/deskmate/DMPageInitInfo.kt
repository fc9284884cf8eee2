/*
 * Immutable holder for the initial state of the partner centre page: partner flag, day counts, a
 * breakup status that defaults to -1, and one task block each for the current user and their
 * partner. Each task block nests per-task details for the day.
 */
package com.pelralia.melmenex.bean.deskmate

/**
 * 伙伴中心页面初始化信息
 */

data class DMPageInitInfo(
    val sureHasDeskMate: Boolean = false,//是否有伙伴
    val dmDayCount: Int = 0,//成为伙伴天数
    val completeTaskTogetherDayCount: Int = 0,//成功完成天数
    val myTaskInfo: TaskInfo? = null,//我的任务信息
    val myDmTaskInfo: TaskInfo? = null,//伙伴任务信息
    val dmRelaBreakUpSatus: Int = -1//（当前用户）伙伴关系破灭
) {

    /**
     * The same shape serves both myTaskInfo and myDmTaskInfo, so one user's info and task list sit
     * together.
     */
    data class TaskInfo(
        val userInfoDTO: DeskMateUserInfoData? = null,
        val todayTaskDetail: List<TodayTaskDetail>? = null,
        val sureHasCompleteAllTask: Boolean = false,//是否完成今日全部任务
        val getFolwerCount: Int = 0,//本次获得小红花数量
    ) {
        /**
         * One task entry. Only the audio hint is nullable, though it also defaults to an empty
         * string.
         */
        data class TodayTaskDetail(
            val sureHasComplete: Boolean = false,//是否完成任务
            val unCompleteTaskAudio: String? = "",//未完成任务语音提示
            val taskDate: String = "",//任务日期
            val taskDesc: String = ""//任务描述
        )
    }


}
