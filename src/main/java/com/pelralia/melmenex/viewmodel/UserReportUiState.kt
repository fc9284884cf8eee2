/*
 * Holds one snapshot of report UI state: a loading flag, the selected tab index, the chosen item,
 * a report list for each period, and a detail object for each report kind.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.ReportItemVO
import com.pelralia.melmenex.bean.UserReportItem
import com.pelralia.melmenex.bean.report.DailyReportDetail
import com.pelralia.melmenex.bean.report.FinalReportDetail
import com.pelralia.melmenex.bean.report.WeeklyReportDetail

/**
 * With all defaults, UserReportUiState() is an idle state on tab 0 with empty lists and null
 * details; copy() swaps chosen fields, and only campReports can also be reassigned in place.
 */
data class UserReportUiState(
    val isLoading: Boolean = false,
    val currentTabIndex: Int = 0,
    val currentReportItem: UserReportItem? = null,
    val dailyReports: List<ReportItemVO> = emptyList(),
    val weeklyReports: List<ReportItemVO> = emptyList(),
    val fifteenDayReports: List<ReportItemVO> = emptyList(),
    val twentyOneDayReports: List<ReportItemVO> = emptyList(),
    var campReports: List<ReportItemVO> = emptyList(),
    val dailyReportDetail: DailyReportDetail? = null,
    val weeklyReportDetail: WeeklyReportDetail? = null,
    val finalReportDetail: FinalReportDetail? = null
)
