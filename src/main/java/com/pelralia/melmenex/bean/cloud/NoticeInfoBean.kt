/*
 * Carries two notice show flags plus optional head image strings, count, title and time text; only
 * isToday has a default, false.
 */
package com.pelralia.melmenex.bean.cloud

data class NoticeInfoBean(
    val isShowAppointmentNotice: Boolean,
    val isShowOfficialNotice: Boolean,
    val headImgList: MutableList<String>?,
    val appointCount: Int?,
    val  title:String?,
    val  startTime:String?,
    val  endTime:String?,
    val  isToday:Boolean=false
)
