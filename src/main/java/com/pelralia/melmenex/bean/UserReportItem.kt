/*
 * Report items with priority and camp report settings; nullable fields default to zero or empty.
 */
package com.pelralia.melmenex.bean

data class UserReportItem(
    val list: List<ReportItem>,
    val priorityType: Int? = 0, //优先级别
    val showCampPreviewBanner: Boolean = false, //是否展示营期预览订单
    val campReportDuration: Int? = 0, //	营期报告生成时长
    val campReportExpectedGenerateTime: String? = "" //	营期报告预计生成时间
)
