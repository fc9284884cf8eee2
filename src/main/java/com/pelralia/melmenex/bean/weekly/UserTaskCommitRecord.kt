package com.pelralia.melmenex.bean.weekly

/**
 * 提交任务记录
 */

data class UserTaskCommitRecord(
    val activityID: Long,
    val commitImg: String?,
    val commitTime: String?,
    val id: Long,
    val referralAppPushLogID: Long?=null,
    val remark: String?=null,
    val status: Int,
    val taskID: String?,
    val userID: Long
)
