/*
 * Immutable holders for a deskmate page's initial state; every property has a default, so an
 * absent value becomes null, false, 0 or an empty string.
 */
package com.pelralia.melmenex.bean.deskmate

data class PageInitInfo(
    val applyForDmMsgDetail: List<ApplyForDmMsg>? = null,
    val sureHasDeskmate: Boolean = false,
    val dmFunctionStatus: Int = 0,
    val userStatus: Int = 0,
    val teacherMsg: String = "",
    val dmRelaBreakUpSatus: Int = 0,
    val sureHasCompleteAllTask: Boolean = false,
    val groupNumber: String? = "",
    val vipGroupName: String? = ""
) {

    /**
     * One entry of applyForDmMsgDetail; sureHasRead is an Int rather than a Boolean, and both
     * timestamps stay raw strings.
     */
    data class ApplyForDmMsg(
        val applyForUserId: Int = 0,
        val applyMsgStatus: Int = 0,
        val applyStatus: Int = 0,
        val applyUserId: Int = 0,
        val applyUserName: String? = "",
        val createtime: String = "",
        val id: Int = 0,
        val sureHasRead: Int = 0,
        val updatetime: String = ""
    )
}
