/*
 * Loads a user's current reports, past reports and single daily, weekly or final report details
 * through a use case, and publishes the results into one immutable UI state flow. Each loading
 * call sets isLoading to true, runs the use case inside request, and then copies the state with
 * isLoading false in every shown success, empty and failure branch. Tab lists go out separately as
 * a one-off UnPeekLiveData event. The scroll offset lives in its own flow, and every update uses
 * copy, so fields that a call does not touch keep their values.
 */
package com.pelralia.melmenex.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.ReportItemVO
import com.pelralia.melmenex.bean.UserReportHistoryVO
import com.pelralia.melmenex.bean.UserReportItem
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 用户报告列表 ViewModel
 * 持有报告列表的 UI 状态，通过 StateFlow 向 UI 推送状态变更事件：
 * - 加载中 / 加载失败 / 加载成功的报告列表
 */
class UserReportViewModel : BaseViewModel() {

    /**
     * The use case is created here rather than passed in, so each view model has its own instance.
     */
    private val userReportUseCase = UserReportUseCase()

    /**
     * Only this mutable flow is written; collectors get the read-only view below.
     */
    private val _uiState = MutableStateFlow(UserReportUiState())
    val uiState: StateFlow<UserReportUiState> = _uiState.asStateFlow()

    private val _scrollState = MutableStateFlow(ScrollState())
    val scrollState: StateFlow<ScrollState> = _scrollState.asStateFlow()

    /**
     * Scroll changes go to a separate flow, so collectors of uiState get no new emission when the
     * user scrolls.
     */
    fun updateScrollY(scrollY: Int) {
        _scrollState.update { it.copy(scrollY = scrollY) }
    }
    /**
     * Because copy keeps the other fields, the selected tab index survives later loading updates.
     */
    fun updateCurrentTab(index: Int) {
        _uiState.update { it.copy(currentTabIndex = index) }
    }

    val tabListEvent = UnPeekLiveData<TabListWithPriority>()


    fun getReportList() {
        _uiState.update { it.copy(isLoading = true) }
        request {
            userReportUseCase.getReportList()
                .onSuccess { report ->
                    val tabListWithDefault = buildTabListFromCurrentReport(report)
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            currentReportItem = report
                        )
                    }
                    // The tabs are built from the same report that was just stored in the state.
                    tabListEvent.postValue(tabListWithDefault)
                }
                .onFailure { e ->
                    e.printStackTrace()
                    tipsNetError(e.message)
                    _uiState.update { it.copy(isLoading = false) }
                }
        }
    }

    /**
     * Only entries whose reportType equals some ReportType value become tabs, and unknown types
     * are dropped. For example, entries with DAILY's value and an unmatched value give one tab. A
     * null report, or a report with a null list, gives an empty list.
     */
    private fun buildTabListFromCurrentReport(report: UserReportItem?): TabListWithPriority {
        val tabList = mutableListOf<TabItem>()
        report?.list?.forEach { reportType ->
            val type = ReportType.entries.find { it.value == reportType.reportType }
            if (type != null) {
                tabList.add(TabItem(reportType.reportTypeName, type))
            }
        }
        // Priority falls back to 0 when either the report or its priorityType is null.
        val priority = report?.priorityType ?: 0
        return TabListWithPriority(tabList, priority)
    }

    fun getPastReportList() {
        _uiState.update { it.copy(isLoading = true) }
        request {
            userReportUseCase.getPastReportList()
                .onSuccess { history ->
                    if (history != null) {
                        val tabList = buildTabList(history)
                        // The history view always selects priority 0 rather than a value from the
                        // server.
                        val tabListWithDefault = TabListWithPriority(tabList, 0)
                        val daily = mutableListOf<ReportItemVO>()
                        val weekly = mutableListOf<ReportItemVO>()
                        val final = mutableListOf<ReportItemVO>()
                        // Reports are grouped by type, and a null reports list counts as empty.
                        // Two entries of the same type are concatenated, and entries of unknown
                        // types are ignored.
                        history.list.forEach { reportType ->
                            val reports = reportType.reports ?: emptyList()
                            when (reportType.reportType) {
                                ReportType.DAILY.value -> daily.addAll(reports)
                                ReportType.WEEKLY.value -> weekly.addAll(reports)
                                // Final reports are stored in the campReports field.
                                ReportType.FINAL.value -> final.addAll(reports)
                            }
                        }
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                dailyReports = daily,
                                weeklyReports = weekly,
                                campReports = final
                            )
                        }
                        tabListEvent.postValue(tabListWithDefault)
                    } else {
                        // A null history clears loading only, so the earlier lists stay and no tab
                        // event is posted.
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
                .onFailure { e ->
                    e.printStackTrace()
                    tipsNetError(e.message)
                    _uiState.update { it.copy(isLoading = false) }
                }
        }
    }

    /**
     * This matches types the same way as buildTabListFromCurrentReport but carries no priority.
     */
    private fun buildTabList(history: UserReportHistoryVO): MutableList<TabItem> {
        val tabList = mutableListOf<TabItem>()
        history.list.forEach { reportType ->
            val type = ReportType.entries.find { it.value == reportType.reportType }
            if (type != null) {
                tabList.add(TabItem(reportType.reportTypeName, type))
            }
        }
        return tabList
    }

    /**
     * 获取日报详情
     */
    fun getDailyReportDetail(reportId: String) {
        // Each detail call writes only its own field, so loading one kind of report keeps the
        // other details already held.
        _uiState.update { it.copy(isLoading = true) }
        request {
            userReportUseCase.getDailyReportDetail(reportId)
                .onSuccess { detail ->
                    _uiState.update { it.copy(dailyReportDetail = detail, isLoading = false) }
                }
                .onFailure { e ->
                    tipsNetError(e.message)
                    // On failure the previously loaded daily detail stays in the state.
                    _uiState.update { it.copy(isLoading = false) }
                }
        }
    }

    /**
     * 获取周报详情
     */
    fun getWeeklyReportDetail(reportId: String) {
        _uiState.update { it.copy(isLoading = true) }
        request {
            userReportUseCase.getWeeklyReportDetail(reportId)
                .onSuccess { detail ->
                    _uiState.update { it.copy(weeklyReportDetail = detail, isLoading = false) }
                }
                .onFailure { e ->
                    e.printStackTrace()
                    tipsNetError(e.message)
                    _uiState.update { it.copy(isLoading = false) }
                }
        }
    }

    /**
     * 获取终期报告详情
     */
    fun getFinalReportDetail(reportId: String) {
        _uiState.update { it.copy(isLoading = true) }
        request {
            userReportUseCase.getFinalReportDetail(reportId)
                .onSuccess { detail ->
                    _uiState.update { it.copy(finalReportDetail = detail, isLoading = false) }
                }
                .onFailure { e ->
                    tipsNetError(e.message)
                    _uiState.update { it.copy(isLoading = false) }
                }
        }
    }



}
