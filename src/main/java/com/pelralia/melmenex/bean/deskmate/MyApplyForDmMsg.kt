/*
 * Carries one deskmate application record: both user ids, the applied-for user's profile, integer
 * status codes, a read marker and string timestamps.
 */
package com.pelralia.melmenex.bean.deskmate

data class MyApplyForDmMsg(
    val applyForDmStatus: Int = 0,
    val applyForUserId: Int = 0,
    val applyForUserInfoDto: DeskMateUserInfoData? = null,
    val applyMsgStatus: Int = 0,
    val applyStatus: Int = 0,
    val applyUserId: String = "",
    val createtime: String = "",
    val id: Int = 0,
    val sureHasRead: Int = 0,
    val updatetime: String = ""
)
