/*
 * Shows one week's reading report: it reads a report id from the arguments, asks the
 * activity-scoped UserReportViewModel to load that report, and redraws the page each time the view
 * model's uiState emits a weekly detail. The data path is loadData → view model → uiState →
 * updateUI, which fills the header, check-in grid, badges, overview numbers and suggestions, then
 * setupCharts, which hands each chart to ChartHelper and keeps the returned jobs. Those jobs are
 * kept in chartJobs and cancelled before each redraw and in onDestroyView. A missing or
 * placeholder id shows the empty layout instead.
 */
package com.pelralia.melmenex.Fragment.report

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.github.mikephil.charting.formatter.ValueFormatter
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.report.WeeklyReportDetail
import com.pelralia.melmenex.databinding.FragmentWeeklyReportBinding
import com.pelralia.melmenex.databinding.ItemBadgeIconBinding
import com.pelralia.melmenex.databinding.ItemCheckInDayBinding
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.CampReportBannerHelper
import com.pelralia.melmenex.utils.ChartHelper
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.view.LineChartMarkView
import com.pelralia.melmenex.viewmodel.UserReportViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Report page for one week; the share path and type name it returns are used by
 * BaseReportFragment.
 */
class WeeklyReportFragment : BaseReportFragment() {
    companion object {
        fun newInstance(): WeeklyReportFragment {
            return WeeklyReportFragment()
        }
    }

    /**
     * Inflates the binding and stores it in mBinding, so this must run before onViewCreated or any
     * other method that reads mBinding.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentWeeklyReportBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Inflates with no parent, so layout params come only from the layout file itself.
     */
    override fun onCreateView(): View {
        return getContentView(LayoutInflater.from(context), null)
    }

    /**
     * Set only in getContentView; any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentWeeklyReportBinding
    /**
     * Holds the last detail passed to updateUI; null until the first report arrives.
     */
    private var reportDetail: WeeklyReportDetail? = null
    /**
     * Scoped to the activity, so the same instance and its uiState are shared with other fragments
     * in that activity.
     */
    private val mViewModel: UserReportViewModel by activityViewModels()
    /**
     * Jobs returned by ChartHelper for the current drawing; cancelled and cleared before every
     * redraw and when the view is destroyed.
     */
    private val chartJobs = mutableListOf<Job>()

    /**
     * Order matters: isSingle is read before initObservers, because the collector checks it on
     * every emission. initViews runs before any data can arrive, so the adapters exist when
     * updateUI assigns their models.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        // 初始化 isSingle
        isSingle = arguments?.getBoolean("isSingle", false) ?: false
        initViews()
        initObservers()
        loadData()

        setupCommonButton(view)
        reportOpenPage()
    }

    private fun initViews() {
        // Seven columns, so one week of check-in days fills a single row.
        mBinding.rvCheckIn.grid(7)
            .dividerSpace(4.getDp(), DividerOrientation.VERTICAL)
            .setup {
                addType<CheckInBean>(R.layout.item_check_in_day)
                onBind {
                    val item = getModel<CheckInBean>()
                    val binding = getBinding<ItemCheckInDayBinding>()
                    binding.tvWeek.text = item.weekString.orEmpty()
                    binding.tvDay.text = item.date.orEmpty()
                    binding.viewBg.setImageResource(
                        if (item.checkIn == true) {
                            R.drawable.ic_report_check_in_active
                        } else {
                            R.drawable.ic_report_check_in_default
                        }
                    )
                }
            }
        // Badge spacing depends on device class: 32dp on a pad, 8dp otherwise.
        mBinding.rvBadges.linear(RecyclerView.HORIZONTAL).dividerSpace(
            if (isPad()) 32.getDp() else 8.getDp()
        )
            .setup {
                addType<WeeklyReportDetail.BadgeBean>(R.layout.item_badge_icon)
                onBind {
                    val item = getModel<WeeklyReportDetail.BadgeBean>()
                    val binding = getBinding<ItemBadgeIconBinding>()
                    binding.tvBadgeName.text = item.name
                    // Badge names use a fixed colour, overriding whatever the item layout sets.
                    binding.tvBadgeName.setTextColor(Color.parseColor("#354A6F"))
                    Coil.imageLoader(binding.ivBadge.context).enqueue(
                        ImageRequest.Builder(binding.ivBadge.context)
                            .data(item.icon)
                            .target(binding.ivBadge)
                            .build()
                    )
                }
            }

        // 初始化图表
        context?.let { ctx ->
            ChartHelper.initBarChart(ctx, mBinding.chartReadTime, true)
            // The word-count and prediction charts differ only in the flag passed here.
            ChartHelper.initLineChart(ctx, mBinding.chartWordCount, false)
            ChartHelper.initLineChart(ctx, mBinding.chartWeeklyPrediction, true)
            ChartHelper.initPieChart(
                ctx,
                mBinding.chartLevelCompletion,
                true
            )
        }
    }

    /**
     * 初始化观察者
     * 使用 viewLifecycleOwner 确保 Fragment 视图销毁时管理自动取消协程
     */
    private fun initObservers() {
        // collectLatest cancels an unfinished block when a newer state arrives. The launch is tied
        // to viewLifecycleOwner, so collection stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.uiState.collectLatest { state ->
                // 监听周报详情
                state.weeklyReportDetail?.let {
                    updateUI(it)
                }
                
                // In single-report mode the remind banner is never configured. Otherwise it is
                // rebuilt on every state that carries a current report item.
                if (!isSingle) {
                    // 监听当前周的报告信息，用于设置立即提醒按钮状态
                    val currentReport = state.currentReportItem
                    if (currentReport != null) {
                        CampReportBannerHelper.setupBanner(
                            mBinding.layoutRemindBanner,
                            mBinding.ivBannerTitle,
                            mBinding.ivBannerRemind,
                            mBinding.tvBannerContent,
                            currentReport,
                            requireContext()
                        )
                    }
                }
            }
        }
    }

    /**
     * 加载周报数据
     */
    override fun loadData() {
        // 从参数中获取 reportId
        val reportId = arguments?.getString("reportId").orEmpty()
        currentReportId = reportId
        // An empty id, "0" or "-1" counts as no report: nothing is requested and the empty layout
        // is shown.
        if (reportId.isNotEmpty() && reportId != "0" && reportId != "-1") {
            mViewModel.getWeeklyReportDetail(reportId)
        } else {
            // reportId 未传或为0/-1，显示空状态
            showEmptyView()
        }

        // The header is filled even in the empty case, so the nickname and avatar show before any
        // report loads.
        setHeaderUI()
        
        // 设置滚动监听
        setupScrollListener()
    }
    
    /**
     * 设置滚动监听
     */
    private fun setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices never report
        // scroll position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The generated binding field is nullable, so the listener is attached only when the
            // inflated layout contains this view.
            mBinding.scrollview?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // 同步滚动位置到 ViewModel
                mViewModel.updateScrollY(scrollY)
            }
        }
    }
    
    /**
     * 显示空状态
     */
    private fun showEmptyView() {
        // The share button is hidden along with the content, so an empty report cannot be shared.
        mBinding.layoutReportEmpty.setVisible(true)
        mBinding.layoutReportContent.setVisible(false)
        mBinding.btnShare.setVisible(false)
    }
    
    /**
     * 隐藏空状态
     */
    private fun hideEmptyView() {
        // Unlike showEmptyView, this also turns on layoutLevel, which showEmptyView never hides.
        mBinding.layoutReportEmpty.setVisible(false)
        mBinding.layoutReportContent.setVisible(true)
        mBinding.layoutLevel.setVisible(true)
        mBinding.btnShare.setVisible(true)
    }

    private fun setHeaderUI() {
        // Appends a fixed suffix to the stored nickname. A null nickname would be concatenated as
        // the text "null".
        mBinding.tvNickName.text = MySelfInfo.getInstance().nickname + "宝贝"
        val avatar = mBinding.ivAvatar
        Coil.imageLoader(avatar.context).enqueue(
            ImageRequest.Builder(avatar.context)
                .data(MySelfInfo.getInstance().headImgUrl)
                .target(avatar)
                .build()
        )
    }

    /**
     * 更新UI显示
     */
    @SuppressLint("SetTextI18n")
    fun updateUI(detail: WeeklyReportDetail?) {
        // A null detail leaves the current screen, empty or filled, unchanged.
        if (detail == null) return

        // 有数据时，隐藏空状态
        hideEmptyView()
        reportDetail = detail

        // Refreshes the header again so it reflects MySelfInfo at the time the report arrives.
        setHeaderUI()

        // 更新日期范围
        val startDate = detail.startDate?.replace("-", ".").orEmpty()
        val endDate = detail.endDate?.replace("-", ".").orEmpty()
        // Each hyphen becomes a dot; a missing date leaves that side blank, giving for example "-"
        // plus the end date.
        mBinding.tvDateRange.text = "$startDate-$endDate"

        // 更新打卡列表
        // 根据 startDate 和 endDate 计算每天的星期
        val checkInListData = calculateCheckInList(
            detail.startDate,
            detail.endDate,
            detail.checkInList
        )
        // The grid gets one bean per day from start to end inclusive, or none if the dates are
        // missing or unparsable.
        mBinding.rvCheckIn.bindingAdapter.models = checkInListData
        if (detail.badgeList.isNullOrEmpty()) {
            mBinding.layoutBadge.setVisible(false)
        } else {
            mBinding.layoutBadge.setVisible(true)
            //徽章数量只显示4个,取后面4个
            mBinding.rvBadges.bindingAdapter.models =
                detail.badgeList?.takeLast(4)
        }
        mBinding.tvLevelName.text = detail.latestTitleIcon ?: ""

        // 更新阅读概览
        detail.readOverview?.let {
            // Missing overview numbers show as 0, not blank.
            setReadFont(
                mBinding.tvReadDays,
                (it.readDays ?: 0).toString(),
                "天"
            )
            setReadFont(
                mBinding.tvTotalReadDuration,
                (it.totalReadDuration ?: 0).toString(),
                "分"
            )
            setReadFont(
                mBinding.tvWordCountGrowth,
                (it.wordCountGrowth ?: 0).toString(),
                "个"
            )
            setReadFont(
                mBinding.tvTotalReadWordCount,
                (it.totalReadWordCount ?: 0).toString(),
                "个"
            )
        }

        detail.suggest?.let {
            setIfNotEmpty(mBinding.tvReadOverviewSuggest, it.readOverviewSuggest)
            setIfNotEmpty(mBinding.tvGrowthSuggest, it.growthTrackSuggest)
            setIfNotEmpty(mBinding.tvWordCountSuggest, it.wordCountSuggest)
            setIfNotEmpty(mBinding.tvLevelSuggest, it.levelCompletionSuggest)
            setIfNotEmpty(mBinding.tvTeacherSummary, it.teacherSummary)
        }

        setupCharts(detail)
    }


    /**
     * Returns early once detached; otherwise every chart that has data gets a new job.
     */
    private fun setupCharts(detail: WeeklyReportDetail) {
        if (context == null) return
        // 清理之前的协程任务
        chartJobs.forEach { it.cancel() }
        chartJobs.clear()

        // 阅读时长柱状图，首项为一周合计
        val weekLabels = listOf("周总", "周一", "周二", "周三", "周四", "周五", "周六", "周日")
        val defaultReadTime = listOf(0f, 0f, 0f, 0f, 0f, 0f, 0f)
        // Without data the series is seven zeros, so the sum prepended below still gives eight
        // bars that line up with the eight labels.
        var thisWeekReadTime = detail.thisWeekReadTime ?: defaultReadTime
        var lastWeekReadTime = detail.lastWeekReadTime ?: defaultReadTime
        val thisWeekTotal = thisWeekReadTime.sum()
        val lastWeekTotal = lastWeekReadTime.sum()
        // The weekly total goes first, matching the first label. For example, [10, 20, 0, 0, 0, 0,
        // 5] sums to 35 and becomes [35, 10, 20, 0, 0, 0, 0, 5].
        thisWeekReadTime = listOf(thisWeekTotal) + thisWeekReadTime
        lastWeekReadTime = listOf(lastWeekTotal) + lastWeekReadTime
        if (thisWeekReadTime.isNotEmpty()) {
            val job = ChartHelper.setBarChartData(
                context = requireContext(),
                chart = mBinding.chartReadTime,
                lifecycleOwner = viewLifecycleOwner,
                dataSets = listOf(
                    ChartHelper.BarChartDataSet(
                        label = "上周",
                        values = lastWeekReadTime,
                        color = Color.parseColor("#FFC351"),
                    ),
                    ChartHelper.BarChartDataSet(
                        label = "本周",
                        values = thisWeekReadTime,
                        color = Color.parseColor("#7cb0ff"),
                    )
                ),
                xAxisLabels = weekLabels
            )
            chartJobs.add(job)
        }

        // 3. 识字量曲线
        detail.wordCountCurve?.let { wordCountData ->
            val dates = wordCountData.map { it?.date?.replace("-", ".").orEmpty() }
            // Null entries become 0 here and a blank label above, so dates and values keep the
            // same length and stay aligned by index.
            val wordCounts =
                wordCountData.map { it?.wordCount?.toFloat() ?: 0f }
            if (wordCounts.isNotEmpty()) {
                val job = ChartHelper.setLineChartData(
                    context = requireContext(),
                    chart = mBinding.chartWordCount,
                    lifecycleOwner = viewLifecycleOwner,
                    dataSets = listOf(
                        ChartHelper.LineChartDataSet(
                            label = "识字量",
                            values = wordCounts,
                            color = Color.parseColor("#F784FF"),
                            showCircles = false
                        )
                    ),
                    xAxisLabels = dates,
                    fillToZero = true
                )
                chartJobs.add(job)
            }
        }

        // 4. Level 完成占比（饼图）
        detail.levelCompletion?.let { levelCompletion ->
            val pieDataList = listOf(
                Triple(
                    levelCompletion.oneStarCount,
                    "一星",
                    Color.parseColor("#7B9CFF")
                ),
                Triple(
                    levelCompletion.twoStarCount,
                    "二星",
                    Color.parseColor("#6ECAFF")
                ),
                Triple(
                    levelCompletion.threeStarCount,
                    "三星",
                    Color.parseColor("#FFC351")
                ),
                Triple(
                    levelCompletion.fourStarCount,
                    "四星",
                    Color.parseColor("#C785FF")
                )
            ).filter { it.first > 0f }

            // Star levels with a zero count are dropped before this point. If every count is zero,
            // no pie job is started and the chart keeps its earlier content.
            if (pieDataList.isNotEmpty()) {
                val values = pieDataList.map { it.first.toFloat() }
                val labels = pieDataList.map { it.second }
                val colors = pieDataList.map { it.third }

                val job = ChartHelper.setPieChartData(
                    context = requireContext(),
                    chart = mBinding.chartLevelCompletion,
                    lifecycleOwner = viewLifecycleOwner,
                    values = values,
                    labels = labels,
                    colors = colors
                )
                chartJobs.add(job)
            }
        }

        // 5. 预测知识量
        val prediction = detail.prediction
        // With no prediction object, the prediction chart's visibility is left as it was.
        prediction?.let { prediction ->
            val dates = prediction.dateList?.map { it ?: "" }.orEmpty()
            val predictKnowCounts =
                prediction.predictKnowCountList?.mapNotNull { it?.toFloat() }.orEmpty()
            val predictReadCounts =
                prediction.predictReadCountList?.mapNotNull { it?.toFloat() }.orEmpty()
            // The chart is drawn only when dates and both value series are all non-empty. Null
            // dates became empty labels so the dates keep their positions; null values have been
            // dropped from each series.
            if (dates.isNotEmpty() && predictKnowCounts.isNotEmpty() && predictReadCounts.isNotEmpty()) {
                mBinding.chartWeeklyPrediction.visibility = View.VISIBLE
                val final = mutableListOf<ChartHelper.LineChartDataSet>()
                if (predictKnowCounts.isNotEmpty()) {
                    final.add(
                        ChartHelper.LineChartDataSet(
                            label = "预测识字量",
                            values = predictKnowCounts,
                            color = Color.parseColor("#4DB2FF"),
                            showCircles = true,
                            showValues = false
                        )
                    )
                }
                if (predictReadCounts.isNotEmpty()) {
                    final.add(
                        ChartHelper.LineChartDataSet(
                            label = "预测阅读字数",
                            values = predictReadCounts,
                            color = Color.parseColor("#FAC9A0"),
                            showCircles = true,
                            showValues = true
                        )
                    )
                }

                val job = ChartHelper.setLineChartData(
                    context = requireContext(),
                    chart = mBinding.chartWeeklyPrediction,
                    lifecycleOwner = viewLifecycleOwner,
                    dataSets = final,
                    xAxisLabels = dates,
                    mode = true,
                )
                chartJobs.add(job)
                // The marker is attached only when a context is available at this point.
                context?.also { ctx ->
                    val marker = LineChartMarkView(
                        context = ctx,
                        xAxisValueFormatter = object : ValueFormatter() {
                            // Turns the x value into an index into dates; values outside 0 until
                            // dates.size give an empty label instead of throwing.
                            override fun getFormattedValue(value: Float): String {
                                val index = value.toInt()
                                return if (index >= 0 && index < dates.size)
                                    dates[index]
                                else
                                    ""
                            }
                        },
                        dataList = dates
                    )
                    // The marker needs a reference to its chart as well as being set as that
                    // chart's marker.
                    marker.chartView = mBinding.chartWeeklyPrediction
                    mBinding.chartWeeklyPrediction.marker = marker
                }
            } else {
                // Hides the chart when any of the three lists is empty after null handling.
                mBinding.chartWeeklyPrediction.visibility = View.GONE
            }
        }
    }

    /**
     * Jobs are cancelled before super.onDestroyView, while the chart views are still attached.
     */
    override fun onDestroyView() {
        // 清理协程任务
        chartJobs.forEach { it.cancel() }
        chartJobs.clear()
        super.onDestroyView()
    }

    /**
     * 根据 startDate 和 endDate 计算每天的星期
     */
    private fun calculateCheckInList(
        startDate: String?,
        endDate: String?,
        checkInList: List<Int>?
    ): List<CheckInBean> {
        // Both bounds are required; one missing gives an empty grid.
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
            return emptyList()
        }

        try {
            // Expects year-month-day with hyphens. A string that fails to parse throws, and the
            // catch below turns that into an empty list.
            val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
            val start = dateFormat.parse(startDate) ?: return emptyList()
            val end = dateFormat.parse(endDate) ?: return emptyList()

            val calendar = java.util.Calendar.getInstance()
            calendar.time = start

            val result = mutableListOf<CheckInBean>()
            val weekDays =
                arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六") // Calendar.DAY_OF_WEEK: 1=周日, 2=周一, ...
            var index = 0

            // Inclusive of end: a Monday start and the following Sunday end give seven entries. An
            // end before the start gives none.
            while (!calendar.time.after(end)) {
                val dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK) // 1-7
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
                // weekDays directly.
                val weekString = weekDays[dayOfWeek - 1] // 数组索引从0开始
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)

                // Only the value 1 counts as checked in. For example, with [1, 0, 1] the first and
                // third days are checked, and every day beyond the list's end is not.
                val checkIn = checkInList?.getOrNull(index) == 1

                result.add(CheckInBean(
                    date = day.toString(),
                    weekString = weekString,
                    checkIn = checkIn
                ))

                // Adding to DAY_OF_MONTH rolls into the next month or year as needed, so ranges
                // that cross a month boundary still step one day at a time.
                calendar.add(java.util.Calendar.DAY_OF_MONTH, 1)
                index++
            }

            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Report type label used by the base class.
     */
    override fun getReportTypeName(): String {
        return "周报"
    }

    /**
     * Page path for this report's share view, used by the base class.
     */
    override fun getSharePagePath(): String {
        return "weeklyReport.html"
    }
}
