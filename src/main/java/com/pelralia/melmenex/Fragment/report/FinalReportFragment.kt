/*
 * Shows a final reading-camp report screen and plays the report's highlight audio clips one after
 * another. On view creation it binds the activity-scoped view model, sets up the badge list and
 * prediction chart, starts collecting UI state and requests the report named by the "reportId"
 * argument. Each emitted report fills the badges, reading totals, growth comparison, suggestion
 * texts and the prediction line chart. Tapping the highlight cover starts or stops sequential
 * playback; the MediaPlayer and the chart jobs are cancelled or released when the view is
 * destroyed.
 */
package com.pelralia.melmenex.Fragment.report

import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import coil.load

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.github.mikephil.charting.formatter.ValueFormatter
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.report.FinalReportDetail
import com.pelralia.melmenex.databinding.FragmentFinalReportBinding
import com.pelralia.melmenex.databinding.ItemBadgeIconBinding
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.ChartHelper
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.view.LineChartMarkView
import com.pelralia.melmenex.viewmodel.UserReportViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FinalReportFragment : BaseReportFragment() {

    /**
     * Set only in getContentView, so every method that touches views relies on that having run
     * before onViewCreated.
     */
    private lateinit var mBinding: FragmentFinalReportBinding
    /**
     * Scoped to the activity, so the report state and scroll position are shared with other
     * fragments of the same activity.
     */
    private val mViewModel: UserReportViewModel by activityViewModels()
    /**
     * Holds the last report passed to updateUI; it is only assigned in this class.
     */
    private var reportDetail: FinalReportDetail? = null

    // 记录图表的任务
    private val chartJobs = mutableListOf<Job>()

    // 音频播放
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True from a tap that starts playback until the list ends, the user stops it or the view is
     * destroyed; playNextAudio uses it to decide whether to advance.
     */
    private var isPlaying = false
    /**
     * URLs from the current report, replaced on each updateUI and read by startAudioPlayback and
     * playNextAudio.
     */
    private var audioUrls: List<String>? = null
    /**
     * Position in audioUrls of the clip being played; it is reset to 0 on both start and stop.
     */
    private var currentAudioIndex = 0

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentFinalReportBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreateView(): View {
        // Inflates with a null container, so the root gets no layout params from a parent.
        return getContentView(LayoutInflater.from(context), null)
    }

    /**
     * Order matters: initViews must configure the RecyclerView adapter and chart before
     * initObservers can deliver a report that fills them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        initViews()
        initObservers()
        loadData()
        setupCommonButton(view)
        reportOpenPage()
    }

    private fun initViews() {

        // 设置预测说明文本的颜色
        buildSpannableString(mBinding.includeGrowLayout.tvPredictionNote) {
            addText("注：此处只展示了阅读20-30分钟的预测情况，更详细的预测数据可前往")
            addText("【成长记录】") {
                setColor("#FF8049")
            }
            addText("查看")
        }

        // 设置勋章RV
        mBinding.rvBadges.linear(0)
            .dividerSpace((if (isPad()) 32 else 8).dp)
            .setup {
                // Each BadgeBean is shown with item_badge_icon, showing its name and loading its
                // icon URL with Coil.
                addType<FinalReportDetail.BadgeBean>(R.layout.item_badge_icon)
                onBind {
                    val binding = getBinding<ItemBadgeIconBinding>()
                    binding.tvBadgeName.text = getModel<FinalReportDetail.BadgeBean>().name
                    binding.ivBadge.load(getModel<FinalReportDetail.BadgeBean>().icon)
                }
            }
        // The chart is only initialised while the fragment is attached to a context.
        context?.let { chartContext ->
            // 阅读学习走势图
            ChartHelper.initLineChart(chartContext, mBinding.includeGrowLayout.chartPrediction, true)
        }

    }

    private fun initObservers() {
        // 监听结营报告数据
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest in the view lifecycle scope stops with the view; states without
            // finalReportDetail are skipped, so the previous content stays.
            mViewModel.uiState.collectLatest { state ->
                state.finalReportDetail?.let { report ->
                    updateUI(report)
                }
            }
        }
    }

    override fun loadData() {
        // 获取参数, 加载对应的_id数据
        val _id = arguments?.getString("reportId") ?: ""
        // A missing flag or missing arguments both count as the 21-day layout.
        val is21Day = arguments?.getBoolean("is_21_day", true) ?: true
        currentReportId = _id

        // Empty, "0" and "-1" ids are treated as no report: the empty view is shown and nothing is
        // requested. A fragment from newInstance has no arguments, so it reaches this branch.
        if (_id.isEmpty() || _id == "0" || _id == "-1") {
            showEmptyView()
        } else {
            mViewModel.getFinalReportDetail(_id)
            // 根据页面类型调整UI
            if (is21Day) {
                setup21DaysUI()
            } else {
                setup15DaysUI()
            }
        }
        // 设置头部信息
        setHeaderUI()

        // 设置滚动监听器
        setupScrollListener()
    }

    /**
     * 设置滚动监听器
     * 监听 scrollview 的滚动事件，更新滚动位置
     */
    private fun setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices never report
        // scroll position to the view model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.scrollview?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                mViewModel.updateScrollY(scrollY)
            }
        }
    }

    private fun showEmptyView() {
        mBinding.layoutReportEmpty.setVisible(true)
        mBinding.layoutReportContent.setVisible(false)
        mBinding.btnShare.setVisible(false)
    }

    private fun hideEmptyView() {
        mBinding.layoutReportEmpty.setVisible(false)
        mBinding.layoutReportContent.setVisible(true)
        mBinding.btnShare.setVisible(true)
    }

    private fun setup21DaysUI() {
        // Every "21天" in the tree is replaced with the given text, so for the 21-day layout the
        // texts stay unchanged and only the title image differs.
        replaceTextInView(mBinding.root, "21天")
        mBinding.ivTitleImg.setImageResource(R.drawable.ic_report_21_title_img)

    }

    private fun setup15DaysUI() {
        replaceTextInView(mBinding.root, "15天")
        mBinding.ivTitleImg.setImageResource(R.drawable.ic_report_15_title_img)
    }

    /**
     * 替换视图树中所有TextView的特定文本
     */
    private fun replaceTextInView(view: View, newText: String) {
        // Walks the tree depth first; views that are neither TextView nor ViewGroup are left
        // alone. A TextView reading "21天打卡" becomes "15天打卡" in the 15-day layout.
        when (view) {
            is TextView -> {
                val currentText = view.text.toString()
                if (currentText.contains("21天")) {
                    view.text = currentText.replace("21天", newText)
                }
            }

            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    replaceTextInView(view.getChildAt(i), newText)
                }
            }
        }
    }

    private fun setHeaderUI() {
        mBinding.ivAvatar.load(MySelfInfo.getInstance().headImgUrl)
        // A nickname "Amy" is shown as "Amy宝贝".
        mBinding.tvNickName.text = MySelfInfo.getInstance().nickname + "宝贝"
    }

    /**
     * 更新UI展示
     */
    fun updateUI(report: FinalReportDetail?) {
        // Reaching past this guard hides the empty view, so any non-null report switches the
        // screen to its content.
        if (report == null) return
        hideEmptyView()
        reportDetail = report

        setHeaderUI()

        // 设置勋章展示
        if (report.badgeList.isNullOrEmpty()) {
            mBinding.layoutBadge.setVisible(false)
        } else {
            // Replaces the whole badge list in the adapter; an empty or null list hides the
            // section instead.
            mBinding.rvBadges.bindingAdapter.models = report.badgeList
            mBinding.layoutBadge.setVisible(true)
        }

        // 设置阅读勋章标签
        setupMedalTags(report.readMedalList)

        // 设置高亮封面和音频播放
        val readResult = report.readResult
        // Called even when readResult is null, which clears the stored URLs and disables the cover
        // click.
        setupHighlightCover(readResult?.highlightCoverImage, readResult?.highlightAudioUrls)

        // 统一设置日期
        mBinding.tvCampEndDate.text = report.campEndDate

        // 设置 已阅读阅读结果
        readResult?.let { result ->

            // 已阅读的结果
            val curentIncludeReadLayout = mBinding.includeReadLayout
            curentIncludeReadLayout.apply {
                // Each null count is shown as 0, so a missing readDays appears as "0" with the
                // unit "天".
                setReadFont(tvReadDays, (result.readDays ?: 0).toString(), "天")
                setReadFont(tvTotalDuration, (result.totalReadDuration ?: 0).toString(), "分")
                setReadFont(tvWordCountGrowth, (result.wordCountGrowth ?: 0).toString(), "个")
                setReadFont(tvTotalReadWordCount, (result.totalReadWordCount ?: 0).toString(), "个")
                tvDetailCount.text = (result.startWordCount ?: 0).toString() + "个"
                tvIntensiveCount.text = (result.endWordCount ?: 0).toString() + "个"
                tvAverageCount.text = (result.wordCountGrowth ?: 0).toString() + "个"
                tvRecordWorkCount.text = (result.recordWorkCount ?: 0).toString()
                tvLikeCount.text = (result.likeCount ?: 0).toString()
                tvTeacherPraiseCount.text = (result.teacherPraiseCount ?: 0).toString()
            }
        }

        // 宝贝收获的成长
        report.growthCoordinate?.let { growth ->
            mBinding.apply {
                // A null ageRange leaves empty parentheses; averages use string concatenation, so
                // readDurationAvg 12 becomes "约12小时" and null becomes "约0小时".
                tvAgeRange.text = "宝贝在本年龄段（${growth.ageRange ?: ""}）的表现："
                tvReadDuration.text = (growth.readDuration ?: 0).toString() + "小时"
                tvReadDurationAvg.text = "约" + (growth.readDurationAvg ?: 0) + "小时"
                tvReadDurationEval.text = growth.readDurationEval ?: ""
                tvReadWordCount.text = (growth.readWordCount ?: 0).toString() + "字"
                tvReadWordCountAvg.text = "约" + (growth.readWordCountAvg ?: 0) + "字"
                tvReadWordCountEval.text = growth.readWordCountEval ?: ""
                tvWordCount.text = (growth.wordCount ?: 0).toString() + "个"
                tvWordCountAvg.text = "约" + (growth.wordCountAvg ?: 0) + "个"
                tvWordCountEval.text = growth.wordCountEval ?: ""
            }
        }

        // 设置五个建议文本框
        report.suggest?.let { suggest ->
            mBinding.includeReadLayout.tvReadResultSuggest.setIfNotEmpty(suggest.readResultSuggest)   // 已阅读测试结果建议
            mBinding.includeGrowLayout.tvFutureSuggest.setIfNotEmpty(suggest.futurePredictionSuggest)   // 预测走势
            mBinding.tvGrowSuggest.setIfNotEmpty(suggest.growthAnalysisSuggest)       // 成长走势建议
            mBinding.includeComment.tvBlessing.setIfNotEmpty(suggest.teacherLetterSuggest)            // 老师寄语
            mBinding.includeComment.tvDoctorAdvice.setIfNotEmpty(suggest.tianDoctorLetterSuggest)         // 博士寄言
        }

        // 设置 预测说明 数据展示
        setupPredictionChart(report)
    }

    /**
     * 设置 预测说明 图表显示
     */
    private fun setupPredictionChart(report: FinalReportDetail) {
        // Without an attached context the chart, markers and earlier jobs are all left as they
        // were.
        val context = context ?: return

        // 取消之前的所有图表任务
        chartJobs.forEach { it.cancel() }
        chartJobs.clear()

        // When prediction is null the chart visibility is not changed.
        val prediction = report.prediction
        if (prediction != null) {
            // Null dates become empty labels so the dates keep their positions. Nulls are dropped
            // from each value list separately, so the lists can end up with different lengths.
            val dateList = prediction.dateList?.map { it ?: "" } ?: emptyList()
            val predictReadCountList = prediction.predictReadCountList?.mapNotNull { it?.toFloat() } ?: emptyList()
            val predictKnowCountList = prediction.predictKnowCountList?.mapNotNull { it?.toFloat() } ?: emptyList()

            // A chart is drawn only if dates, known-word counts and read-word counts all have
            // data; otherwise it falls through to hide the chart.
            if (dateList.isNotEmpty() && predictKnowCountList.isNotEmpty()) {
                if (predictReadCountList.isNotEmpty()) {
                    // 创建数据集
                    val dataSets = mutableListOf<ChartHelper.LineChartDataSet>()

                    // 预测识字量
                    dataSets.add(
                        ChartHelper.LineChartDataSet(
                            label = "预测识字量",
                            values = predictKnowCountList,
                            color = Color.parseColor("#4DB2FF"),
                            gradient = false,
                            showRightAxis = false
                        )
                    )

                    // 预测阅读字数（如果有数据）
                    if (predictReadCountList.isNotEmpty()) {
                        // The read-word series goes on the right axis and the known-word series on
                        // the left, since their scales differ.
                        dataSets.add(
                            ChartHelper.LineChartDataSet(
                                label = "预测阅读字数",
                                values = predictReadCountList,
                                color = Color.parseColor("#FAC9A0"),
                                gradient = false,
                                showRightAxis = true
                            )
                        )
                    }

                    // 设置图表数据
                    val chartJob = ChartHelper.setLineChartData(
                        context = requireContext(),
                        chart = mBinding.includeGrowLayout.chartPrediction,
                        lifecycleOwner = viewLifecycleOwner,
                        dataSets = dataSets,
                        xAxisLabels = dateList,
                        showRightAxis = true
                    )
                    // Kept so the next updateUI or onDestroyView can cancel this load.
                    chartJobs.add(chartJob)

                    val markView = LineChartMarkView(
                        context = context,
                        xAxisValueFormatter = object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                // X values are series indices; with dates ["1月", "2月", "3月"] the
                                // value 1.7 maps to "2月" and 5.0 maps to "".
                                val index = value.toInt()
                                return if (index in dateList.indices) dateList[index] else ""
                            }
                        },
                        dataList = dateList
                    ).also { markView ->
                        markView.chartView = mBinding.includeGrowLayout.chartPrediction
                    }

                    mBinding.includeGrowLayout.chartPrediction.marker = markView

                    // Returns early so the hide call below is reached only when the lists lacked
                    // data.
                    return
                }
            }
            mBinding.includeGrowLayout.chartPrediction.setVisible(false)
        }
    }

    /**
     * isPlaying is cleared before releasing the player, so a callback that still reaches
     * playNextAudio stops instead of starting the next clip.
     */
    override fun onDestroyView() {
        // 取消所有图表任务
        chartJobs.forEach { it.cancel() }
        chartJobs.clear()
        isPlaying = false
        releaseMediaPlayer()
        super.onDestroyView()
    }

    /**
     * 设置勋章标签
     */
    private fun setupMedalTags(medalList: List<Int>?) {
        // At least three counts are needed; with fewer the three labels keep their earlier text,
        // and entries after the third are ignored.
        if (medalList.isNullOrEmpty()) return

        if (medalList.size < 3) return

        // 显示前3个阅读勋章
        mBinding.apply {
            // A list [4, 2, 1] gives "阅读者×4", "阅读之星×2" and "阅读之王×1".
            tvReadMedalOne.text = "阅读者×${medalList[0]}"
            tvReadMedalTwo.text = "阅读之星×${medalList[1]}"
            tvReadMedalThree.text = "阅读之王×${medalList[2]}"
        }
    }

    /**
     * 设置高亮封面和音频播放
     */
    private fun setupHighlightCover(coverUrl: String?, audioUrls: List<String>?) {
        // Inside run, this refers to the included binding, so the fragment field is named through
        // this@FinalReportFragment.
        mBinding.includeReadLayout.run {
            ivHighlightCover.load(coverUrl)
            this@FinalReportFragment.audioUrls = audioUrls

            // An empty or null list disables clicks and returns before the toggle listener is
            // installed.
            if (audioUrls.isNullOrEmpty()) {
                ivHighlightCover.isClickable = false
                return
            }

            // singleClick wraps the toggle; each accepted tap either stops the current sequence or
            // starts again from the first URL.
            ivHighlightCover.singleClick {
                if (isPlaying) {
                    stopAudioPlayback()
                } else {
                    startAudioPlayback()
                }
            }
        }
    }

    private fun startAudioPlayback() {
        val urls = audioUrls
        if (urls.isNullOrEmpty()) return
        // The flag is set before playAudio so the completion and error callbacks see playback as
        // active and advance.
        isPlaying = true
        currentAudioIndex = 0
        updatePlayIcon(true)
        playAudio(urls[currentAudioIndex])
    }

    private fun stopAudioPlayback() {
        isPlaying = false
        currentAudioIndex = 0
        updatePlayIcon(false)
        releaseMediaPlayer()
    }

    /**
     * Creates a new player per URL after releasing the old one. prepareAsync returns at once and
     * the prepared callback starts playback. Completion and errors both move to the next URL, so a
     * bad clip is skipped rather than ending the sequence.
     */
    private fun playAudio(url: String) {
        try {
            releaseMediaPlayer()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                setDataSource(url)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { playNextAudio() }
                setOnErrorListener { _, _, _ ->
                    playNextAudio()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and advance twice.
                    true
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures while setting up the player, such as setDataSource throwing, also skip to
            // the next URL.
            playNextAudio()
        }
    }

    private fun playNextAudio() {
        val urls = audioUrls
        // If playback was stopped in the meantime, a late callback only resets state instead of
        // playing again.
        if (urls.isNullOrEmpty() || !isPlaying) {
            stopAudioPlayback()
            return
        }
        // With three URLs, finishing index 2 raises the index to 3, which is not below 3, so
        // playback stops and the icon resets.
        currentAudioIndex++
        if (currentAudioIndex < urls.size) {
            playAudio(urls[currentAudioIndex])
        } else {
            stopAudioPlayback()
        }
    }

    /**
     * The parameter shadows the field; the icon reflects the argument, not the field.
     */
    private fun updatePlayIcon(isPlaying: Boolean) {
        mBinding.includeReadLayout.ivPlayAudio.setImageResource(
            if (isPlaying) R.drawable.voice_play else R.drawable.play_mark
        )
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.apply {
            // Inside apply this is MediaPlayer.isPlaying(), not the fragment's flag; stop is
            // called only while a clip is running.
            if (isPlaying()) stop()
            release()
        }
        // Cleared so a later release or a new playAudio does not touch the released instance.
        mediaPlayer = null
    }

    override fun getReportTypeName(): String = "结营报"

    override fun getSharePagePath(): String = "finalReport.html"

    companion object {
        /**
         * Returns an instance with no arguments; loadData reads reportId and is_21_day from
         * arguments.
         */
        fun newInstance(): FinalReportFragment {
            return FinalReportFragment()
        }
    }
}
