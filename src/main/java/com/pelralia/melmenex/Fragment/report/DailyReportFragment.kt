/*
 * Shows one day's reading report. The fragment reads a report id from its arguments, asks the
 * activity-scoped UserReportViewModel to load it, and then collects uiState to repaint the header,
 * the overview counts, the new-word chips, the performance list and the recorded works whenever a
 * detail arrives. Ids that are empty or placeholders show the empty view instead, and no request
 * is made for them. The three RecyclerViews are set up once in initViews, so updateUI only has to
 * swap their models. Scroll offsets are pushed back into the same view model.
 */
package com.pelralia.melmenex.Fragment.report

import android.content.Intent
import android.graphics.drawable.RotateDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.RecordActivity
import com.pelralia.melmenex.bean.report.DailyReportDetail
import com.pelralia.melmenex.bean.report.ReadPerformance
import com.pelralia.melmenex.bean.report.RecordWork
import com.pelralia.melmenex.databinding.FragmentDailyReportBinding
import com.pelralia.melmenex.databinding.ItemNewWordBinding
import com.pelralia.melmenex.databinding.ItemReadPerformanceBinding
import com.pelralia.melmenex.databinding.ItemRecordWorkSimpleBinding
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.CampReportBannerHelper
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.viewmodel.UserReportViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class DailyReportFragment : BaseReportFragment() {
    companion object {
        fun newInstance(): DailyReportFragment {
            return DailyReportFragment()
        }
    }

    /**
     * Assigned only in getContentView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentDailyReportBinding
    /**
     * Scoped to the host activity, so uiState can already hold a detail or banner item when
     * collection starts, and those are delivered straight away.
     */
    private val mViewModel by activityViewModels<UserReportViewModel>()
    /**
     * Stays null until the first updateUI; until then setHeaderUI falls back to an empty level
     * name and day 0.
     */
    private var reportDetail: DailyReportDetail? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentDailyReportBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Inflates with no parent container, so getContentView receives null and the root is never
     * attached to a parent here.
     */
    override fun onCreateView(): View {
        val inflater = LayoutInflater.from(context)
        return getContentView(inflater, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding gets its view model and lifecycle owner before anything is observed, so
        // bound expressions can update with the view lifecycle.
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner

        // When the "isSingle" argument is true, the camp banner is skipped in initObservers.
        isSingle = arguments?.getBoolean("isSingle", false) ?: false

        // The order matters: initViews must call setup on every list before initObservers can run
        // updateUI, because updateUI assigns bindingAdapter.models.
        initViews()
        initObservers()
        loadData()

        // 设置通用按钮
        setupCommonButton(view)
        
        // Called last, after the data request and button setup have been issued.
        reportOpenPage()
    }

    private fun initViews() {
        // 初始化 FlexboxLayoutManager
        val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        mBinding.rvNewWords.layoutManager = flexboxLayoutManager

        // 新认识的字列表配置
        mBinding.rvNewWords.setup {
            // Each chip is bound from a bare String, one word per item.
            addType<String>(R.layout.item_new_word)
            onBind {
                val binding = getBinding<ItemNewWordBinding>()
                val word = getModel<String>()
                binding.tvWord.text = word
                
                // 设置逗号显示逻辑：最后一个词汇不显示逗号
                val isLast = (modelPosition == modelCount - 1)
                // Only the last chip hides its comma, so for the words a, b, c the chips read "a,
                // b, c" with no trailing comma.
                binding.tvComma.setVisible(!isLast)
            }
        }

        // 初始化 vertical RecyclerView (支持行分割线)
        mBinding.rvReadPerformance.linear()
            .divider(R.color.color_ffdee4fa) // 底部下划线分割线
            .setup {
                addType<ReadPerformance>(R.layout.item_read_performance)
                onBind {
                    val binding = getBinding<ItemReadPerformanceBinding>()
                    val model = getModel<ReadPerformance>()

                    // Null fields show an empty title or 0, so a partial row never renders the
                    // text "null".
                    binding.tvArticleTitle.text =  model.articleTitle?:""
                    binding.tvClickKnownWordCount.text = (model.clickKnownWordCount?:0).toString()
                    binding.tvAfterReadNewWordCount.text = (model.afterReadNewWordCount?:0).toString()
                    binding.tvLevelCompletion.text = (model.levelStar?:0).toString()
                }
            }

        // The 1 passed to linear is RecyclerView.VERTICAL, and items are separated by 12dp gaps.
        mBinding.rvRecordWorks.linear(1).dividerSpace(12.dp).setup {
            addType<RecordWork>(R.layout.item_record_work_simple)
            onBind {
                val binding = getBinding<ItemRecordWorkSimpleBinding>()
                val model = getModel<RecordWork>()

                // The reader name is taken from the current user at bind time, not from the work
                // model, so every row shows the same nickname.
                binding.tvName.text = "朗读者：${MySelfInfo.getInstance().nickname}"
                binding.tvTitle.text = "作品：《${model.title}》"
                binding.tvTime.text = "录制时间:${model.recordTime}"
                
                // 使用 post 延迟加载图片
                binding.ivCover.post {
                    // Inside post the load runs after the current layout pass, so Coil can size
                    // the request from the laid-out ImageView.
                    val view: ImageView = binding.ivCover
                    Coil.imageLoader(view.context).enqueue(
                        ImageRequest.Builder(view.context).data(model.coverImage).target(view).build()
                    )
                }
                
                // 点击封面图片跳转作品详情页
                binding.ivCover.singleClick {
                    // Opens the work page with request code 1003. The from, newType and tempType
                    // extras are passed as empty strings.
                    startActivityForResult(
                        Intent(context, RecordActivity::class.java)
                            .putExtra("recordId", model.recordId)
                            .putExtra("title", model.title)
                            .putExtra("from", "")
                            .putExtra("newType", "")
                            .putExtra("tempType", ""),
                        1003
                    )
                }
            }
        }

        // 顶部 header
        setHeaderUI()
        setupScrollListener()
    }

    private fun setupScrollListener() {
        // 监听滚动位置变化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // scrollview is nullable in the binding, so the listener is attached only when the
            // view exists. View.setOnScrollChangeListener needs API 23, so older devices report no
            // offsets.
            mBinding.scrollview?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                mViewModel.updateScrollY(scrollY)
            }
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope and stops when the view is destroyed.
            // collectLatest cancels work on the previous state when a newer state arrives.
            mViewModel.uiState.collectLatest { state ->
                state.dailyReportDetail?.let { updateUI(it) }

                state.currentReportItem?.let { currentReportItem ->
                    if (!isSingle) {
                        // The banner is rebuilt on every emission that carries a
                        // currentReportItem, but never in single mode.
                        CampReportBannerHelper.setupBanner(
                            mBinding.layoutRemindBanner,
                            mBinding.ivBannerTitle,
                            mBinding.ivBannerRemind,
                            mBinding.tvBannerContent,
                            currentReportItem,
                            requireContext()
                        )
                    }
                }
            }
        }
    }

    override fun loadData() {
        val reportId = arguments?.getString("reportId") ?: ""
        // Stored in the base fragment before validation, so even an invalid id is recorded.
        currentReportId = reportId

        // "", "0" and "-1" all mean there is no report to show.
        if (reportId.isEmpty() || reportId == "0" || reportId == "-1") {
            showEmptyView()
            return
        }

        mViewModel.getDailyReportDetail(reportId)
    }

    /**
     * 显示空视图
     */
    private fun showEmptyView() {
        // The level name and share button are hidden too, because they have nothing to show
        // without a report.
        mBinding.layoutReportEmpty.setVisible(true)
        mBinding.layoutReportContent.setVisible(false)
        mBinding.tvLevelName.setVisible(false)
        mBinding.btnShare.setVisible(false)
    }

    /**
     * 隐藏空视图
     */
    private fun hideEmptyView() {
        mBinding.layoutReportEmpty.setVisible(false)
        mBinding.layoutReportContent.setVisible(true)
        mBinding.tvLevelName.setVisible(true)
        mBinding.btnShare.setVisible(true)
    }

    /**
     * 顶部 头部 UI
     */
    private fun setHeaderUI(){
        // 加载头像
        Glide.with(requireContext())
            .load(MySelfInfo.getInstance().getHeadImgUrl())
            .into(mBinding.ivAvatar)

        // 昵称
        mBinding.tvNickName.text = "${MySelfInfo.getInstance().getNickname()}宝贝"

        // 勋章/等级名称
        mBinding.tvLevelName.text = reportDetail?.latestTitleIcon?.toString() ?: ""

        // 阅读天数
        mBinding.tvReadDays.text = "在悦读星球第${reportDetail?.totalReadDays ?: 0}天"
    }

    private fun updateUI(data: DailyReportDetail?) {
        if(data == null) return

        // Content is revealed on the first non-null detail, which undoes a previous showEmptyView.
        hideEmptyView()

        // The detail is stored before setHeaderUI, because the header reads the level name and
        // read days from this field.
        reportDetail = data

        setHeaderUI()

        // 日期
        val date = data.reportDate ?: ""
        // The date is drawn in white with a 2f blue outline.
        mBinding.tvReportDate.buildSpannableString(){
            addText(date) {
                setColor("#FFFFFF")
                setStroke(ContextCompat.getColor(requireContext(), R.color.color_4695f4), 2f)
            }
        }

        data.readOverview?.let { readOverview ->
            // 阅读数据概要
            setReadFont(mBinding.tvReadDuration, (readOverview.readDuration ?: 0).toString(), "分")
            // setReadFont pairs each count with its unit. Null counts show as 0.
            setReadFont(mBinding.tvReadWordCount, (readOverview.readWordCount ?: 0).toString(), "个")
            setReadFont(mBinding.tvNewKnownWordCount, (readOverview.newKnownWordCount ?: 0).toString(), "个")
            setReadFont(mBinding.tvReadBookCount, (readOverview.readBookCount ?: 0).toString(), "篇次")
            setReadFont(mBinding.tvRecordWorkCount, (readOverview.recordWorkCount ?: 0).toString(), "个")
            setReadFont(mBinding.tvLikeCount, (readOverview.likeCount ?: 0).toString(), "个")
        }

        // 新认识字 - 处理逗号分隔
        val newWordsStr = data.newKnownWords ?: ""
        val wordList = if (newWordsStr.isNotEmpty()) {
            // Splits on both the full-width and the ASCII comma, then trims and drops blanks. For
            // example "山，水, 火,," gives ["山","水","火"] and a count of 3.
            newWordsStr.split("，", ",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
        } else {
            emptyList()
        }

        val wordCount = wordList.size

        if(wordCount > 0) {
            mBinding.layoutKnowWordContent.setVisible(true)
            mBinding.layoutKnowWordEmpty.setVisible(false)
            mBinding.tvNewWordsTitle.text = "新认识${wordCount}个字："
            
            // Only the first 40 words are shown at first. With 55 words, 40 chips appear and the
            // expand control is shown.
            val initialList = if (wordCount > 40) wordList.take(40) else wordList
            mBinding.rvNewWords.bindingAdapter.models = initialList
            
            // Called on every update, so the toggle state resets to collapsed, matching the
            // 40-word initial list.
            setupExpandCollapse(wordList)

        }else{
            mBinding.layoutKnowWordContent.setVisible(false)
            mBinding.layoutKnowWordEmpty.setVisible(true)
        }


        // 建议
        data.suggest?.let { suggest ->
            setIfNotEmpty(mBinding.tvWordSuggest, suggest.wordResultSuggest)
            // setIfNotEmpty is applied to each suggestion, so a missing text can be left out of
            // that field.
            setIfNotEmpty(mBinding.tvPerformanceSuggest, suggest.readPerformanceSuggest)
            setIfNotEmpty(mBinding.tvWorkSuggest, suggest.workSuggest)
            setIfNotEmpty(mBinding.tvTeacherSummary, suggest.teacherSummary)
        }

        // A null list and an empty list both show the placeholder.
        if(data.readPerformanceList.isNullOrEmpty()){
            mBinding.layoutReadPerformance.setVisible(false)
            mBinding.layoutReadPerformanceEmpty.setVisible(true)
        }else{
            mBinding.layoutReadPerformance.setVisible(true)
            mBinding.layoutReadPerformanceEmpty.setVisible(false)
            mBinding.rvReadPerformance.bindingAdapter.models = data.readPerformanceList
        }

        // Here the RecyclerView itself is hidden, not a wrapping layout as in the performance
        // section.
        if(data.recordWorks.isNullOrEmpty()){
            mBinding.layoutWorksEmpty.setVisible(true)
            mBinding.rvRecordWorks.setVisible(false)
        }else{
            mBinding.layoutWorksEmpty.setVisible(false)
            mBinding.rvRecordWorks.setVisible(true)
            mBinding.rvRecordWorks.bindingAdapter.models = data.recordWorks
        }
    }

    /**
     * 设置新认识字的展开/收起逻辑
     */
    private fun setupExpandCollapse(wordList: List<String>) {
        val wordCount = wordList.size
        // The threshold of 40 matches the initial cut in updateUI. With exactly 40 words the
        // control is hidden, because nothing is left to expand.
        if (wordCount > 40) {
            mBinding.tvExpandCollapse.visibility = View.VISIBLE
            
            // A local captured by the click listener, so each call starts with a fresh collapsed
            // state and its own listener.
            var isExpanded = false
            mBinding.tvExpandCollapse.text = "展开"
            
            // Index 2 is the right drawable. The arrow resource is set first, so the capture is
            // never a rotated copy and each expand rotates the original arrow.
            mBinding.tvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            val arrowDrawable = mBinding.tvExpandCollapse.compoundDrawables[2] // Right drawable
            
            mBinding.tvExpandCollapse.setOnClickListener {
                isExpanded = !isExpanded
                if (isExpanded) {
                    // Expanding swaps in the full list; collapsing swaps back to the first 40.
                    mBinding.rvNewWords.bindingAdapter.models = wordList
                    mBinding.tvExpandCollapse.text = "收起"
                    arrowDrawable?.let {
                        val rotateDrawable = RotateDrawable()
                        // The drawable is copied and mutated, so the rotation does not change
                        // state shared with other users of the arrow resource.
                        rotateDrawable.drawable = it.constantState?.newDrawable()?.mutate()
                        rotateDrawable.fromDegrees = 180f
                        rotateDrawable.toDegrees = 180f
                        // fromDegrees and toDegrees are both 180, so the arrow is flipped at any
                        // level. The level is set to the maximum of 10000.
                        rotateDrawable.level = 10000
                        mBinding.tvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, rotateDrawable, null)
                    }
                } else {
                    mBinding.rvNewWords.bindingAdapter.models = wordList.take(40)
                    mBinding.tvExpandCollapse.text = "展开"
                    // The arrow resource is restored rather than un-rotated, which keeps the
                    // captured arrowDrawable as the unrotated original for the next expand.
                    mBinding.tvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                }
            }
        } else {
            mBinding.tvExpandCollapse.visibility = View.GONE
        }
    }


    /**
     * This is the report type label the base fragment uses for this fragment.
     */
    override fun getReportTypeName(): String = "日报"

    /**
     * This is the page path the base fragment uses when sharing this report.
     */
    override fun getSharePagePath(): String = "dailyReport.html"
}
