/*
 * Shows a post-registration character-test report with a purchase page, and handles buying,
 * payment results and leaving the page. After the view is created it reads the launch arguments,
 * shows a loading dialog and asks the view model for the report; the observed result fills the
 * plan area, images, feedback banner, auto-scrolling buyer list and FAQ list. The buy button asks
 * the view model for an order, the observed pay request goes to the WeChat API, and each resume
 * reads stored payment state to load a success or error dialog. Back presses first request
 * retention text and show a retention dialog; once hasShownRetentionDialog is set they call
 * goBack, which clears stored state and opens the main activity directly or through a guide video.
 */
package com.pelralia.melmenex.Fragment.test

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.luck.picture.lib.utils.DensityUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lorrarex.lib_wenchang.utils.singleClick
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.UserFeedbackBannerAdapter
import com.pelralia.melmenex.bean.FAQItem
import com.pelralia.melmenex.bean.NewRegisterWordsReportBean
import com.pelralia.melmenex.bean.PayBean
import com.pelralia.melmenex.bean.RecentPurchase
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentNewRegisterWordsReportBinding
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.dialog.NewPayAddTeacherDialog
import com.pelralia.melmenex.dialog.Vip118DialogUtils
import com.pelralia.melmenex.model.GuideVideoKey
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.BDPushHelper
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.GlideTopCropTransformation
import com.pelralia.melmenex.utils.GuideVideoUtils
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.NewRegisterWordsReportViewModel

class NewRegisterWordsReportFragment : Fragment() {

    /**
     * Set in onCreateView; the binding getter wraps it in requireNotNull, so any view access
     * before inflation throws instead of failing silently.
     */
    private var _binding: FragmentNewRegisterWordsReportBinding? = null
    /**
     * 读取 ViewBinding。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * 获取页面 ViewModel，负责加载测字报告、商品信息与支付链路。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private val mViewModel by viewModels<NewRegisterWordsReportViewModel>()

    /**
     * 记录是否为高阶等级，由启动参数传入。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var isHighLevel = false
    /**
     * 启动参数 requireWatchVideo，为 true 时上报从注册测字页进入学习概览的埋点。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var requireWatchVideo = false
    /**
     * 记录当前注册报告页的来源标识，透传到埋点参数中。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var sourcePage: String = ""
    /**
     * 持有微信 SDK 发起器，用于拉起微信支付。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var wxApi: IWXAPI? = null

    /**
     * 缓存当前页展示的完整报告实体。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var reportModel: NewRegisterWordsReportBean? = null
    /**
     * 加载弹窗，只在需要显示时才实例化，页面视图销毁时释放。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var loadingAlertDialog: LoadingAlertDialog? = null

    /**
     * 最近购买名单列表 Adapter，负责滚动区内容渲染。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var buyersAdapter: BindingAdapter? = null
    /**
     * 常见问题列表 Adapter，负责底部 FAQ 渲染。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var faqAdapter: BindingAdapter? = null
    /**
     * 用户反馈 Banner Adapter。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private lateinit var feedbackBannerAdapter: UserFeedbackBannerAdapter

    // 自动滚动Handler
    /**
     * 主线程 Handler，专门用于给购买名单做自动滚动调度。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    /**
     * 当前待执行的自动滚动 Runnable，便于在页面状态变化时及时移除。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var autoScrollRunnable: Runnable? = null
    /**
     * 标记留存弹窗是否已经展示过，避免重复弹出。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var hasShownRetentionDialog = false
    /**
     * 注册系统返回拦截器，用于先走留存弹窗再决定是否真正退出。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Keys for the three launch arguments, plus the preference key under which the last
     * successfully loaded top image URL is kept between visits.
     */
    companion object {
        private const val KEY_IS_HIGH_LEVEL = "isHighLevel"
        private const val KEY_REQUIRE_WATCH_VIDEO = "requireWatchVideo"
        private const val KEY_SOURCE_PAGE = "sourcePage"
        const val CACHE_KEY_TOP_IMAGE_URL = "cache_key_top_new_register_words_report_image_url"

        /**
         * Stores the flags in the fragment arguments so they survive re-creation; initViews reads
         * them back with defaults of false and "", so a fragment built without this factory still
         * starts.
         */
        fun newInstance(isHighLevel: Boolean, requireWatchVideo: Boolean, sourcePage: String = ""): NewRegisterWordsReportFragment {
            return NewRegisterWordsReportFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_HIGH_LEVEL, isHighLevel)
                    putBoolean(KEY_REQUIRE_WATCH_VIDEO, requireWatchVideo)
                    putString(KEY_SOURCE_PAGE, sourcePage)
                }
            }
        }
    }

    /**
     * Android Fragment 生命周期回调，在这里完成当前页面的初始化、绑定或清理工作。
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentNewRegisterWordsReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Android Fragment 生命周期回调，在这里完成当前页面的初始化、绑定或清理工作。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initViews creates the list adapters and the banner adapter that the
        // report observer fills, so it must run before initObservers and loadData.
        super.onViewCreated(view, savedInstanceState)
        // With a translucent status bar the layout draws beneath it, which is why initViews adds
        // status-bar-height padding to the top section and the back button.
        QMUIStatusBarHelper.translucent(requireActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity());
        initViews()
        initObservers()
        loadData()
    }

    /**
     * 统一初始化当前模块需要用到的视图、按钮事件与基础展示结构。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun initViews() {
        // Missing arguments fall back to false, false and "", so newInstance is not required for
        // the page to open.
        isHighLevel = arguments?.getBoolean(KEY_IS_HIGH_LEVEL, false) ?: false
        requireWatchVideo = arguments?.getBoolean(KEY_REQUIRE_WATCH_VIDEO, false) ?: false
        sourcePage = arguments?.getString(KEY_SOURCE_PAGE) ?: ""

        // Built from the application context; it is used by the payRequestData observer and
        // dropped in onDestroyView.
        wxApi = WXAPIFactory.createWXAPI(requireContext().applicationContext, "YOUR_WECHAT_APP_ID")

        // The on-screen back button and the system back key both go through handleBackPressed, so
        // both follow the same retention-dialog rule.
        binding.btnBack.setOnClickListener {
            handleBackPressed()
        }



        // The fixed purchase button is the entry to the order flow; onBuyClick records analytics
        // and then asks the view model for an order.
        binding.ivBuyBtnFixed.singleClick {
            onBuyClick()
        }

        // 设置用户反馈 Banner
        setupFeedbackBanner()

        // 设置购买名单列表
        setupBuyersList()

        // 设置FAQ列表
        setupFaqList()
        // 友盟统计：从注册测字页进入学习概览
        if (requireWatchVideo) {
            // Sent only when the requireWatchVideo argument is true.
            MobclickAgent.onEvent(requireContext(), "Register_Start_Test_Word_To_Summary")
        }

        // Records page entry with "1"; onBuyClick reports "2" to the same tracker for a purchase
        // click.
        MobConstants.NaturalFlow118.trackNewUserRegisterReportPage(requireContext(), "1")
        MobConstants.pushWithDefault(requireContext(),"NaturalReportAndBuy_Enter")
        // 状态栏Padding添加到根布局，确保背景从顶部开始
        val statusBarHeight = DensityUtil.getStatusBarHeight()
        // The top section gets twice the status-bar height as top padding while the back button
        // gets one status-bar height, keeping both below the translucent status bar.
        binding.layoutTop.root.setPadding(
            binding.layoutTop.root.paddingLeft,
            statusBarHeight * 2, // 避免被状态栏遮挡
            binding.layoutTop.root.paddingRight,
            binding.layoutTop.root.paddingBottom
        )
        
        // 返回按钮顶部Padding设为状态栏高度
        binding.btnBack.setPadding(
            binding.btnBack.paddingLeft,
            statusBarHeight,
            binding.btnBack.paddingRight,
            binding.btnBack.paddingBottom
        )

        // Registered here, after the binding exists, because the callback is bound to
        // viewLifecycleOwner.
        bindBackPressedDispatcher()
        // 顶部图先使用SP中缓存的URL
        val cachedTopImageUrl = SPUtil.getStringValue(requireContext(), null, CACHE_KEY_TOP_IMAGE_URL, null)
        // Shows the URL cached from an earlier successful load at once; when nothing is cached the
        // value is null and the image keeps its layout drawable until bindFixedPurchaseSection
        // loads the fresh URL.
        cachedTopImageUrl?.let { loadImage(it, binding.ivImage1) { builder -> builder.transform(GlideTopCropTransformation()) } }
    }

    /**
     * 初始化当前模块相关 LiveData 监听，把接口加载、支付状态和弹窗状态同步到页面上。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun initObservers() {
        // Each report emission dismisses the loading dialog and rebinds both the plan area and the
        // purchase section, so a repeated load repaints the whole page.
        mViewModel.reportData.observe(viewLifecycleOwner) { data ->
            loadingAlertDialog?.dismiss()
            reportModel = data
            bindPlanReport(data)
            bindFixedPurchaseSection(data)
        }

        // Null messages are ignored; a real error also dismisses the loading dialog so the spinner
        // does not stay up after a failed request.
        mViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                loadingAlertDialog?.dismiss()
                // 使用自定义 Toast，2秒后消失
                CustomToast.showToast(QDApplication.getContext(), message, 2000)
            }
        }

        // Sends the prepared request and then records goodType 1 under the "支付套餐" preferences,
        // which checkPaymentStatus reads back on the next resume and passes to loadPayDialogData.
        mViewModel.payRequestData.observe(viewLifecycleOwner) { payRequest ->
            if (payRequest != null) {
                wxApi?.sendReq(payRequest)
                SPManager.setRefresh(requireContext(), true)
                SPUtil.putInt(requireContext(), "支付套餐", "goodType", 1)
            }
        }

        // Null values are ignored; each non-null PayBean opens a new result dialog.
        mViewModel.payDialogData.observe(viewLifecycleOwner) { payModel ->
            if (payModel != null) {
                showPayResultDialog(payModel)
            }
        }

        // Completes the back flow started by handleBackPressed. Example: on the first back press
        // the view model returns empty text, the flag is set and the page leaves at once; with
        // non-empty text the dialog is shown and the page stays.
        mViewModel.retentionDialogText.observe(viewLifecycleOwner) { retentionText ->
            if (retentionText.isEmpty()) {
                // 接口请求失败或返回空，直接退出页面
                hasShownRetentionDialog = true // 标记已显示，不再请求
                goBack()
            } else {
                // 接口请求成功，显示弹窗
                showRetentionDialog(retentionText)
            }
        }
    }

    /**
     * 加载当前页面依赖的接口数据，并在页面创建后完成首屏内容填充。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun loadData() {
        // 显示加载中动画（复用已创建的弹窗）
        if (loadingAlertDialog == null) {
            // Created once and reused; openQDMainActivityGuideVideo shows the same instance later,
            // and onDestroyView dismisses and releases it.
            loadingAlertDialog = LoadingAlertDialog(requireContext())
        }

        loadingAlertDialog?.show()
        mViewModel.loadReportData()
    }

    /**
     * 把用户属性、词量等级和学习能力信息绑定到个人计划区域。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun bindPlanReport(model: NewRegisterWordsReportBean) {
        // When userInfo is null the nickname, age and avatar keep whatever the layout already
        // shows.
        model.userInfo?.let { userInfo ->
            binding.layoutTop.tvNickName.setText(userInfo.userName ?: "")
            // Builds the age label: ageYears 5 and ageMonths 3 give "5岁3个月"; ageMonths 0 or null
            // gives "5岁"; a null ageYears counts as 0.
            val age = userInfo.ageMonths?.let { months ->
                if (months > 0) {
                    "${userInfo.ageYears ?: 0}岁${months}个月"
                } else {
                    "${userInfo.ageYears ?: 0}岁"
                }
            } ?: "${userInfo.ageYears ?: 0}岁"
            binding.layoutTop.tvAge.setText(age)
            // Falls back to the head image URL stored for the signed-in user when the report has
            // no avatar.
            GlideLoadUtils.getInstance().glideLoad(
                requireContext(),
                userInfo.avatar ?: MySelfInfo.getInstance().getHeadImgUrl(),
                binding.layoutTop.ivAvatar
            )
        }

        // Missing values show as 0; for example surpassPeerPercent 63 shows "63%" and fills the
        // progress bar to 63.
        model.abilityStatus?.let { ability ->
            binding.layoutTop.tvWordCount.setText((ability.currentWordCount ?: 0).toString())
            binding.layoutTop.tvRankPercent.setText("${ability.surpassPeerPercent ?: 0}%")
            updateProgressBar(ability.surpassPeerPercent?.toFloat() ?: 0f)
        }

        // 有计划内容时显示有计划布局，否则隐藏
        val hasPlan = model.planTargetInfo != null
        // The whole plan card is hidden when planTargetInfo is null, so updatePlanLayout runs only
        // when there is data to show.
        binding.layoutContentWithPlan.root.visibility = if (hasPlan) View.VISIBLE else View.GONE
        
        // 如果有计划，填充计划数据
        if (hasPlan) {
            updatePlanLayout(model)
        }
    }

    /**
     * 根据 planTargetInfo 填充有计划布局的专用文案和数值。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun updatePlanLayout(model: NewRegisterWordsReportBean) {
        // Every missing plan number becomes 0, so the text below always has a number to print.
        model.planTargetInfo?.let { planInfo ->
            val dailyMinutes = planInfo.dailyReadMinutes ?: 0
            val days = planInfo.expectedDays ?: 0
            val initialWordCount = planInfo.initialWordCount ?: 0
            val targetWordCount = planInfo.targetWordCount ?: 0
            val targetReadCount = planInfo.targetReadCount ?: 0
            // 计算增加词量
            val wordIncreaseCount = (targetWordCount - initialWordCount).coerceAtLeast(0)
            
            // AI建议卡片
            binding.layoutContentWithPlan.tvAiSuggest.buildSpannableString {
                // Four 15sp parts alternate the green highlight and white text; with 20 daily
                // minutes and 30 days they read "建议每天", "20分钟…", "高效提升", "30天后词量达成".
                part(
                    "建议每天",
                    textStyle = {
                        textSize = 15f.sp
                        colorRes = R.color.col_73CC4D
                    })
                part(
                    "${dailyMinutes}分钟<br/><br/>",
                    textStyle = {
                        textSize = 15f.sp
                        colorRes = R.color.white
                    })
                part(
                    "高效提升",
                    textStyle = {
                        textSize = 15f.sp
                        colorRes = R.color.col_73CC4D
                    })
                part(
                    "${days}天后词量达成",
                    textStyle = {
                        textSize = 15f.sp
                        colorRes = R.color.white
                    })
            }

            // 进度卡片
            binding.layoutContentWithPlan.tvCurrentCount.setText("$initialWordCount")
            binding.layoutContentWithPlan.tvNextCount.setText("$targetWordCount")
            binding.layoutContentWithPlan.tvNextStage.setText("${days}天后识字量")

            // 老师智慧点拨
            binding.layoutContentWithPlan.tvTeacherTip.buildSpannableString {
                // Eight 14sp parts alternate the highlight colour for labels and numbers with grey
                // joining text; with initial 300, target 800 and 50 reads the numbers shown are
                // 500, 800 and 50.
                part(
                    "老师建议",
                    textStyle = {
                        textSize = 14f.sp
                        colorRes = R.color.col_f1e086
                    })
                part(
                    "：坚持学习，可新增",
                    textStyle = {
                        textSize = 14f.sp
                        colorRes = R.color.color_757575
                    })
                part(
                    " ${wordIncreaseCount}个字 ",
                    textStyle = {
                        textSize = 14f.sp
                        colorRes = R.color.col_f1e086
                    })
                part(
                    "，识字量跃升至 ",
                    textStyle = {
                        textSize = 14f.sp
                        colorRes = R.color.color_757575
                    })
                part(
                    "${targetWordCount}个字",
                    textStyle = {
                        textSize = 14f.sp
                        colorRes = R.color.col_f1e086
                    })
                part(
                    "，累计阅读",
                    textStyle = {
                        textSize = 14f.sp
                        colorRes = R.color.color_757575
                    })
                part(
                    "${targetReadCount}次",
                    textStyle = {
                        textSize = 14f.sp
                        colorRes = R.color.col_f1e086
                    })
                part(
                    "！",
                    textStyle = {
                        textSize = 14f.sp
                        colorRes = R.color.color_757575
                    })
            }
        }
    }

    /**
     * 更新页面不同区域的进度条，保证信息展示和接口数据同步。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun updateProgressBar(percent: Float) {
        // Sets the fill first and then the scale ticks; the two lists are index-matched, six ticks
        // at 20-point steps from 0 to 100.
        binding.layoutTop.progressBar.setProgress(percent)
        val scales = listOf(0f, 20f, 40f, 60f, 80f, 100f)
        val scaleLabels = listOf("0%", "20%", "40%", "60%", "80%", "100%")
        binding.layoutTop.progressBar.setScales(scales, scaleLabels)
    }

    /**
     * 把购买区各图片、购买名单、FAQ 与底部购买按钮绑定到页面。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun bindFixedPurchaseSection(detail: NewRegisterWordsReportBean) {
        // Loads the report's top image over whatever initViews showed from the cache, and keeps
        // the cache in step with the result.
        detail.topSection?.image?.let { url ->
            loadImage(url, binding.ivImage1) {
                it.transform(GlideTopCropTransformation())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load overwrites the cached URL; returning false lets Glide
                            // go on with its own failure handling on the target.
                            SPUtil.setStringValue(requireContext(), null, CACHE_KEY_TOP_IMAGE_URL, "")
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A successful load stores this URL so the next visit can show it
                            // before the report arrives; returning false lets Glide set the
                            // drawable as usual.
                            SPUtil.setStringValue(requireContext(), null, CACHE_KEY_TOP_IMAGE_URL, url)
                            return false
                        }
                    })
            }
        }

        // Loaded at source size through loadOriginalImage instead of being scaled to the view's
        // measured size.
        detail.middleImage?.let { url ->
            loadOriginalImage(url, binding.ivImage2)
        }

        detail.secondBuySection?.image?.let { url ->
            loadImage(url, binding.ivImage3)
        }

        detail.thirdSectionImage?.let { url ->
            loadImage(url, binding.ivImage4)
        }

        detail.progressShowcase?.titleImage?.let { url ->
            loadImage(url, binding.ivFeedbackTitle)
        }

        // Fills the auto-playing feedback banner set up in setupFeedbackBanner.
        detail.progressShowcase?.itemList?.let { itemList ->
            binding.bannerFeedback.refreshData(itemList)
        }

        detail.everyoneIsBuyingSection?.headerImage?.let { url ->
            loadImage(url, binding.ivBuyersBack)
        }

        detail.everyoneIsBuyingSection?.bottomImage?.let { url ->
            loadImage(url, binding.ivBuyersBottom)
        }

        // Colours the first occurrence of the count's digits red; for count 128 the text is
        // "今日已有128人购买", indexOf finds "128" at 4 and the span covers 4 to 7. The prefix has no
        // digits, so the first match is the number itself.
        detail.everyoneIsBuyingSection?.todayPurchaseCount?.let { count ->
            val text = "今日已有${count}人购买"
            val ssb = SpannableStringBuilder(text)
            val countStr = count.toString()
            val startIndex = text.indexOf(countStr)
            if (startIndex >= 0) {
                ssb.setSpan(
                    ForegroundColorSpan(Color.RED),
                    startIndex,
                    startIndex + countStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvTodayPurchaseCount.setText(ssb)
        }

        // New models restart the scroll loop; startBuyersAutoScroll cancels any pending runnable
        // first, so only one loop runs.
        detail.everyoneIsBuyingSection?.recentPurchaseList?.let { list ->
            buyersAdapter?.models = list
            // 数据加载完成后启动自动滚动
            startBuyersAutoScroll()
        }

        detail.faqList?.let { faqs ->
            faqAdapter?.models = faqs
        }

        detail.bottomImage?.let { url ->
            loadImage(url, binding.ivBottom)
        }

        // The button image goes through GlideLoadUtils rather than loadImage, so it gets no
        // current-drawable placeholder.
        detail.bottomBuySectionV2?.buttonImage?.let { url ->
            GlideLoadUtils.getInstance().glideLoad(
                requireContext(),
                url,
                binding.ivBuyBtnFixed
            )
        }
    }

    /**
     * 配置用户反馈 Banner，展示用户反馈内容。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun setupFeedbackBanner() {
        // 初始化适配器
        feedbackBannerAdapter = UserFeedbackBannerAdapter(requireContext())

        // The banner is tied to the view lifecycle, matching the binding's lifetime, and is built
        // with create() after every option is set.
        binding.bannerFeedback.apply {
            // 设置适配器
            setAdapter(feedbackBannerAdapter)
            registerLifecycleObserver(viewLifecycleOwner.lifecycle)

            setIndicatorVisibility(View.GONE)
            setUserInputEnabled(false) // 禁用用户滑动，只能自动轮播

            // 设置自动轮播
            setAutoPlay(true)
            setInterval(4000) // 4秒切换一次
            setCanLoop(true) // 启用循环播放

            // On a 1080 px wide screen this gives a 216 px reveal on each side and a 54 px page
            // margin.
            val screenWidth = resources.displayMetrics.widthPixels
            val revealWidth = (screenWidth * 0.2).toInt() // 前后各露出屏宽20%的内容
            val pageMargin = (screenWidth * 0.05).toInt() // 卡片间距

            // 使用 RevealWidth + PageMargin 实现前后卡片露出
            setRevealWidth(revealWidth, revealWidth)
            setPageMargin(pageMargin)

            create()
        }
    }

    /**
     * 配置最近购买名单列表，禁用手动触摸，由自动滚动驱动。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun setupBuyersList() {
        // linear() installs the LinearLayoutManager that startBuyersAutoScroll later needs for
        // visible-position checks.
        buyersAdapter = binding.rvBuyers.linear().setup {
            addType<RecentPurchase>(R.layout.item_buyer_record)
            onBind(BuyerBindAction(this@NewRegisterWordsReportFragment))
        }
        // 禁用用户触摸，由自动滚动控制
        binding.rvBuyers.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            /**
             * 拦截购买名单上的所有触摸事件，禁止用户手动滑动。
             */
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
            /**
             * 被拦截的触摸事件不做处理。
             */
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            /**
             * 忽略子 View 的拦截请求。
             */
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * 配置常见问题列表，补充购买前后常见疑问。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun setupFaqList() {
        // 设置分隔线（10dp高度）
        binding.rvFaq.divider {
            setDivider(10, true)
            setColorRes(R.color.color_1f1f1f)
        }
        
        // Rows are FAQItem models bound by FaqBindAction; the adapter is filled later from the
        // report's faqList.
        faqAdapter = binding.rvFaq.linear().setup {
            addType<FAQItem>(R.layout.item_faq)
            onBind(FaqBindAction(this@NewRegisterWordsReportFragment))
        }
    }

    /**
     * 启动底部“别人也在买”名单的自动滚动动画。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun startBuyersAutoScroll() {
        // 停止之前的滚动
        stopBuyersAutoScroll()

        // If the layout manager is not linear the method returns without scheduling anything.
        val recyclerView = binding.rvBuyers
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        // 确保初始状态正确：禁用嵌套滚动与预取
        recyclerView.isNestedScrollingEnabled = false
        // Prefetch and nested scrolling are turned off before the loop starts.
        layoutManager.isItemPrefetchEnabled = false

        // The runnable reposts itself every 3000 ms after each step, and the first step runs 3000
        // ms after this call.
        autoScrollRunnable = object : Runnable {
            override fun run() {
                // The adapter and item count are read on each tick, so models set after the loop
                // started are used.
                val adapter = buyersAdapter ?: return
                val itemCount = adapter.itemCount

                // With one item or none the runnable returns without reposting, which ends the
                // loop until it is restarted; on the first resume, before data arrives, the loop
                // stops here.
                if (itemCount <= 1) return

                // 获取当前可见的第一个位置和最后一个位置
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                // 使用自定义的平滑滚动器
                val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    // 设置滚动速度：每像素滚动时间（数值越大越慢）
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Milliseconds per pixel: at 480 dpi that is about 0.052 ms per pixel, so
                        // a 1000 px move takes about 52 ms.
                        return 25f / displayMetrics.densityDpi
                    }
                }

                // 滚动到下一项
                smoothScroller.targetPosition = firstVisible + 1
                // Scrolls one row past the first visible one; for example first visible 2 targets
                // 3.
                layoutManager.startSmoothScroll(smoothScroller)

                // 最后一项已可见时，重置到顶部
                if (lastVisible >= itemCount - 1) {
                    // Jumps back to the top once the last row is visible; with 10 items, a last
                    // visible position of 9 triggers the jump.
                    recyclerView.scrollToPosition(0)
                }

                // 3秒后再次执行
                autoScrollHandler.postDelayed(this, 3000)
            }
        }

        // 3秒后开始第一次滚动
        autoScrollHandler.postDelayed(autoScrollRunnable!!, 3000)
    }

    /**
     * 停止底部“别人也在买”名单自动滚动，避免页面离开后定时任务继续执行。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun stopBuyersAutoScroll() {
        // Removes any pending tick from the main-thread handler and clears the reference; with
        // nothing pending it does nothing.
        autoScrollRunnable?.let {
            autoScrollHandler.removeCallbacks(it)
        }
        autoScrollRunnable = null
    }

    /**
     * 统一处理测字结果页的图片加载，以当前图片作为占位图，可追加额外的请求配置。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun loadImage(
        url: String,
        target: ImageView,
        transform: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null
    ) {
        // Glide.with(this) needs an attached fragment, so loads requested while detached are
        // skipped.
        if (!isAdded) return
        // Using the current drawable as placeholder keeps the previous image, such as the cached
        // top image, on screen while the new URL loads.
        val placeholder = target.drawable
        var builder: RequestBuilder<Drawable> = Glide.with(this)
            .load(url)
            .placeholder(placeholder)
        // The optional function receives the built request and returns it with more options, such
        // as the top-crop transform and the cache listener used for the top image.
        transform?.let { builder = it(builder) }
        builder.into(target)
    }

    /**
     * 按原图尺寸加载固定展示图，适用于需要完整卡片比例的插图。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun loadOriginalImage(
        url: String,
        target: ImageView,
        transform: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null
    ) {
        if (!isAdded) return
        val placeholder = target.drawable
        // SIZE_ORIGINAL decodes the image at its source pixel size rather than the ImageView's
        // measured size.
        var builder: RequestBuilder<Drawable> = Glide.with(this)
            .load(url)
            .override(Target.SIZE_ORIGINAL)
            .placeholder(placeholder)
        transform?.let { builder = it(builder) }
        builder.into(target)
    }

    /**
     * 处理底部购买按钮点击，发起下单请求。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun onBuyClick() {
        // Both events are recorded before the order request; the pay request then arrives through
        // the payRequestData observer.
        MobConstants.pushWithSourcePage(requireContext(), "118buypage_buybtn_click", sourcePage)
        MobConstants.NaturalFlow118.trackNewUserRegisterReportPage(requireContext(), "2")
        mViewModel.createOrder()
    }

    /**
     * 检测支付状态并处理支付完成后的回调
     */
    /**
     * 检查支付返回状态，并更新页面与后续流转逻辑。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun checkPaymentStatus() {
        // isPayBack is stored as the string "true" or "false", and type 0 means success. When
        // isPayBack is "true" any other type, including the default -3, is handled as a failure.
        val sharedPreferences = QDApplication.getContext().getSharedPreferences("支付状态", Context.MODE_PRIVATE)
        val isBack = sharedPreferences.getString("isPayBack", "false")
        val type = sharedPreferences.getInt("type", -3)
        // Written as 1 by the payRequestData observer; 0 when no order was placed from this page.
        val goodType = SPUtil.getInt(requireContext(), "支付套餐", "goodType", 0)
        
        if (isBack == "true") {
            if (type == 0) {
                // 支付成功
                hasShownRetentionDialog = true // 标记已显示支付弹窗,不再显示留存弹窗
                MobConstants.pushWithSourcePage(requireContext(), "118buypage_buy_success", sourcePage)
                BDPushHelper.consumeCachedPurchaseAndReport(true)
                mViewModel.loadPayDialogData("success", goodType)
            } else {
                // 支付失败
                BDPushHelper.consumeCachedPurchaseAndReport(false)
                mViewModel.loadPayDialogData("error", goodType)
            }
        }
    }

    /**
     * 显示支付结果弹窗（支付成功或支付失败）
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun showPayResultDialog(payModel: PayBean) {
        val dialog = NewPayAddTeacherDialog(requireContext(), payModel)
        dialog.clickListener = (object : NewPayAddTeacherDialog.ClickListener {
            override fun onSaveImageClick() = dialog.saveImage()

            override fun onAddTeacherClick() = dialog.addTeacher()

            /**
             * 监听支付弹窗关闭事件，关闭弹窗后退出当前页面。
             */
            override fun onCloseClick() {
                dialog.dismiss()
                goBack()
            }
        })
        // Closing this dialog always leaves the page through goBack; the other two buttons act
        // only on the dialog itself.
        dialog.show()
    }

    /**
     * 处理返回按钮点击
     * 如果未显示过留存弹窗,则请求并显示弹窗并拦截返回
     * 如果已显示过,则正常返回并跳转到 QDMainActivity
     */
    /**
     * 处理返回键行为，在报告页区分是否需要展示保留弹窗。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun handleBackPressed() {
        // 如果还没显示过留存弹窗,且不是从支付返回的,则请求并显示留存弹窗
        if (!hasShownRetentionDialog) {
            // Only starts a request; the retentionDialogText observer then shows the dialog or
            // leaves. Each back press before the flag is set sends another request.
            mViewModel.loadRetentionDialogData()
            // 不执行返回操作,留在当前页面
        } else {
            // 已经显示过弹窗,或者是从支付返回的,则正常返回
            goBack()
        }
    }
    
    /**
     * 显示留存弹窗
     */
    /**
     * 展示新用户 118 留存弹窗，承接离开计划页前的二次挽留。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun showRetentionDialog(richText: String) {
        // Reports "1" when shown and "2" or "3" for the two buttons; either button sets the flag
        // so the following back press leaves.
        MobConstants.NaturalFlow118.trackNewUserRegisterReportRetentionPage(requireContext(), "1")
        Vip118DialogUtils.show118RetainedDialog(
            requireContext(),
            richText,
            {
                // 上报留存弹窗点击
                MobConstants.NaturalFlow118.trackNewUserRegisterReportRetentionPage(requireContext(), "2")
                hasShownRetentionDialog = true // 标记已显示,下次点击返回按钮时不再显示
            },
            {
                // 上报留存弹窗另一个按钮的点击
                MobConstants.NaturalFlow118.trackNewUserRegisterReportRetentionPage(requireContext(), "3")
                hasShownRetentionDialog = true
            }
        )
    }

    /**
     * 把返回按钮和系统返回键都交给统一逻辑处理，保证弹窗拦截策略一致。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun bindBackPressedDispatcher() {
        // Removes any earlier callback before adding a new one, so repeated calls leave a single
        // registration.
        backCallback?.remove()
        backCallback = object : OnBackPressedCallback(true) {
            /**
             * 拦截系统返回事件，由报告页决定弹留存弹窗还是直接退出。
             */
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops it when the view is destroyed; while
        // enabled, the system back never reaches the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)
    }

    /**
     * 退出当前页面并清理本次测字流程产生的临时状态。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun goBack() {
        //配置缓存SP值复原, 然后启动app
        val sharedPreferences = QDApplication.getContext()
            .getSharedPreferences("测字数据", Context.MODE_PRIVATE)
        // Clears the whole "测字数据" preferences file; commit writes synchronously, so the data is
        // gone before navigation starts.
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.commit()

        val shareStatePreferences = QDApplication.getContext().getSharedPreferences("支付状态", Context.MODE_PRIVATE)
        val editor2 = shareStatePreferences.edit()
        // Resets the payment flags to the defaults that checkPaymentStatus treats as "no payment
        // returned", so a later resume shows no result dialog.
        editor2.putString("isPayBack", "false")
        editor2.putInt("type", -3)
        editor2.apply()

        openQDMainActivityGuideVideo()
    }

    /**
     * 返回时根据屏蔽视频开关决定是直接回主页还是先播受控引导视频。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun openQDMainActivityGuideVideo() {
        // When the hide-video setting is on, the page goes straight to the main activity.
        if (SPManager.getHideTianVideo(requireContext())) {
            // 开启了屏蔽引导视频，直接跳转首页
            jumpMainActivity()
            return
        }

        // 没有开启屏蔽，请求引导视频
        loadingAlertDialog?.show()
        // Shows the loading dialog and asks for the guide video. Only finishing the video or an
        // API error navigates; a request failure or no video to watch just dismisses the dialog
        // and keeps the user on this page.
        GuideVideoUtils.goToGuideVideo(requireActivity(), GuideVideoKey.AFTER_CHARACTER_TEST_GUIDANCE, true, object : GuideVideoUtils.ISelectGuideVideoResult {
            override fun onWatchedFinish() {
                jumpMainActivity()
            }

            override fun onRequestFailure(t: Throwable) {
                // Each of the three failure callbacks returns early when the host activity is
                // finishing or destroyed, so no dialog or toast is touched after the screen has
                // gone.
                if (activity?.isFinishing == true || activity?.isDestroyed == true) return
                // 引导视频接口请求失败，关闭加载动画，提示网络错误
                loadingAlertDialog?.dismiss()
                CustomToast.showToast(requireContext(), "网络错误，加载失败", 2000)
            }

            override fun onNoWatchedFish() {
                if (activity?.isFinishing == true || activity?.isDestroyed == true) return
                // 当前不需要观看引导视频，关闭加载动画
                loadingAlertDialog?.dismiss()
            }

            override fun onApiError(errMsg: String) {
                if (activity?.isFinishing == true || activity?.isDestroyed == true) return
                // 有引导视频但接口异常，展示异常提示并跳转首页
                CustomToast.showToast(requireContext(), "网络异常 $errMsg", 2000)
                loadingAlertDialog?.dismiss()
                jumpMainActivity()
            }
        })
    }

    /**
     * 跳转到主页，清空任务栈并结束当前页面。
     *
     * 可见范围：仅在当前 Fragment 类内部使用
     */
    private fun jumpMainActivity() {
        // NEW_TASK with CLEAR_TASK starts the main activity in a fresh task and removes the
        // current activities; the extra tells it where the launch came from.
        val intent = Intent(requireContext(), QDMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("from", "WordsReportIndexActivity")
        }
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Runs on every resume, including the first and the return from the payment app, so a stored
     * payment result is picked up as soon as the page is visible again.
     */
    override fun onResume() {
        super.onResume()

        // 检查支付回调状态
        checkPaymentStatus()
        
        // 启动自动滚动
        startBuyersAutoScroll()
    }

    /**
     * Paired with onResume so the scroll loop runs only while the page is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        // 停止自动滚动
        stopBuyersAutoScroll()
    }

    /**
     * 停止自动滚动，并释放返回回调、加载弹窗与微信 SDK 引用。
     */
    override fun onDestroyView() {
        // Stops the scroll loop and releases the back callback, loading dialog and API reference
        // before the view goes; super runs last.
        stopBuyersAutoScroll()
        backCallback?.remove()
        backCallback = null
        loadingAlertDialog?.dismiss()
        loadingAlertDialog = null
        wxApi = null
        super.onDestroyView()
    }
}
