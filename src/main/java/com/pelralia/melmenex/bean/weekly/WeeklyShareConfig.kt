/*
 * Holds one user's weekly share settings; isShowCalender is the only var, so it alone can change
 * after construction, while clickCalenderTime, showableCategories and both record objects may be
 * null.
 */
package com.pelralia.melmenex.bean.weekly

data class WeeklyShareConfig(
    val address: String,
    val clickCalenderTime: String?, // 时间
    val firstMonthStatus: Long,
    val id: Long,
    var isShowCalender: Boolean,
    val name: String, // 用户设置的姓名
    val phone: String,
    val showableCategories: String?,
    val successCommitRecordCount: Int, // 完成的收集次数
    val userBalance: Long, // 用户金额
    val userID: Long, // 用户id
    val userName: String,
    val userPosterData: UserPosterData?,
    val userTaskCommitRecord: UserTaskCommitRecord?
)
