/*
 * Runs the home reading screen. loadData builds the lists, banners and header views once, then
 * subscribes to the ReadViewModel, HomeViewModel and event-bus streams. Data flows one way: view
 * models publish state, the observers from initObserver pass each state to an update method here
 * or to a small observer class, and taps call back into the view models or open other screens.
 * Every popup request goes through showDialogByType, whose DialogFactory mostly filters it and
 * queues a show action in ReadViewModel, with DialogQueueManager told on each dismissal. Each
 * resume resets player preferences, refreshes data and restarts one eye-protection timer, which
 * pause and stop cancel.
 */
package com.pelralia.melmenex.main

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.common.sp.SPUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.databinding.FragmentNewReadBinding
import com.pelralia.melmenex.dialog.DialogQueueManager
import com.pelralia.melmenex.event.ReadFragmentRefreshEvent
import com.pelralia.melmenex.event.TrainingMarket118ExitEvent
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.idealrecorder.utils.Log
import com.pelralia.melmenex.viewmodel.HomeViewModel
import com.pelralia.melmenex.viewmodel.MedalViewModel
import com.pelralia.melmenex.viewmodel.ReadViewModel
import kotlinx.coroutines.Job
import android.content.Intent
import android.text.TextUtils
import cn.drarolix.util.DialogUtils
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.activity.FamilyActivity
import com.pelralia.melmenex.activity.FillInGiftContactInfoActivity
import com.pelralia.melmenex.activity.MoreActivityV2
import com.pelralia.melmenex.activity.NewTrainingActivity
import com.pelralia.melmenex.activity.ReadingPageActivity
import com.pelralia.melmenex.activity.TrainingMarketActivity
import com.pelralia.melmenex.bean.Label
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.StackedItemDecoration
import com.pelralia.melmenex.utils.getMyUidFormSP
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import cn.drarolix.util.sys.NetworkUtil
import coil.load
import com.pelralia.melmenex.activity.UserReportActivity
import com.pelralia.melmenex.activity.XhsWebActivity
import com.pelralia.melmenex.bean.CloudReadInfoDto
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.dialog.cloud.CloudTeacherRemindDialog
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.view.CustomToast
import kotlinx.coroutines.Dispatchers
import android.content.Context
import cn.drarolix.common.sp.SPManager
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.loadWebPImage
import java.text.SimpleDateFormat
import kotlin.math.floor
import kotlin.math.min
import cn.drarolix.util.sys.TimeUtil
import coil.Coil
import coil.request.ImageRequest
import com.pelralia.melmenex.bean.RecommendArticleBean
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.utils.GlideLoadUtils
import kotlinx.coroutines.withContext
import android.annotation.SuppressLint
import android.graphics.Typeface
import com.drake.brv.utils.bindingAdapter
import com.pelralia.knowledge.ui.activity.KnowledgeContainActivity
import com.pelralia.melmenex.Fragment.ReadFragment
import com.pelralia.melmenex.activity.AlbumLevelActivity
import com.pelralia.melmenex.activity.BabyGrowActivity
import com.pelralia.melmenex.activity.DogDevelopActivity
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.bean.AlertImageCollectBean
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import kotlin.collections.take
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard
import cn.drarolix.util.YUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelralia.melmenex.activity.ReplyListActivity
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.tipsNetError
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.util.Date
import java.util.HashMap
import com.pelralia.melmenex.dialog.cloud.CloudChoseTimeNewBottomDialog
import com.pelralia.melmenex.dialog.needCheckDogGrowDialog
import com.pelralia.melmenex.dialog.KnowledgeEntryDialog
import cn.drarolix.util.SoundUtils

/**
 * The views exist from onCreateView, but adapters, observers and listeners are wired only in
 * loadData. taskAdapter, recentAdapter and recommendAdapter are lateinit, so any method that reads
 * them needs loadData to have run first.
 */
@SuppressLint("SetTextI18n")
class NewReadFragment : BaseFragment() {

    companion object {
        private const val TAG = "NewReadFragment"
        /**
         * Shared by all instances. It is false until a WenChangDialog request is handled; after
         * that, updateEntryState shows the static small entry image even at 100% progress.
         */
        @JvmField
        var canReadClick: Boolean = false
    }
    /**
     * Assigned in onCreateView; every other method reaches its views through it.
     */
    internal lateinit var binding: FragmentNewReadBinding
    /**
     * All three view models are scoped to the host activity, so other fragments of that activity
     * share these instances and their state.
     */
    internal val readViewModel by activityViewModels<ReadViewModel>()
    internal val homeViewModel by activityViewModels<HomeViewModel>()
    internal val medalViewModel by activityViewModels<MedalViewModel>()
    /**
     * Set by a type-3 dog dialog request. While it is true, tapping either dog icon requests the
     * upgrade dialog again instead of opening DogDevelopActivity.
     */
    internal var markRequestUpgrade = false
    /**
     * Picks the eye-protection threshold in reStartEyeProtectTimer. The immediate check uses 20
     * minutes for 0 and 10 minutes for 1. The countdown uses 20 minutes for 0 and 10 minutes for
     * any other value.
     */
    internal var didSeeProtectEye = 0

    internal var ipVideoStartTime: Long = 0L

    /**
     * Read fresh from the home data state on each access, so it stays null until that state
     * carries a bean.
     */
    private val homeBean: HomeBean? get() = readViewModel.homeDataState.value.homeBean

    /**
     * Holds the single pending eye-protection countdown. startTimer cancels it before launching
     * another, and stopTimer cancels and clears it.
     */
    private var timerJob: Job? = null

    private lateinit var taskAdapter: BindingAdapter
    private lateinit var recentAdapter: BindingAdapter
    internal lateinit var recommendAdapter: BindingAdapter

    /**
     * Process-wide manager; this fragment only reports dismissals of queued dialogs to it.
     */
    private val dialogManager = DialogQueueManager.getInstance()
    private val pageSize = 10
    @get:JvmName("getDialogFactoryLazy")
    private val dialogFactory by lazy { DialogFactory() }

    /**
     * Writes an empty value to the version setting each time the view is created. It then inflates
     * the layout unattached and keeps the binding.
     */
    override fun onCreateView(): View {
        // 默认设置版本
        SPUtil.setStringValue(requireContext(), "设置版本", "isVersionType", "")

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_read, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Every resume, the first included, runs handlePageResume, which refreshes data and restarts
     * the eye timer.
     */
    override fun onResume() {
        super.onResume()
        handlePageResume()
    }

    /**
     * Cancels the eye timer before the pause handling releases videos. The next resume rebuilds
     * the timer from the stored start time.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
        handlePagePause()
    }

    /**
     * Cancels the timer again (stopTimer does nothing harmful when no job is pending) and resets
     * the shared fromReadReport flag to false.
     */
    override fun onStop() {
        super.onStop()
        stopTimer()
        homeViewModel.fromReadReport.set(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cleanup()
    }

    /**
     * Does the setup only while isLoaded is false. Views and adapters are built before the
     * observers because the first collected states are drawn straight into them. The data load
     * starts last so its results land on wired views. initAllData is skipped when the context is
     * null.
     */
    override fun loadData() {
        if (isLoaded) return

        initView()
        initObserver()
        initEventObserver()
        
        // 获取用户信息
        homeViewModel.getUserInfo()

        // 初始化全部数据
        context?.let { readViewModel.initAllData(it) }
    }

    /**
     * Both subscriptions are sticky, so an event posted before this fragment subscribed is still
     * delivered. After handling, posting null replaces the sticky value. That null reaches the
     * observer, but the let block skips it, so a later subscriber or a re-delivery does not repeat
     * the work.
     */
    private fun initEventObserver() {
        // 监听 118 退出事件
        LiveEventBus.get(TrainingMarket118ExitEvent::class.java)
            .observeSticky(this) { event ->
                event?.let {
                    // 使用新的 ReadViewModel 处理逻辑
                    readViewModel.handle118ExitEvent()

                    // 消费粘性事件，避免重复处理
                    LiveEventBus.get(TrainingMarket118ExitEvent::class.java).post(null)
                }
            }

        // 监听 ReadFragment 刷新事件，重新获取首页数据和 restTime
        LiveEventBus.get(ReadFragmentRefreshEvent::class.java)
            .observeSticky(this) { event ->
                event?.let {
                    // 重新获取首页配置
                    readViewModel.getHomeConfig(requireContext())
                    // 重新获取休息时间
                    readViewModel.getRestTime()
                    // 消费粘性事件，避免重复处理
                    LiveEventBus.get(ReadFragmentRefreshEvent::class.java).post(null)
                }
            }
    }

    /**
     * Creates every adapter before initObserver can deliver state into them. The lateinit adapters
     * would throw if an observer read them first.
     */
    private fun initView() {
        // 初始化任务列表
        initTaskRecyclerView()
        // 初始化最近列表
        initRecentRecyclerView()
        // 初始化推荐列表
        initRecommendRecyclerView()
        // 初始化云启用户头像显示
        initCloudUsersView()

        // 设置点击事件
        setupClickListeners()
    }

    /**
     * Tasks use a horizontal BRV list with 16dp gaps. The width of flTaskTabContent and half of it
     * are read once, when the setup block runs, and every bind gets those captured values. They do
     * not follow later size changes.
     */
    private fun initTaskRecyclerView(){
        val binding = binding

        taskAdapter = binding.rvTasks.linear(RecyclerView.HORIZONTAL).dividerSpace(getDp(16), DividerOrientation.GRID).setup {
            var totalWidth = binding.flTaskTabContent.width  // 总宽度
            var leftWidth = totalWidth / 2  // 总宽度的一半

            // 添加所有任务标签布局
            addType<NewMore>(R.layout.item_read_task)

            // 绑定展示内容（如图片、文字等）
            onBind {
                bindTaskItem(totalWidth, leftWidth, this@NewReadFragment)
            }

            // 点击事件处理
            onClick(R.id.ivCover, R.id.tvTitle) {
                // Only taps on the cover or the title count as item clicks.
                onClickTaskItem(this@NewReadFragment)
            }
        }
    }

    /**
     * Uses the same item layout as the task list, with a 16dp gap subtracted from the half width.
     * The height of flTaskTabContent is also captured once and passed to every bind.
     */
    private fun initRecentRecyclerView(){
        val binding = binding

        recentAdapter = binding.rvRecent.linear(RecyclerView.HORIZONTAL).dividerSpace(getDp(16), DividerOrientation.GRID).setup {
            var screenWidth = binding.flTaskTabContent.width  // 总宽度
            var totalHeight = binding.flTaskTabContent.height // 总高度
            var leftWidth = screenWidth / 2 - getDp(16)  // 总宽度的一半（减去间距）
            // 添加所有任务标签布局
            addType<NewMore>(R.layout.item_read_task)
            // The footer model is the empty string that updateTodayTaskState adds once the recent
            // list is long enough.
            addType<String>(R.layout.item_read_recent_more_foot)
            // 绑定展示内容（如图片、文字等）
            onBind {
                bindRecentItem(this@setup, screenWidth, leftWidth, totalHeight, this@NewReadFragment)
            }

            // 点击事件处理
            onClick(R.id.ivCover, R.id.tvTitle) {
                onClickRecentItem(this@NewReadFragment)
            }
        }
    }

    /**
     * On pads the books use a two-column grid with 32dp horizontal and 16dp vertical gaps. On
     * phones they use a single vertical list with 16dp gaps. recommendAdapter is assigned only
     * after setup, so observers always see a configured adapter.
     */
    private fun initRecommendRecyclerView(){
        val binding = binding

        // 设置空布局
        binding.recommendStateLayout.setEmptyLayout(R.layout.layout_home_read_empty)

        val view = if (isPad()) {
            // 平板布局
            binding.rvBooks.grid(2)
                .dividerSpace(getDp(32), DividerOrientation.HORIZONTAL)
                .dividerSpace(getDp(16), DividerOrientation.VERTICAL)
        } else {
            // 手机布局
            binding.rvBooks.linear().dividerSpace(getDp(16))
        }
        val adapter = view.setup {
            // 添加所有任务标签布局
            addType<More>(R.layout.item_read_book)

            // 绑定展示内容（如图片、文字等）
            onBind {
                bindBookItem(this@NewReadFragment)
            }

            // 点击事件处理
            onClick(R.id.tvTitle, R.id.icVoice) {
                onClickBookItem(this, it)
            }
        }.apply{
            itemDifferCallback = object : ItemDifferCallback {}
        }

        // 保存推荐列表适配器
        recommendAdapter = adapter

        // Fixed size tells RecyclerView that item changes do not resize the list itself. The
        // 40-view cache keeps up to 40 off-screen rows bound for quick scroll-back.
        binding.rvBooks.setHasFixedSize(true)

        binding.rvBooks.setItemViewCacheSize(40)

        // Pull-to-refresh asks for page 1 of whichever recommend type is current, with the refresh
        // flag set. The result returns through articleListState to updateArticleListState.
        binding.refreshView.onRefresh {
            Log.i("ReadViewModel","onRefresh call")
            val currentType = readViewModel.articleListState.value.currentRecommendType
            readViewModel.loadRecommendData(currentType, 1, true)
        }

        // Paging is left to the view model. updateArticleListState then appends the new page and
        // ends the load-more state.
        binding.refreshView.onLoadMore {
            Log.i("ReadViewModel","onLoadMore call")
            // 加载更多
            readViewModel.loadMoreData()
        }
    }

    /**
     * The negative 6dp offset pulls each avatar over the previous one. The button asks the view
     * model for the reading list instead of opening a screen itself.
     */
    private fun initCloudUsersView() {
        // 头像重叠排列
        binding.rvCloudUsers.addItemDecoration(StackedItemDecoration((-6).getDp()))
        binding.rvCloudUsers.linear(RecyclerView.HORIZONTAL).setup(CloudUsersSetup)
        binding.btnToCloudRead.singleClick {
            readViewModel.getCloudReadingList()
        }
    }

    /**
     * Each large header icon and its small twin share one handler, because updateEntryState shows
     * only one of the two sets at a time, depending on showKnowledge.
     */
    private fun setupClickListeners() {
        binding.ivDog.singleClick { handleDogClick() }
        binding.ivDogSmall.singleClick { handleDogClick() }
        binding.ivGift.singleClick { handleGiftClick() }
        binding.ivGiftSmall.singleClick { handleGiftClick() }
        binding.ivMsg.singleClick { handleMessageClick() }
        binding.ivMsgSmall.singleClick { handleMessageClick() }
        binding.readProcessView.singleClick { gotoBabyGrowActivity() }
        binding.tvTabTask.singleClick { switchToTaskTab() }
        binding.tvTabRecent.singleClick { switchToRecentTab() }
        binding.tvTabMore.singleClick {
            MobConstants.pushWithDefault(context, "Home_RecentReading", null)
            startActivity(Intent(context, MoreActivityV2::class.java).putExtra("isMore", false))
        }
        binding.buyImage.setOnClickListener {
            MobConstants.pushWithDefault(context, "Banner_homepage_118buy_click", null)
            startActivity(Intent(context, NewTrainingActivity::class.java)
                .putExtra("fromBanner", true)
                .putExtra("sourcePage", "Home_Page"))
        }
        // Reads parentClassData at tap time and does nothing while it is null. With isAddTeacher
        // 0, the parent-class dialog is requested. Otherwise FamilyActivity opens, with an extra
        // analytics event when isMarketOrder is 1.
        binding.ivParentBanner.singleClick {
            // banner埋点
            AnalyticsManager.pushLogWithIdType(context!!, "logs/clickAddTeacherBanner", null)

            val parentClassData = readViewModel.userInfoState.value.parentClassData
            parentClassData?.let {
                if (it.isAddTeacher == 0) {
                    showDialogByType(DialogType.ParentClassDialog(it))
                } else {
                    // banner点击上传友盟
                    if(it.isMarketOrder == 1){
                        MobclickAgent.onEvent(context, "MK_banner_total_click_count_parent_class", hashMapOf("userId" to context!!.getMyUidFormSP().toString()))
                    }

                    startActivity(Intent(activity, FamilyActivity::class.java))
                }
            }
        }
        // Acts only when the teacher is not yet added and a customer link exists. addTeacher then
        // checks that WeChat is installed before opening the link.
        binding.btnAddTeacher.singleClick {
            val parentClassData = readViewModel.userInfoState.value.parentClassData
            parentClassData?.let {
                if (it.isAddTeacher == 0 && !TextUtils.isEmpty(it.customerLink)) {
                    addTeacher(context, it)
                }
            }
        }
        binding.buyImageMarket.setOnClickListener {
            // banner点击上传友盟
            MobclickAgent.onEvent(context, "MK_banner_total_click_count_vip7", hashMapOf("userId" to context!!.getMyUidFormSP().toString()))
            startActivity(Intent(context, TrainingMarketActivity::class.java))
        }

        // Both views request the same RestDialog; createRestDialog drops the request while
        // remindBean is null.
        binding.shiTuanBanner.singleClick {
            val remindBean = readViewModel.homeDataState.value.remindBean
            showDialogByType(DialogType.RestDialog(remindBean))
        }
        binding.restLayout.singleClick {
            val remindBean = readViewModel.homeDataState.value.remindBean
            showDialogByType(DialogType.RestDialog(remindBean))
        }
        binding.restCloseImage.singleClick(block = RestRemindCloseClick(binding, this))
        // The label picker opens only when a non-empty label list exists. The picked label goes to
        // updateCurrentSelectedLabel and comes back through the currentSelectedLabel flow.
        binding.spinnerLaberl.setOnClickListener {
            val list = readViewModel.readLabelInfo.value?.labelList
            if (!list.isNullOrEmpty()) {
                DialogUtils.showReadLabelSpinner(
                    binding.spinnerLayout, binding.spinnerLaberl.text.toString(),
                    list
                ) { label: Label ->
                    readViewModel.updateCurrentSelectedLabel(label)
                }
            }
        }
        // Does nothing until homeBean has loaded; after that it opens the reading page for its
        // yeyChannelInfo.
        binding.clBanner.singleClick {
            // 点击横幅跳转阅读页
            homeBean?.run {
                ReadingPageActivity.start(requireActivity(), yeyChannelInfo)
            }
        }
        binding.ivGetGift.singleClick {
            startActivity(Intent(activity, FillInGiftContactInfoActivity::class.java))
        }
    }

    /**
     * LiveData observers follow this fragment's lifecycle. Each StateFlow is collected in its own
     * coroutine, suspended while the lifecycle is below STARTED or RESUMED. collectLatest cancels
     * an unfinished handler when a newer value arrives, so only the newest state is drawn. User
     * info, home data and banners draw while the fragment is started; lists, tasks, progress,
     * dialogs, entries and labels wait until it is resumed.
     */
    private fun initObserver() {
        // ==================== 非弹窗逻辑 ====================

        // 登录状态变化监听（点击头像登录时）
        homeViewModel.userInfoLiveData.observe(this) { userInfo ->
            userInfoObserver(userInfo)
        }

        // 语音朗读事件监听
        homeViewModel.readEventLiveData.observe(this) { event ->
            readEventObserver(event)
        }

        // 云朵朗读信息监听
        readViewModel.yydLiveData.observe(this) { cloudReadInfo ->
            cloudBannerObserver(cloudReadInfo)
        }

        // ==================== StateFlow 收集 ====================

        // 用户信息状态
        lifecycleScope.launchWhenStarted {
            // Each emission builds a fresh observer object bound to this fragment and invokes it
            // with the state. The dialog, entry, banner and label collectors below follow the same
            // pattern.
            readViewModel.userInfoState.collectLatest { state ->
                UserInfoStateObserver(this@NewReadFragment)(state)
            }
        }

        // 首页数据状态
        lifecycleScope.launchWhenStarted {
            readViewModel.homeDataState.collectLatest { state ->
                handleHomeDataState(state)
            }
        }

        // 文章列表状态
        lifecycleScope.launchWhenResumed {
            readViewModel.articleListState.collectLatest { state ->
                handleArticleListState(state)
            }
        }

        // 今日任务状态
        lifecycleScope.launchWhenResumed {
            readViewModel.todayTaskState.collectLatest { state ->
                handleTodayTasksState(state)
            }
        }

        // 阅读进度状态
        lifecycleScope.launchWhenResumed {
            readViewModel.readProgressState.collectLatest { state ->
                state?.let { handleReadProgress(it) }
            }
        }

        // 云朵朗读状态
        lifecycleScope.launchWhenResumed {
            readViewModel.cloudReadState.collectLatest { state ->
                handleCloudReadState(state)
            }
        }

        // 文章状态更新事件
        readViewModel.articleStatusUpdateEvent.observe(this) { event ->
            articleStatusUpdateObserver(event)
        }

        // ==================== 弹窗状态订阅 ====================

        // 弹窗状态收集
        lifecycleScope.launchWhenResumed {
            // Collected only while resumed, so dialog state is acted on only when the page is in
            // front.
            readViewModel.dialogState.collectLatest { state ->
                DialogStateObserver(this@NewReadFragment)(state)
            }
        }

        // ==================== 其他 StateFlow 收集 ====================

        // 入口更新状态
        lifecycleScope.launchWhenResumed {
            readViewModel.entryState.collectLatest { state ->
                EntryStateObserver(this@NewReadFragment)(state)
            }
        }

        // 轮播图状态
        lifecycleScope.launchWhenStarted {
            readViewModel.bannerState.collectLatest { state ->
                BannerStateObserver(this@NewReadFragment)(state)
            }
        }

        // 弹窗事件流收集（事件式，一次性触发，不改变状态）
        lifecycleScope.launchWhenResumed {
            readViewModel.dialogEventFlow.collectLatest { event ->
                // 显示弹窗
                DialogTypeObserver(this@NewReadFragment)(event)
            }
        }

        // 当前选中标签状态收集
        lifecycleScope.launchWhenResumed {
            readViewModel.currentSelectedLabel.collectLatest { labels ->
                LabelObserver(this@NewReadFragment)(labels)
            }
        }

        // 阅读标签信息状态收集
        lifecycleScope.launchWhenResumed {
            readViewModel.readLabelInfo.collectLatest { labelInfo ->
                ReadLabelInfoObserver(this@NewReadFragment)(labelInfo)
            }
        }

        // 小狗弹窗 LiveData
        readViewModel.dogDialogLiveData.observe(this) { newDogDialog ->
            dialogEventObserver(newDogDialog)
        }
    }

    /**
     * The observer lambdas are held in fields, so each LiveData subscription gets one stable
     * function that forwards to its handler.
     */
    private val userInfoObserver: (UserInfoBean?) -> Unit = { bean ->
        updateUserInfo(bean)
    }

    private val readEventObserver: (HomeViewModel.ReadEvent) -> Unit = { event ->
        handleReadEvent(event)
    }

    /**
     * Shows the banner only when the info carries an image. A click logs the event and follows
     * bannerUri only when it is non-empty. A null info or a missing image hides the banner.
     */
    private val cloudBannerObserver: (CloudReadInfoDto?) -> Unit = {bannerDto->
        bannerDto?.bannerImage?.let {
            binding.ivYydBanner.visible()
            binding.ivYydBanner.load(it)
            binding.ivYydBanner.singleClick {
                UmEventLog.yydBannerClick(this,bannerDto)
                if (bannerDto.bannerUri?.isNotEmpty()==true){
                    JumperUtils.schemeUpx(requireContext(),bannerDto.bannerUri?:"")
                }
            }
        }?: run {
            binding.ivYydBanner.gone()
        }
    }

    /**
     * Forwards like and dislike changes to the in-place list update instead of reloading the page.
     */
    private val articleStatusUpdateObserver: (ReadViewModel.ArticleStatusUpdateEvent) -> Unit = {event ->
        updateItemLikeDislikePartial(event.articleId,event.operateType)
    }

    private val dialogEventObserver: (DialogType.NewDogDialog) -> Unit = { event ->
        showDialogByType(event)
    }

    /**
     * The report entry appears only when there is no cloud notice and the home bean asks for it.
     * In every other case, including a null home bean, it is hidden. The click listener is
     * replaced on each call that shows it.
     */
    fun checkUserReportBanner(){
        val cloudReadState =readViewModel.cloudReadState.value
        val noticeInfo = cloudReadState.noticeInfo
        if (noticeInfo==null){
            val homeDataState =readViewModel.homeDataState.value
            val data = homeDataState.homeBean
            if (data?.isShowUserReport==true){
                binding.layoutUserReport.setVisible(true)
                binding.layoutUserReport.singleClick {
                    UserReportActivity.startUserReportActivity(requireContext(),0,"首页顶部弹窗",1)
                }
                return
            }
        }
        binding.layoutUserReport.setVisible(false)
    }

    private fun handleReadEvent(event: HomeViewModel.ReadEvent) {
        when (event) {
            HomeViewModel.ReadEvent.ScrollToRecommend -> {
                try {
                    // 滚动到推荐书籍列表所在位置
                    binding.rvBooks.post {
                        val top = binding.rvBooks.top
                        binding.mainScrollView.smoothScrollTo(0,top)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is HomeViewModel.ReadEvent.ShowCloudBanner -> {
                // Visibility follows event.isShow; a click opens the web page only for a non-empty
                // url.
                binding.cloudTopLayout.setVisible(event.isShow)
                binding.cloudTopLayout.setOnClickListener {
                    if (!event.url.isNullOrEmpty()) {
                        XhsWebActivity.goXhsWebActivity(context, "", event.url, -1)
                    }
                }
            }

            is HomeViewModel.ReadEvent.ShowCloudRemindDialog -> {
                // This dialog is shown directly, not queued, and only while isVisibleToUser
                // returns true. The top cloud layout is hidden either way.
                binding.cloudTopLayout.setVisible(false)
                if (isVisibleToUser()) {
                    activity?.let {
                        CloudTeacherRemindDialog.show(it, {}, {})
                    }
                }

            }
        }
    }

    /**
     * The cloud info request runs even when the context is null and the main refresh is skipped.
     */
    private fun doOnRefresh(){
        context?.let {
            readViewModel.refresh(it)
        }
        // 阅读页面刷新时，自动触发云辅助信息的刷新
        readViewModel.getCloudReadInfo()
    }

    /**
     * Player preferences are reset before the refresh. The pending-refresh flag is consumed before
     * doOnRefresh. The eye timer is restarted last, from the stored start time.
     */
    private fun handlePageResume() {
        initSpInfo()
        MobclickAgent.onPageStart("首页阅读标签")

        // 检查是否需要在切换回首页时刷新当前标签数据
        checkAndRefreshHomeIfNeeded()

        doOnRefresh()
        //重启护眼检查任务
        reStartEyeProtectTimer()
    }

    /**
     * 检查是否需要在切换回首页时刷新当前标签数据
     */
    private fun checkAndRefreshHomeIfNeeded() {
        val needRefreshHome = SPUtil.getBooleanValue(context, "need_refresh_home", false)
        if (needRefreshHome) {
            Log.d("NewReadFragment", "检测到需要刷新首页推荐列表")
            // The flag is one-shot. This marks the session as read, clears the current tag's cache
            // and calls refreshView.refresh, which drives the onRefresh handler that loads page 1.
            // Writing false back stops the next resume from repeating this.
            readViewModel.markHasReadInSession()
            // 清除当前标签的所有缓存数据并重新加载第一页
            readViewModel.clearCurrentTagCachedData(readViewModel.articleListState.value.currentRecommendType)
            binding.refreshView.refresh()
            SPUtil.setBooleanValue(context, "need_refresh_home", false)
            Log.d("NewReadFragment", "已清除当前标签缓存并重新加载第一页数据")
        }
    }

    /**
     * Copies the fresh profile into the stored login account. Nickname, avatar and school account
     * are always overwritten, but the phone only when the new one is non-empty, so a blank phone
     * keeps the saved number. A null bean or no current account changes nothing.
     */
    private fun updateUserInfo(userInfo: UserInfoBean?) {
        if (userInfo != null) {
            binding.readProcessView.setHeadImgUrl(userInfo.headImgUrl)
            val loginAccount = LoginAccountManager.getCurrentAccount(context)
            loginAccount?.let { account ->
                account.nickname = userInfo.nickName
                account.headImgUrl = userInfo.headImgUrl
                if (!TextUtils.isEmpty(userInfo.phone)) {
                    account.phone = userInfo.phone
                }
                account.schoolAccount = userInfo.account
                LoginAccountManager.updateLoginAccount(context, account)
            }
        }
    }

    fun updateUserInfoState(state: ReadViewModel.UserInfoState) {
        state.userInfo?.let {
            updateUserInfo(it)
            }
        // schoolInfo is checked but drives no UI here.
        state.schoolInfo?.let {
            }
        }

    /**
     * The message dialog is requested on every emission that has both beans; createMsgRemindDialog
     * decides whether it appears. The rest and teacher reminders need only remindBean. The click
     * listeners below are set again on each emission, replacing the previous ones.
     */
    fun updateHomeDataState(state: ReadViewModel.HomeDataState) {
        state.homeBean?.let { homeBean->
            state.remindBean?.let { remindBean ->
                showDialogByType(DialogType.MsgRemindDialog(homeBean, remindBean))
            }
        }
        state.remindBean?.let { remindBean ->
            handleRestTimeRemind(remindBean)
            handleAddTeacherRemind(remindBean)
        }

        binding.goTestLl.setVisible(state.showTestPage)
        binding.netErrorLayout.itemLayout.setVisible(state.showNetError)
        binding.testBtn.singleClick {
            // startTestPage runs on the IO dispatcher inside lifecycleScope, so it is cancelled
            // when the fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                startTestPage(this@NewReadFragment)
            }
        }
        binding.netErrorLayout.refreshImage.singleClick {
            // Retries only when the network is reported available; otherwise a two-second toast is
            // shown and nothing is requested.
            if (NetworkUtil.isNetAvailable(context)) {
                doOnRefresh()
            } else {
                CustomToast.showToast(context, "网络错误，加载失败", 2000)
            }
        }
    }

    /**
     * 处理休息时间提醒
     */
    private fun handleRestTimeRemind(remindBean: RemindBean) {
        // restTime 3, 2 or 1 picks its own rest image, a pad variant on large pads, and shows the
        // remind layout only if isApkEnable allows it today. At restTime 0 or below, userType 2 or
        // 3 sets the banner image, shows the layout and makes the banner state true. Examples:
        // restTime 2 on a phone gives rest_two with banner state false; restTime 0 with userType 3
        // shows the layout and sets the state true; restTime 5 hides the layout.
        var restLayoutPic = -1
        var isRemindLayoutVisible = false

        // 判断是否显示提醒布局
        val isRemindPlayVisible = when {
            (remindBean.restTime == 3) -> {
                restLayoutPic =
                    if (SQDeviceInfoUtil.is1500pxPad(context)) R.drawable.pad_rest_three else R.drawable.rest_three
                isRemindLayoutVisible = isApkEnable()
                false
            }

            (remindBean.restTime == 2) -> {
                restLayoutPic =
                    if (SQDeviceInfoUtil.is1500pxPad(context)) R.drawable.pad_rest_two else R.drawable.rest_two
                isRemindLayoutVisible = isApkEnable()
                false
            }

            (remindBean.restTime == 1) -> {
                restLayoutPic =
                    if (SQDeviceInfoUtil.is1500pxPad(context)) R.drawable.pad_rest_one else R.drawable.rest_one
                isRemindLayoutVisible = isApkEnable()
                false
            }

            (remindBean.restTime <= 0) -> {
                when (remindBean.userType) {
                    "2" -> {
                        isRemindLayoutVisible = true
                        binding.shiTuanBanner.setImageResource(R.drawable.banner_old_xu)
                        true
                    }

                    "3" -> {
                        isRemindLayoutVisible = true
                        binding.shiTuanBanner.setImageResource(
                            if (SQDeviceInfoUtil.is1500pxPad(
                                    context
                                )
                            ) R.drawable.pad_banner_shi_tuan else R.drawable.banner_shi_tuan
                        )
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> false
        }

        // 设置显示状态
        readViewModel.setShiTuanBannerState(isRemindPlayVisible)
        binding.remindLayout.setVisible(isRemindLayoutVisible)

        // 设置图片资源
        if (restLayoutPic > 0) {
            // restLayoutPic stays -1 for restTime 0 or below and for unmatched values, so the
            // previous image is kept in those cases.
            binding.restLayout.setImageResource(restLayoutPic)
        }
    }


    /**
     * 处理添加老师提醒
     */
    private fun handleAddTeacherRemind(remindBean: RemindBean) {
        // Nothing is requested unless the local isAddTeacher flag is true. With the flag set, a
        // remind carrying both customerLink and qrCode gets the market drawer. Failing that, a
        // non-empty userVipGroupQrCode gets the plain dialog.
        val isHomeAddTeacher = context!!.getSharedPreferences("首页添加老师", Context.MODE_PRIVATE)
            .getBoolean("isAddTeacher", false)

        // 判断是否显示添加老师弹窗或抽屉
        if (!remindBean.customerLink.isNullOrEmpty() && !remindBean.qrCode.isNullOrEmpty() && isHomeAddTeacher) {
            // 显示营销抽屉
            showDialogByType(
                DialogType.AddTeacherMarketDialog(
                    remindBean.qrCode,
                    remindBean.customerLink
                )
            )
        } else if (!remindBean.userVipGroupQrCode.isNullOrEmpty() && isHomeAddTeacher) {
            // 显示添加老师弹窗
            showDialogByType(DialogType.AddTeacherDialog(remindBean.userVipGroupQrCode))
        }
    }

    /**
     * True unless today's date, formatted as year-month-day, is already in the enable array stored
     * for the current uid; an empty array therefore gives true.
     */
    private fun isApkEnable(): Boolean {
        val enableArray = SPUtil.getApkEnableArray(context, SPManager.getUid(QDApplication.getContext()))
        val today = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        return !enableArray.contains(today)
    }

    /**
     * 计算数据比例
     */
    fun calculateProgressPercentage(todayReadTime: Int?, knowledgeUnlockDuration: Int): Int {
        // A zero unlock duration counts as complete. Otherwise the ratio is floored to a whole
        // percent and capped at 100: 450 of 600 gives 75, 599 of 600 gives 99, and 900 of 600
        // gives 150, capped to 100. todayReadTime must be non-null, since it is unwrapped with !!.
        if (knowledgeUnlockDuration == 0) return 100
        val percentage =
            floor(todayReadTime!!.toDouble() / knowledgeUnlockDuration * 100).toInt().toDouble()
        return min(percentage, 100.0).toInt()
    }

    /**
     * Draws the header from one EntryState: the message badge count, the progress bar and its
     * label, the knowledge entry in its large or small form, and the dog animation.
     */
    fun updateEntryState(entryState: ReadViewModel.EntryState) {
        // 设置未读消息数量
        binding.ivMsgRedDot.messageCount = entryState.messageNum
        binding.ivMsgRedDotSmall.messageCount = entryState.messageNum
        binding.ivMsgRedDotSmall.setVisible(entryState.messageNum > 0)
        binding.ivMsgRedDot.setVisible(entryState.messageNum > 0)

        // 阅读进度
        val percent = calculateProgressPercentage(
            entryState.todayReadTime,
            entryState.knowledgeUnlockDuration
        )

        binding.readProgressBar.setProgress(percent)
        binding.tvReadPercent.text ="$percent%"

        // 进度达到100%时加载动图，否则显示静态图片
        val isFinish = percent == 100
        // The animated entry appears only at 100% and before any WenChangDialog request has set
        // canReadClick; in every other case the static image is used.
        if (isFinish && !canReadClick){
            binding.ivWenchangSmall.loadWebPImage(requireContext(), R.drawable.ic_wenchang_entry_webp)
        }else{
            binding.ivWenchangSmall.setImageResource(R.drawable.ic_wenchang_small)
        }

        // 显示知识入口时，隐藏大入口，显示小入口
        if (entryState.showKnowledge){
            // showKnowledge swaps the large header for the compact row. Listeners are set on the
            // entry that is visible, and the other entry's listener is left as it was.
            binding.ivWenchangEntry.gone()
            binding.clDogGiftMsg.gone()
            binding.clDogGiftMsgSmall.visible()

            // Both click paths choose in the same order. Complete progress requests the unlocked
            // entry. Otherwise a non-empty activity list opens the common activity dialog, and
            // anything else opens the locked-entry dialog with the unlock duration.
            binding.flWenchangSmall.singleClick {
                //文章宝盒入口
                when{
                    isFinish -> {
                        MobConstants.pushWithDefault(context, "首页文章收获弹窗点击")
                        showDialogByType(DialogType.WenChangDialog(entryState.knowledgeUnlockDuration))
                    }
                    !entryState.activityBeanList.isNullOrEmpty() ->{
                        MobConstants.pushWithDefault(context, "CLICK_EVENT_ARTICLE_WINDOW_CLICK", hashMapOf("percent" to percent.toString()))
                        showDialogByType(DialogType.CommonActivity(entryState.activityBeanList,entryState.activityExplain))
                    }
                    else -> {
                        MobConstants.pushWithDefault(context, "文章宝盒点击")
                        showDialogByType(DialogType.OnlineActivityDialog(entryState.knowledgeUnlockDuration))
                    }
                }
            }
        }else{
            //文章宝盒入口
            binding.ivWenchangEntry.visible()
            binding.clDogGiftMsg.visible()
            binding.clDogGiftMsgSmall.gone()

            //点击 ，弹窗
            binding.ivWenchangEntry.singleClick {
                when{
                    isFinish -> {
                        MobConstants.pushWithDefault(context, "首页文章收获弹窗点击")
                        showDialogByType(DialogType.WenChangDialog(entryState.knowledgeUnlockDuration))
                    }
                    !entryState.activityBeanList.isNullOrEmpty() ->{
                        MobConstants.pushWithDefault(context, "CLICK_EVENT_ARTICLE_WINDOW_CLICK", hashMapOf("percent" to percent.toString()))
                        showDialogByType(DialogType.CommonActivity(entryState.activityBeanList,entryState.activityExplain))
                    }
                    else -> {
                        MobConstants.pushWithDefault(context, "文章宝盒点击")
                        showDialogByType(DialogType.OnlineActivityDialog(entryState.knowledgeUnlockDuration))
                    }
                }
            }
        }

        // 根据狗狗状态更新UI
        when (entryState.dogEntryStatus) {
            // Status values 1, 2 and 3 pick their own animations; every other value, 0 included,
            // uses the normal one.
            1 -> { // 签到的狗狗
                // 设置签到狗狗图片
                binding.ivDogSmall.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_checkin)
                binding.ivDog.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_small_checkin)
            }

            2 -> { // 饿了的狗狗
                // 设置饿了狗狗图片
                binding.ivDogSmall.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_huargry)
                binding.ivDog.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_small_huargry)
            }

            3 -> { // 洗澡的狗狗
                // 设置洗澡狗狗图片
                binding.ivDogSmall.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_shower)
                binding.ivDog.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_small_shower)
            }

            else -> { // 正常的狗狗
                // 设置正常狗狗图片
                binding.ivDogSmall.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_normal)
                binding.ivDog.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_small)
            }
        }
    }

    /**
     * Banners follow a priority. The parent-class banner hides the event banner, buy layout and
     * tuan banner. The event banner hides the buy layout and tuan banner. The buy layout shows
     * when showVip21Banner is true, and the tuan banner only when it is false. Example: no parent
     * banner, event banner closed today, showVip21Banner true and isMarketUser false leave only
     * buyImage visible.
     */
    fun updateBannerState(state: ReadViewModel.BannerState) {
        if (state.yeyBanner != null) {
            binding.clBanner.visible()
            val ivReadPageBanner = binding.ivReadPageBanner
            // Loaded through Coil with a placeholder, so the placeholder stays until the URL
            // loads.
            val imageLoader = Coil.imageLoader(ivReadPageBanner.context)
            val request = ImageRequest.Builder(ivReadPageBanner.context)
                .placeholder(R.drawable.ic_read_banner)
                .data(state.yeyBanner.bannerUrl)
                .target(ivReadPageBanner)
                .build()
            imageLoader.enqueue(request)
            binding.tvReadPageBannerTitle.text = "《${state.yeyBanner.channelDesc}》"
        } else {
            binding.clBanner.gone()
        }
        binding.ivParentBanner.setVisible(state.parentClassBanner)
        // showEventBanner runs before the visibility line because it also loads the image, reports
        // the read and sets listeners. The following setVisible hides the frame again when the
        // parent-class banner wins.
        val showEventBanner = showEventBanner(state.eventBanner)
        binding.flEventBanner.setVisible(!state.parentClassBanner && showEventBanner)

        val showBuyLayout = !state.parentClassBanner && !showEventBanner && state.showVip21Banner
        binding.buyLayout.setVisible(showBuyLayout)
        if (showBuyLayout) {
            binding.buyImage.setVisible(!state.isMarketUser)
            binding.buyImageMarket.setVisible(state.isMarketUser)
        }
        binding.shiTuanBanner.setVisible(
            !state.parentClassBanner && !showEventBanner && state.tuanBanner && !state.showVip21Banner
        )
        binding.btnAddTeacher.setVisible(state.parentClassBanner && state.addTeacherBtn)
        binding.ivGetGift.visibility = if (state.getGift) View.VISIBLE else View.GONE
        // A null suspendActivity leaves the floating activity view as it was.
        if (state.suspendActivity != null) {
            showSuspendActivity(state.suspendActivity)
        }
    }

    /**
     * Returns false, with no side effects, for a null bean, an empty phone image, a null pad image
     * or a banner already closed today. Otherwise it shows the frame, reports the activity as
     * read, loads the pad or phone image and wires click and close. Closing stores today's date
     * string, which is what the same-day check compares.
     */
    private fun showEventBanner(bean: NewActivityBean?): Boolean {
        if (bean == null || TextUtils.isEmpty(bean.activityImgPhone) || bean.activityImgPad == null) {
            return false
        }
        val lastDate = SPUtil.getStringValue(context, "showEvent")
        val currentDate = TimeUtil.getDateString(System.currentTimeMillis())
        android.util.Log.d(
            "===dev===",
            "lastDate=" + lastDate + ",currentDate=" + currentDate
        )
        // Once closed, the banner stays hidden for the rest of the day
        if (TextUtils.equals(lastDate, currentDate)) {
            return false
        }
        binding.flEventBanner.visibility = View.VISIBLE
        readViewModel.reportActivityRead(bean.id)
        val imageUrl = if (SQDeviceInfoUtil.is1500pxPad(context)) bean.activityImgPad else bean.activityImgPhone
        GlideLoadUtils.getInstance().glideLoad(
            context, imageUrl, binding.ivEventBanner
        )
        binding.flEventBanner.setOnClickListener {
            MobclickAgent.onEvent(context, "Click-Vip-Banner")
            handleActivityClick(bean, "1")
        }
        binding.ivEventBannerClose.setOnClickListener {
            binding.flEventBanner.gone()
            SPUtil.setStringValue(context, "showEvent", TimeUtil.getDateString(System.currentTimeMillis()))
        }
        return true
    }


    /**
     * Finishes the refresh, then marks load-more as ready or as no-more for the current type. When
     * the maps have no entry for that type, it assumes more data and page 1. Page 1 replaces the
     * adapter models; later pages are appended through the refresh layout. The empty view needs a
     * list bean, so an emission with no models and no bean keeps the current layout state.
     */
    fun updateArticleListState(state: ReadViewModel.ArticleListState) {
        val currentType = state.currentRecommendType
        val hasMore = state.hasMoreDataByType[currentType] ?: true
        val page = state.currentPageByType[currentType] ?: 1
        binding.refreshView.finishRefresh()
        if (hasMore) {
            binding.refreshView.finishLoadMore(true)
            binding.refreshView.resetNoMoreData()
        } else {
            binding.refreshView.finishLoadMoreWithNoMoreData()
        }
        if (page == 1) {
            binding.refreshView.setIndex(1000)
            recommendAdapter.setModels(state.recommendList)
        } else {
            binding.refreshView.getState()
            val index = binding.refreshView.getIndex()
            binding.refreshView.addData(state.recommendList)
        }

        if (recommendAdapter.modelCount > 0) {
            binding.recommendStateLayout.showContent()
        } else if (state.articleListBean != null) {
            binding.recommendStateLayout.showEmpty()
        }
        // While surplusTime is positive, the shown-gift flag is cleared. Once it is 0 or less and
        // the flag is still false, handleDecorateData sets the flag and may request mode 3, so
        // that dialog comes once per countdown. Example: surplusTime 30 clears the flag, and the
        // next emission with 0 shows the gift once.
        val surplusTime = state.articleListBean?.alertImageCollect?.surplusTime ?: 0
        if (surplusTime > 0) {
            SPUtil.setBooleanValue(context, "has_show_gift", false)
        } else {
            if (!SPUtil.getBooleanValue(context, "has_show_gift")) {
                handleDecorateData(state.articleListBean?.alertImageCollect)
            }
        }

    }



    /**
     * Finds the first RecommendArticleBean whose articleId matches and changes it in place.
     * operateType 1 adds one like and any other value removes one: likeCount 5 becomes 6 with
     * operateType 1 and 4 with operateType 2. Only that row is rebound; when nothing matches,
     * nothing changes.
     */
    private fun updateItemLikeDislikePartial(articleId: Int, operateType: Int) {
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
                val models = recommendAdapter.models ?: return@withContext
                var index = -1
                for ((i, data) in models.withIndex()) {
                    if (data is RecommendArticleBean && articleId == data.articleId) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    val recommendArticleBean = recommendAdapter.getModel<RecommendArticleBean>(index)
                    recommendArticleBean.likeStatus = operateType
                    recommendArticleBean.likeCount = if (operateType == 1) {
                        recommendArticleBean.likeCount + 1
                    } else {
                        recommendArticleBean.likeCount - 1
                    }
                    // The search runs on the main thread, and the adapter must be notified on
                    // the main thread.
                    requireActivity().runOnUiThread {
                        recommendAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun reloadV2Data() {
        doOnRefresh()
    }

    /**
     * Both lists get their models first, then the footer rule runs. A null or empty recent list
     * drops the footer, seven or more items add one if none exists, and one to six items leave the
     * footer as it was. On every emission the task tab is hidden and the recent tab selected when
     * there are no tasks; otherwise the task tab is selected.
     */
    internal fun updateTodayTaskState(state: ReadViewModel.TodayTasksState) {
        binding.rvTasks.bindingAdapter.models = state.todayTasks
        recentAdapter.models = state.recentRead

        // 处理"更多"按钮
        if (state.recentRead.isNullOrEmpty()) {
            recentAdapter.clearFooter()
        } else if (state.recentRead.size >= 7) {
            if(recentAdapter.footerCount == 0){
                recentAdapter.addFooter("")

            }
        }


        // Tab 可见性与默认切换
        if (state.todayTasks.isNullOrEmpty()) {
            binding.tvTabTask.gone()
            switchToRecentTab()
        } else {
            binding.tvTabTask.visible()
            switchToTaskTab()
        }
    }

    internal fun updateReadProgressState(state:  ReadProgressModel?) {
            // 更新进度
        state?.let { binding.readProcessView.setReadProcess(it)     }
    }

    /**
     * A null notice hides the whole cloud block and stops. Otherwise the two rows follow their
     * flags, the start-time text says today or tomorrow, and at most four avatars are shown. A
     * signature is requested on each emission that carries both a start and an end time. Any
     * exception is printed, and the rest of the update is skipped.
     */
    internal fun updateCloudReadState(state: ReadViewModel.CloudReadState) {
        try {
            val data = state.noticeInfo
            // 处理可见性
            if (data == null) {
                binding.layoutCloudRead.gone()
                return
            } else {
                binding.layoutCloudRead.visible()
            }
            // 根据数据更新UI
            binding.reverseCl.setVisible(data.isShowAppointmentNotice)
            binding.cloudTimeCl.setVisible(data.isShowOfficialNotice)

            val weekTime = if (data.isToday) "今天" else "明天"
            buildSpannableString(binding.cloudTimeTv, CloudReadStartTimeText(weekTime, data))

            if (data.startTime != null && data.endTime != null) {
                readViewModel.getMqttSignature()
            }

            // A null appointCount is shown as 0.
            binding.tvReverseCount.text = "${data.appointCount ?: 0}人已预约"
            binding.rvCloudUsers.bindingAdapter.models = data.headImgList?.take(4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 更新对话框状态显示
     */
    internal fun updateDialogState(
        isDialogShowing: Boolean,
        queueSize: Int
    ) {
        // Only logs the state; no view changes here.
        Log.d("NewReadFragment", "对话框状态: 显示=$isDialogShowing, 队列大小=$queueSize")
    }

    /**
     * A task whose typeText equals the fixed value opens AlbumLevelActivity with an extra type;
     * every other task opens StoryIndexActivity. Both get readFrom 7 for recent items and 11 for
     * today's tasks, plus a ReadParcelable labelled to match.
     */
    internal fun handleTaskClick(task: NewMore, isRecent: Boolean ){
        if (task.typeText == "经典名著" ) {
            startActivity(
                Intent(
                    QDApplication.getContext(),
                    AlbumLevelActivity::class.java
                ).putExtra(
                    "id", task.id
                ).putExtra(
                    "more", false
                ).putExtra(
                    "like", ""
                ).putExtra(
                    "readFrom", if(isRecent) "7"  else "11"
                ).putExtra(
                    "readParcelable", ReadParcelable(if(isRecent) "最近阅读" else "今日任务")
                ).putExtra(
                    "type", "名著连载"
                )
            )
        } else {
            startActivity(
                Intent(
                    QDApplication.getContext(),
                    StoryIndexActivity::class.java
                ).putExtra(
                    "id", task.id
                ).putExtra(
                    "more", false
                ).putExtra(
                    "readFrom", if(isRecent) "7"  else "11"
                ).putExtra(
                    "readParcelable", ReadParcelable(if(isRecent) "最近阅读" else "今日任务")
                ).putExtra(
                    "like", ""
                )
            )
        }
    }

    /**
     * While markRequestUpgrade is set, only the upgrade dialog is requested again. Otherwise the
     * dog screen opens and two analytics events are sent.
     */
    private fun handleDogClick(){
        if (markRequestUpgrade) {
            showDialogByType(DialogType.NewDogDialog(3))
            return
        }
        startActivity(Intent(context, DogDevelopActivity::class.java))
        MobConstants.pushWithDefault(context, "Home_DogDevelopment", null)
        AnalyticsManager.pushWithDefault(context, "logs/clickOpenHd", null)
    }


    /**
     * Reuses the gift decision in handleDecorateData for the current list bean's collection;
     * nothing happens when the bean or its collection is null.
     */
    private fun handleGiftClick(){
        MobConstants.pushWithDefault(context, "Home_Gift", null)
        readViewModel.articleListState.value.articleListBean?.alertImageCollect?.let {
            handleDecorateData(it)
        }
    }


    private fun handleWenchangEntryClick(){
        MobConstants.pushWithDefault(context, "Home_LiteratureKnowledge", null)
        startActivity(Intent(context, KnowledgeContainActivity::class.java))
    }
    private fun handleMessageClick(){
        goReplyListActivity()
    }
    private fun handleCloudReadClick(){
        tips("点击了云阅读")
    }
    /**
     * The close button stores today's date string, and later calls on that same day return early.
     * While the view shows, the activity is reported as read each time this runs. Its image is
     * picked with ReadFragment.isPad, which is a different pad check from the one the event banner
     * uses.
     */
    private fun showSuspendActivity(suspendActivityV2Domain: NewActivityBean?) {
        suspendActivityV2Domain ?: return
        val todayTime = SPUtil.getStringValue(context, "showSuspendActivity")
        val dateString = TimeUtil.getDateString(System.currentTimeMillis())
        if (TextUtils.equals(todayTime, dateString)) return
        readViewModel.reportActivityRead(suspendActivityV2Domain.id)
        binding.layoutSuspendActivity.visibility = View.VISIBLE
        val imgUrl =
            if (ReadFragment.isPad(context)) suspendActivityV2Domain.activityImgPad else suspendActivityV2Domain.activityImgPhone
        GlideLoadUtils.getInstance().glideLoad(context, imgUrl, binding.ivSuspendActivity)
        binding.ivSuspendActivity.setOnClickListener {
            handleActivityClick(suspendActivityV2Domain, "6")

        }
        binding.ivCloseSuspendActivity.setOnClickListener {
            binding.layoutSuspendActivity.visibility = View.GONE
            SPUtil.setStringValue(context, "showSuspendActivity", TimeUtil.getDateString(System.currentTimeMillis()))
        }
    }

    /**
     * Picks the decorate dialog mode. A positive surplusTime gives mode 0. With no time left and
     * the gift already marked shown, mode 1 needs an image URL and lastImg, else mode 2. When the
     * gift is not yet marked, the flag is set first, and mode 3 is requested only when both image
     * URLs exist, so a missing URL still uses up the first showing.
     */
    private fun handleDecorateData(alertImageCollectBean: AlertImageCollectBean?) {
        alertImageCollectBean ?: return
        if (alertImageCollectBean.surplusTime > 0) {
            showDialogByType(DialogType.DecorateDialog(alertImageCollectBean, 0))
        } else {
            val hasShowGift = SPUtil.getBooleanValue(QDApplication.getContext(), "has_show_gift")
            if (hasShowGift) {
                if (alertImageCollectBean.imageUrl != null && alertImageCollectBean.lastImg) {
                    showDialogByType(DialogType.DecorateDialog(alertImageCollectBean, 1))

                } else {
                    showDialogByType(DialogType.DecorateDialog(alertImageCollectBean, 2))
                }

            } else {
                SPUtil.setBooleanValue(QDApplication.getContext(), "has_show_gift", true)
                if (alertImageCollectBean.imageUrl != null && alertImageCollectBean.userImageUrl != null) {
                    showDialogByType(DialogType.DecorateDialog(alertImageCollectBean, 3))
                }
            }
        }
    }




    /**
     * 切换到任务 Tab
     */
    private fun switchToTaskTab() {
        // The selected tab is opaque, bold and larger (24 on pads, 18 on phones). The other tab is
        // half transparent and smaller (18 or 14). The more link shows only on the recent tab.
        binding.tvTabTask.alpha = 1f
        binding.tvTabTask.textSize = if (isPad()) 24f else 18f
        binding.tvTabRecent.alpha = 0.5f
        binding.tvTabRecent.textSize = if (isPad()) 18f else 14f
        binding.tvTabTask.setTypeface(null, Typeface.BOLD)
        binding.tvTabRecent.setTypeface(null, Typeface.NORMAL)
        binding.rvTasks.visibility = View.VISIBLE
        binding.rvRecent.visibility = View.GONE
        binding.tvTabMore.visibility = View.GONE
    }

    /**
     * 切换到最近阅读 Tab
     */
    private fun switchToRecentTab() {
        // Mirrors switchToTaskTab; keep the alpha and size values of both in step.
        binding.tvTabTask.alpha = 0.5f
        binding.tvTabTask.textSize = if (isPad()) 18f else 14f
        binding.tvTabRecent.alpha = 1f
        binding.tvTabRecent.textSize = if (isPad()) 24f else 18f
        binding.tvTabRecent.setTypeface(null, Typeface.BOLD)
        binding.tvTabTask.setTypeface(null, Typeface.NORMAL)
        binding.rvTasks.visibility = View.GONE
        binding.rvRecent.visibility = View.VISIBLE
        binding.tvTabMore.visibility = View.VISIBLE
    }

    /**
     * 对话框管理器
     * 负责对话框的显示和隐藏
     */
    private val dialogFactoryDelegate = lazy {
        DialogFactory()
    }

    private fun getDialogFactory(): DialogFactory {
        return dialogFactoryDelegate.value
    }

    /**
     * 根据类型显示对话框
     */
    internal fun showDialogByType(dialogType: DialogType) {
        // Every popup request from this fragment and its helper classes enters here. It logs the
        // type's simple class name and passes the type to the factory, which may drop it, queue it
        // or show it at once.
        Log.d("NewReadFragment", "显示对话框: ${dialogType::class.java.simpleName}")
        getDialogFactory().createAndShowDialog(dialogType)
    }





    private fun gotoBabyGrowActivity() {
        MobConstants.pushWithDefault(context, "Home_GrowthCurve", null)
        startActivity(Intent(context, BabyGrowActivity::class.java))

    }

    /**
     * A BitmapDrawable gives its bitmap directly; any other drawable is drawn onto a new ARGB_8888
     * bitmap of its intrinsic size. The JPEG goes to the DCIM root, named by the current
     * millisecond, and is then registered in MediaStore and announced to the media scanner. A
     * FileNotFoundException shows the permission tip; other write errors return silently.
     */
    private fun saveImageToGallery(drawable: Drawable?) {
        if (drawable == null) {
            return
        }
        val bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }

        // 检查外部存储是否可用
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            tips("sdcard未使用")
            return
        }

        // 获取外部存储的相册目录
        val photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile

        // 如果相册目录不存在则创建
        if (!photoDir.exists()) {
            photoDir.mkdir()
        }

        // 创建文件名
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(photoDir, fileName)

        // 将 bitmap 写入到文件
        try {
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            tips("请前往 \"设置\"-\"隐私设置\"中开启相册权限")
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // 插入图片信息到媒体库
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // 通知媒体扫描器更新
        requireContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file")))
        tips("保存二维码成功")
    }



    /**
     * 将Dialog添加到队列
     * @param dialogType Dialog类型
     * @param showAction 显示Dialog的Lambda表达式
     */
    private fun addDialogToQueue(dialogType: DialogType, showAction: () -> Unit) {
        // Nothing is queued while the fragment has no context. The dismiss callback given to the
        // view model is what advances DialogQueueManager, so each queued show action depends on
        // that callback running.
        context?.let {
            readViewModel.addDialog(
                it,
                dialogType,
                showAction,
                {
                    dialogManager.onDialogDismissed() // 通知管理器当前Dialog已关闭
                }
            )
        }
    }

    /**
     * 通知Dialog队列当前Dialog已关闭
     */
    fun dialogQueueDismissed() {
        dialogManager.onDialogDismissed()
    }

    /**
     * Runs on every resume and writes with commit, so the writes finish before the refresh starts.
     * The player state is reset to stopped with no item, a stored random play method becomes loop,
     * speed returns to 1.0, and the timer mode is reset. The audio-button value is read with
     * default true and written back unchanged, which stores true when no value existed.
     */
    private fun initSpInfo() {
        context ?: return
        // 随身听状态保存
        val playloadSharedPreferences =
            context?.getSharedPreferences("voiceInfo", Context.MODE_PRIVATE)
        val playloadEdit = playloadSharedPreferences!!.edit()
        playloadEdit.putBoolean("isPlay", false)
        playloadEdit.putInt("currentIndex", -1)
        playloadEdit.putString("addressUrl", "")
        playloadEdit.putInt("voiceId", -1)
        playloadEdit.putString("voiceTitle", "")
        playloadEdit.putString("voiceCover", "")
        playloadEdit.putInt("voiceSecond", -1)
        playloadEdit.commit()

        val playloadSharedPreferences1 =
            context?.getSharedPreferences("播放方式", Context.MODE_PRIVATE)
        var playloadstatus1 = playloadSharedPreferences1!!.getString("playMethod", "random")
        if (playloadstatus1 == "random") {
            val playloadEdit1 = playloadSharedPreferences1!!.edit()
            playloadEdit1.putString("playMethod", "loop")
            playloadEdit1.commit()
        }

        val playloadSharedPreferences2 =
            context?.getSharedPreferences("播放速度", Context.MODE_PRIVATE)
        val playloadEdit2 = playloadSharedPreferences2!!.edit()
        playloadEdit2.putFloat("playSpeed", 1.0f)
        playloadEdit2.commit()

        val SharedPreferences =
            context?.getSharedPreferences("定时方式", Context.MODE_PRIVATE)
        val edit = SharedPreferences!!.edit()
        edit.putString("timer", "不开启")
        edit.commit()

        val SharedPreferencesTwo =
            context?.getSharedPreferences("音频按钮", Context.MODE_PRIVATE)
        val isChecked = SharedPreferencesTwo!!.getBoolean("isChecked", true)
        val editTwo = SharedPreferencesTwo!!.edit()
        if (isChecked) {
            editTwo.putBoolean("isChecked", true)
        } else {
            editTwo.putBoolean("isChecked", false)
        }
        editTwo.commit()
    }


    /**
     * Writes the bitmap as a full-quality JPEG into the public Pictures folder, creating it if
     * needed. It then announces the file to the media scanner, shows a toast and writes false to
     * the isAddTeacher setting. If the folder cannot be created, everything is skipped silently; a
     * write error prints and returns before the toast.
     */
    fun saveImage(image: Bitmap) {
        val fileName = "lorrarex_" + System.currentTimeMillis() + ".jpg"
        val dirFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "")
        //判断文件夹是否存在,如果不存在就创建，否则不创建
        if (dirFile.exists() || dirFile.mkdirs()) {
            val file = File(dirFile, fileName)
            //图片保存路径
            val filePath = file.absolutePath
            try {
                val fos = FileOutputStream(file)
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            //获取file的绝对路径，用于广播通知图片更新
            galleryAddPic(filePath)
            CustomToast.showToast(QDApplication.getContext(), "保存成功", 2000)
            SPUtil.setBooleanValue(context, "首页添加老师", "isAddTeacher", false)
        }
    }

    /**
     * 通知相册更新
     * @param path 图片绝对路径
     */
    private fun galleryAddPic(path: String) {
        // Needs an attached activity, since activity is unwrapped with !!.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.fromFile(File(path))
        activity!!.sendBroadcast(mediaScanIntent)
    }



    /**
     * 处理活动点击
     * @param bean 活动数据
     * @param source 点击来源
     */
    fun handleActivityClick(bean: NewActivityBean?, source: String) {
        // Reports the click before navigating. jumpPage and title are unwrapped with !!, so the
        // bean must carry both. source names the caller: 1 for the event banner and 6 for the
        // floating activity in this file.
        if (bean == null) return

        // 上报活动点击行为
        readViewModel.reportActivityClick(bean.id)

        // 处理页面跳转
        val jumpPage = bean.jumpPage
        val title = bean.title
        val id = bean.id
        val jumpPageType = bean.jumpPageType
        com.pelralia.melmenex.utils.handleActivityClick(
            context!!,
            jumpPage!!,
            title!!,
            id,
            jumpPageType,
            source
        )
    }



    /**
     * 跳转回复列表页
     */
    fun goReplyListActivity() {
        // Returns on a fast repeated tap. Otherwise it sets the tag setting to -1 before opening
        // the reply list.
        if (YUtils.isFastDoubleClick()) {
            return
        }
        SPUtil.putInt(
            requireContext(),
            "更换绘本",
            "tag",
            -1
        )
        MobConstants.pushWithDefault(context, "Home_Message", null)
        startActivity(Intent(context, ReplyListActivity::class.java))
    }

    /**
     * 处理错误
     */
    private fun handleError(error: String) {
        Log.e(TAG, "处理错误: $error")

        // 显示网络错误提示
        tipsNetError(error)
    }

    /**
     * 处理页面暂停
     * 停止所有视频播放
     */
    private fun handlePagePause() {
        // On every pause this ends the page analytics, releases videos in both player classes and
        // marks the new-guide setting.
        Log.d(TAG, "页面暂停")
        MobclickAgent.onPageEnd("首页阅读标签")
        // 停止所有Jz视频播放
        JZVideoPlayer.releaseAllVideos()
        JZVideoPlayerStandard.releaseAllVideos()
        // 更新新引导状态
        SPUtil.setStringValue(context, "新引导", "isNewLeading", "1")
    }


    /**
     * 清理资源
     */
    private fun cleanup() {
        Log.d(TAG, "清理资源")
    }

    /**
     * 启动护眼计时器
     */
    fun reStartEyeProtectTimer() {
        // Counts whole minutes since the stored start time. Past the threshold for the current
        // didSeeProtectEye value, it shows the dialog at once and stores now as the new start.
        // Otherwise it starts a countdown for the remaining time when that is positive. Example:
        // with value 0, 25 minutes shows the dialog now, and 7 minutes schedules it in 780000 ms.
        // The countdown path leaves the stored time unchanged.
        val currentTime = System.currentTimeMillis()
        val spTime = SPManager.getConstantTime(requireContext())
        val duration = currentTime - spTime
        val min: Long = duration / (1000 * 60)

        when {
            min > 20 && didSeeProtectEye == 0 -> {
                // 超过20分钟，触发护眼提示
                showDialogByType(DialogType.EyeProtectDialog(""))
                SPManager.setConstantTime(requireContext(), currentTime)
                return
            }

            min > 10 && didSeeProtectEye == 1 -> {
                // 超过10分钟，触发护眼提示
                showDialogByType(DialogType.EyeProtectDialog(""))
                SPManager.setConstantTime(requireContext(), currentTime)
                return
            }
        }
        // 计算下一次触发时间（20分钟或10分钟阈值减去已用时间）
        val remainingTime = if (didSeeProtectEye == 0) {
            (20 * 60 * 1000) - duration
        } else {
            (10 * 60 * 1000) - duration
        }

        if (remainingTime > 0) {
            resetTimer(remainingTime) {
                showDialogByType(DialogType.EyeProtectDialog(""))
            }
        }
    }

    /**
     * 启动定时器
     * @param durationMillis 定时器持续时间（毫秒）
     * @param onTimeout 定时器超时回调
     */
    private fun startTimer(durationMillis: Long, onTimeout: () -> Unit) {
        // Any pending countdown is cancelled first, so only one runs at a time. The job lives in
        // lifecycleScope and ends with that lifecycle. runCatching catches exceptions thrown while
        // cancelling or launching, not those thrown later by onTimeout.
        runCatching {
            timerJob?.cancel()
            timerJob = lifecycleScope.launch {
                delay(durationMillis)
                onTimeout()
            }
        }
    }

    /**
     * 重置定时器
     * @param durationMillis 定时器持续时间（毫秒）
     * @param onTimeout 定时器超时回调
     */
    private fun resetTimer(durationMillis: Long, onTimeout: () -> Unit) {
        startTimer(durationMillis, onTimeout)
    }

    /**
     * 停止定时器
     */
    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }


    fun getReadFrom(): String {
        val currentState = readViewModel.articleListState.value
        // Returns "" when the list bean or its readFrom is null.
        return currentState.articleListBean?.readFrom?.toString() ?: ""
    }

    /**
     * 跳转微信添加老师
     */
    private fun addTeacher(context: Context?, parentClassData: ParentClassData?) {
        // Needs WeChat installed: without it, a toast is shown and the app store page opens.
        // Otherwise it logs the group type (1 and 2 have their own labels, anything else a
        // fallback) and opens customerLink for viewing. A link starting with neither http nor
        // https, such as a bare host name, gets an http scheme first. If no app can open it, only
        // an error is logged.
        if (context == null || parentClassData == null) {
            return
        }
        val api =
            WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val msGPay = api.isWXAppInstalled
        if (!msGPay) {
            CustomToast.showToast(
                context,
                "您的设备未安装微信，将跳转应用商店下载微信！",
                2000
            )
            MarketUtil.gotoMarketWeiXin(context)
            return
        }
        val groupType =
            if (parentClassData.groupType == 1) "21天" else if (parentClassData.groupType == 2) "7天" else "其他"
        val map = HashMap<String, String>()
        map["groupType"] = groupType
        MobclickAgent.onEvent(context, "Click_AddTeacher", map)
        if (!TextUtils.isEmpty(parentClassData.customerLink)) {
            val link = parentClassData.customerLink.toString()
            val uri = Uri.parse(if (link.startsWith("http://") || link.startsWith("https://")) link else "http://" + link)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri
            }
            val resolveActivity = intent.resolveActivity(context.packageManager)
            if (resolveActivity != null) {
                context.startActivity(intent)
            } else {
                android.util.Log.e("hkkk", "No Activity found to handle this Intent")
            }
        } else {
            android.util.Log.e("hkkk", "Invalid or null URI")
        }
    }

    /**
     * 阅读页-阅读时长计算
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    fun watchTime(startTime: Long, endTime: Long): Long {
        // Both timestamps are formatted to whole seconds and parsed back in the same default zone
        // before subtracting, which drops their millisecond parts.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val d1 = simpleDateFormat.format(endTime)
        val d2 = simpleDateFormat.format(startTime)
//        对于日期格式的转化，如果采用了不合格的日期表示方式，他就会抛异常。
        var day: Long = 0
        var hour: Long = 0
        var min: Long = 0
        var sec: Long = 0
        try {
            val dr1: Date = simpleDateFormat.parse(d1) as Date
            val dr2: Date = simpleDateFormat.parse(d2) as Date
            val diff: Long = dr1.getTime() - dr2.getTime()
//            时间差转化成天
            day = diff / (24 * 60 * 60 * 1000)
//            时间差转换成小时
            hour = diff / (60 * 60 * 1000) - day * 24
//            时间差转换成分钟
            min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
//        时间差转化成秒
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60

            // The whole difference is returned, in milliseconds. Start 1000 and end 91500 format
            // to 1 s and 91 s, so the result is 90000.
            return diff
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * 千人计划点击
     */
    fun gotoTestThousandsActivity() {
        // Back presses and outside taps do not dismiss this dialog; its bottom-button clicks go to
        // JisuanDialogListener.
        val dialog = JisuanDialog(context)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setLeftBtnText("取消").setRightBtnText("确认").setCalculateOnRight(true)
            .setOnClickBottomListener(JisuanDialogListener(dialog, this)).show()
    }

    // Creates the dialog for each DialogType, mostly by queueing its show action.
    inner class DialogFactory {

        /**
         * 根据传入的DialogType创建并显示相应的Dialog
         */
        fun createAndShowDialog(dialogType: DialogType) {
            // Most branches pass the type to a creator that may filter it and then queue it.
            // WenChangDialog and OnlineActivityDialog act at once, without the queue.
            when (dialogType) {
                is DialogType.Login118Dialog -> createLogin118Dialog(dialogType)
                is DialogType.ProtocolDialog -> createProtocolDialog(dialogType)
                is DialogType.UpdateDialog -> createUpdateDialog(dialogType)
                is DialogType.MedalGetDialog -> createMedalGetDialog(dialogType)
                is DialogType.UpClassDialog -> createUpClassDialog(dialogType)
                is DialogType.LevelDialog -> createLevelDialog(dialogType)
                is DialogType.TeacherVideoDialog -> createTeacherVideoDialog(dialogType)
                is DialogType.CloudRemindDialog -> createCloudRemindDialog(dialogType)
                is DialogType.AddTeacherDialog -> createAddTeacherDialog(dialogType)
                is DialogType.AddTeacherMarketDialog -> createAddTeacherMarketDialog(dialogType)
                is DialogType.DecorateDialog -> createDecorateDialog(dialogType)
                is DialogType.IpVideoDialog -> createIpVideoDialog(dialogType)
                is DialogType.ReadProgressDialog -> createReadProgressDialog(dialogType)
                is DialogType.VipClassAlertDialog -> createVipClassAlertDialog(dialogType)
                is DialogType.OneVideoDialog -> createOneVideoDialog(dialogType)
                is DialogType.VipAlertDialog -> createVipAlertDialog(dialogType)
                is DialogType.MsgRemindDialog -> createMsgRemindDialog(dialogType)
                is DialogType.ParentClassDialog -> createParentClassDialog(dialogType)
                is DialogType.EyeProtectDialog -> createEyeProtectDialog(dialogType)
                is DialogType.ScoreDialog -> createScoreDialog(dialogType)
                is DialogType.RestDialog -> createRestDialog(dialogType)
                is DialogType.AlertVideoDialog -> createAlertVideoDialog(dialogType)
                is DialogType.VipExpiredDialog -> createExpireDialog(dialogType)
                is DialogType.FindWordDialog -> createFindWordDialog(dialogType)
                is DialogType.SelectedTimeDialog -> createSelectedTimeDialog(dialogType)
                is DialogType.TopActivityNotification -> createTopActivityNotificationDialog(dialogType)
                is DialogType.MallPopupDialog -> createMallPopupDialog(dialogType)
                is DialogType.TopRetestWordNotification -> createTopRetestWordNotificationDialog(dialogType)
                is DialogType.NewDogDialog -> createNewDogDialog(dialogType)
                is DialogType.AfterBuy118Dialog -> create118Dialog(dialogType)
                is DialogType.DailyReadSummaryDialog -> createDailyReadSummaryDialog(dialogType)
                // 文章宝盒入口：已解锁进入宝盒，未解锁提示还需阅读的分钟数
                is DialogType.WenChangDialog -> {
                    // Setting canReadClick first makes later entry updates show the static image.
                    canReadClick = true
                    handleWenchangEntryClick()
                }
                is DialogType.OnlineActivityDialog -> {
                    SoundUtils.getInstance().playMp3(R.raw.knowledge_no_unlock)
                    // The duration is integer-divided by 60 before display, so 90 shows 1 and 600
                    // shows 10.
                    KnowledgeEntryDialog(requireContext(), dialogType.knowledgeUnlockDuration / 60).show()
                }
            }
        }

        private fun createDailyReadSummaryDialog(dialogType: DialogType.DailyReadSummaryDialog) {
            addDialogToQueue(dialogType, DailyReadSummaryDialogAction(this@NewReadFragment, dialogType))
        }

        private fun create118Dialog(dialogType: DialogType.AfterBuy118Dialog) {
            addDialogToQueue(dialogType, Create118DialogAction(this@NewReadFragment, dialogType))
        }

        private fun createLogin118Dialog(dialogType: DialogType.Login118Dialog) {
            addDialogToQueue(dialogType, Login118DialogAction(this@NewReadFragment, dialogType))
        }

        /**
         * Type 1 queues the basic dog dialog. Type 2 queues the growth dialog only when
         * needCheckDogGrowDialog allows it. Type 3 sets markRequestUpgrade before queueing the
         * upgrade launcher. Any other type is ignored.
         */
        private fun createNewDogDialog(dialog: DialogType.NewDogDialog) {
            when (dialog.type) {
                1 -> {
                    addDialogToQueue(dialog, NewDogDialogAction(this@NewReadFragment))
                }
                2 -> {
                    // 小狗成长弹框版本
                    if (needCheckDogGrowDialog(requireContext())) {
                        addDialogToQueue(dialog, DogGrowDialogAction(this@NewReadFragment))
                    }
                }
                3 -> {
                    //小狗升级弹框
                    markRequestUpgrade = true
                    addDialogToQueue(dialog, DogUpgradeDialogLauncher(this@NewReadFragment))
                }
                else -> {
                }
            }
        }

        private fun createMedalGetDialog(dialog: DialogType.MedalGetDialog) {
            addDialogToQueue(dialog, MedalGetDialogAction(this@NewReadFragment, dialog))
        }


        private fun createTopActivityNotificationDialog(dialogType: DialogType.TopActivityNotification) {
            addDialogToQueue(dialogType, TopActivityNotificationAction(this@NewReadFragment, dialogType))
        }

        private fun createMallPopupDialog(dialogType: DialogType.MallPopupDialog) {
            addDialogToQueue(dialogType, MallPopupDialogAction(dialogType, this@NewReadFragment))
        }

        private fun createTopRetestWordNotificationDialog(dialogType: DialogType.TopRetestWordNotification) {
            addDialogToQueue(dialogType, TopRetestWordNotificationAction(this@NewReadFragment))
        }

        private fun createVipClassAlertDialog(dialogType: DialogType.VipClassAlertDialog) {
            // A null articleListBean is still queued; only a bean with progress 0 is skipped.
            val articleListState = readViewModel.articleListState.value
            val articleListBean = articleListState.articleListBean
            if (articleListBean != null && articleListBean.progress == 0) {
                return
            }
            addDialogToQueue(dialogType, VipClassAlertDialogAction(this@NewReadFragment, dialogType))
        }

        private fun createOneVideoDialog(dialogType: DialogType.OneVideoDialog) {
            addDialogToQueue(dialogType, OneVideoDialogLauncher(this@NewReadFragment, dialogType))
        }

        private fun createReadProgressDialog(dialog: DialogType.ReadProgressDialog) {
            addDialogToQueue(dialog, ReadProgressUpgradeLauncher(this@NewReadFragment, dialog))
        }

        /**
         * Kindergarten accounts never get the video dialog. The package id comes from the current
         * home data and is 0 when no ipVideoBean has loaded.
         */
        private fun createIpVideoDialog(dialog: DialogType.IpVideoDialog) {
            if (LoginAccountManager.isKindergartenAccount(context)) {
                return
            }

            val homeDataState = readViewModel.homeDataState.value
            val ipVideoBean = homeDataState.ipVideoBean
            val ipPackageId = ipVideoBean?.id ?: 0

            addDialogToQueue(dialog, CreateIpVideoDialogAction(this@NewReadFragment, ipPackageId, dialog))
        }

        /**
         * For types 0 and 1, today's date is appended to the stored test-time list with the list
         * mark as separator. An empty value becomes just today's date, and a second request on the
         * same day adds the date again. Every type, others included, is then queued.
         */
        private fun createFindWordDialog(dialogTypeFindWordDialog: DialogType.FindWordDialog) {
            val type: Int = dialogTypeFindWordDialog.type
            if (type == 0 || type == 1) {
                val testTime = SPUtil.getStringValue(context, "测字时间", "testTime", "")
                val currentTime = getTime()

                if (testTime == "") {
                    SPUtil.setStringValue(context, "测字时间", "testTime", testTime + currentTime)
                } else {
                    SPUtil.setStringValue(context, "测字时间", "testTime", "$testTime、$currentTime")
                }
            }

            addDialogToQueue(dialogTypeFindWordDialog,
                CreateFindWordDialogAction(this@NewReadFragment, type, dialogTypeFindWordDialog))
        }

        // 获取当前日期
        fun getTime(): String {
            // Formats the current time as year-month-day in the default time zone.
            val date = Date(System.currentTimeMillis())
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.format(date)
        }

        private fun createSelectedTimeDialog(dialog: DialogType.SelectedTimeDialog) {
            addDialogToQueue(dialog, SelectReadingTimeLauncher(this@NewReadFragment))
        }

        private fun createDecorateDialog(dialog: DialogType.DecorateDialog) {
            val decorateData = dialog.decorateData
            addDialogToQueue(dialog, CreateDecorateDialogAction(dialog, this@NewReadFragment, decorateData))
        }

        /**
         * Shown directly instead of queued, so it is not ordered with the other popups; the
         * listener is attached after show.
         */
        private fun createCloudRemindDialog(dialog: DialogType.CloudRemindDialog) {
            val chooseTimeDialog = CloudChoseTimeNewBottomDialog(
                requireContext(), dialog.cloudList
            )
            chooseTimeDialog.show()
            chooseTimeDialog.setOnclickListener(CloudRemindDialogSelectListener(this@NewReadFragment, dialog))

        }

        private fun createExpireDialog(dialogType: DialogType.VipExpiredDialog) {
            addDialogToQueue(dialogType, CreateExpireDialogAction(this@NewReadFragment))
        }

        private fun createTeacherVideoDialog(dialog: DialogType.TeacherVideoDialog) {
            addDialogToQueue(dialog, TeacherVideoDialogAction(dialog, this@NewReadFragment))
        }

        private fun createProtocolDialog(dialogType: DialogType.ProtocolDialog) {
            addDialogToQueue(dialogType, ProtocolDialogLauncher(dialogType, this@NewReadFragment))
        }

        private fun createUpdateDialog(dialogType: DialogType.UpdateDialog) {
            addDialogToQueue(dialogType, UpdateDialogAction(dialogType, this@NewReadFragment))
        }

        private fun createUpClassDialog(dialogType: DialogType.UpClassDialog) {
            addDialogToQueue(dialogType, UpClassDialogAction(this@NewReadFragment, dialogType))
        }

        private fun createLevelDialog(dialogType: DialogType.LevelDialog) {
            addDialogToQueue(dialogType, LevelDialogAction(this@NewReadFragment, dialogType))
        }

        private fun createAddTeacherDialog(dialogType: DialogType.AddTeacherDialog) {
            addDialogToQueue(dialogType, AddTeacherDialogAction(this@NewReadFragment, dialogType))
        }

        private fun createAddTeacherMarketDialog(dialogType: DialogType.AddTeacherMarketDialog) {
            addDialogToQueue(dialogType, AddTeacherMarketDialogAction(this@NewReadFragment, dialogType))
        }

        /**
         * Skipped when the stored date equals today's date string. This method reads that date but
         * never writes it.
         */
        private fun createVipAlertDialog(dialogType: DialogType.VipAlertDialog) {
            val newActivityBean = dialogType.newActivityBean
            val lastDate = SPUtil.getStringValue(context, "showEventVipAlert")
            val currentDate = TimeUtil.getDateString(System.currentTimeMillis())
            android.util.Log.d("===dialog===", "lastDate=$lastDate,currentDate=$currentDate")
            if (TextUtils.equals(lastDate,currentDate)) return
            addDialogToQueue(dialogType, VipAlertDialogAction(this@NewReadFragment, newActivityBean))
        }

        /**
         * Checks run in order: a null userMsg, no new messages without an alert lock, or popups
         * disabled each drop the request. If this type was already shown in this launch, it shows
         * again only for a non-VIP user with an alert lock. Example: newMsgCount 0, isAlertLock
         * true, not VIP and already shown still queues.
         */
        private fun createMsgRemindDialog(dialogType: DialogType.MsgRemindDialog) {
            val userGetMsg = dialogType.homeBean.userGetMsg
            val enablePopupMessage = dialogType.homeBean.enablePopupMessage
            val remindModel: RemindBean = dialogType.remindBean

            // 检查消息数据是否有效
            if (userGetMsg.userMsg == null) {
                return
            }

            // 检查是否有未读消息或需要弹窗
            if (userGetMsg.newMsgCount <= 0 && !userGetMsg.isAlertLock) {
                return
            }

            // 检查是否允许弹出消息
            if (!enablePopupMessage) {
                return
            }

            // 检查本次应用启动是否已经显示过同类型的弹窗
            if (readViewModel.isOncePerLaunchDialogShown(dialogType.javaClass)) {
                // 如果已经显示过，只有在非Vip用户且存在警报锁定时才重新显示
                if (remindModel.isVip || !userGetMsg.isAlertLock) {
                    return
                }
            }

            // 执行显示逻辑
            addDialogToQueue(
                dialogType, MsgRemindDialogAction(
                    this@NewReadFragment,
                    remindModel, userGetMsg, enablePopupMessage
                )
            )
        }

        private fun createParentClassDialog(dialogType: DialogType.ParentClassDialog) {
            addDialogToQueue(dialogType, ParentClassDialogLauncher(dialogType, this@NewReadFragment))
        }

        private fun createEyeProtectDialog(dialogType: DialogType.EyeProtectDialog) {
            addDialogToQueue(dialogType, CreateEyeProtectDialogAction(this@NewReadFragment))
        }

        private fun createScoreDialog(dialogType: DialogType.ScoreDialog) {
            addDialogToQueue(dialogType, ScoreDialogLauncher(this@NewReadFragment))
        }

        /**
         * A null remindBean drops the request, which covers taps on the rest views before home
         * data arrives.
         */
        private fun createRestDialog(dialogType: DialogType.RestDialog) {
            if (dialogType.remindBean == null) {
                return
            }
            addDialogToQueue(dialogType, RestDialogLauncher(this@NewReadFragment, dialogType))
        }

        private fun createAlertVideoDialog(dialogType: DialogType.AlertVideoDialog) {
            addDialogToQueue(dialogType, AlertVideoDialogAction(this@NewReadFragment, dialogType))
        }
    }
}
