/*
 * Builds the resource-library tab: a top image banner, a row of eight entry tiles, and a vertical
 * list of content sections whose nested lists are set up per section type. Data and dialog
 * requests come from the activity-scoped ResViewModel through four flows collected in
 * initObserver. State updates refill the banner and the outer list, and dialog events become show
 * actions that go through the shared dialog queue. Item clicks either start an activity or hand
 * the decision to the view model; non-members are routed to the parent-class lookup. The IP video
 * dialog tracks play, pause and completion in fragment fields and reports watch time and watch end
 * through the view model.
 */
package com.pelralia.melmenex.Fragment.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.common.sp.SPManager
import cn.drarolix.util.SoundUtils
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.umeng.analytics.MobclickAgent
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.AlphaPageTransformer
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.AlbumActivity
import com.pelralia.melmenex.activity.ChineseActivity
import com.pelralia.melmenex.activity.DoctorCourseActivity
import com.pelralia.melmenex.activity.ExpandActivity
import com.pelralia.melmenex.activity.ExtendArticleActivity
import com.pelralia.melmenex.activity.FamilyActivity
import com.pelralia.melmenex.activity.PayBookActivity
import com.pelralia.melmenex.activity.PictureBookActivityV2
import com.pelralia.melmenex.activity.PoemActivity
import com.pelralia.melmenex.activity.StoryActivity
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.activity.VideoPlayActivity
import com.pelralia.melmenex.adapter.ResImageBannerAdapter
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.HistoryVideoBean
import com.pelralia.melmenex.bean.HistoryVoiceBean
import com.pelralia.melmenex.bean.PoemBean
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.bean.TopArticleBean
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.bean.res.ArticleAlbumDTO
import com.pelralia.melmenex.bean.res.ExplainGraphsAnalyzeCharacter
import com.pelralia.melmenex.bean.res.PictureBook
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentNewResBinding
import com.pelralia.melmenex.dialog.CustomDialog
import com.pelralia.melmenex.dialog.DialogQueueManager
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.IPVideoCompleteDialog
import com.pelralia.melmenex.dialog.MatureDialog
import com.pelralia.melmenex.dialog.OneButtonTextDogDialog
import com.pelralia.melmenex.dialog.PoemCompleteDialog
import com.pelralia.melmenex.dialog.VideoLockAlertDialog
import com.pelralia.melmenex.model.MusicService
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.handleActivityClick
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.ResViewModel
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest

/**
 * 资源库
 */
class NewResFragment : BaseFragment() {
    /**
     * REPORT_TYPE_VIDEO is passed as the type argument to reportWatchEnd whenever a video stretch
     * in the IP video dialog ends.
     */
    companion object {
        private const val TAG = "NewResFragment"


        val REPORT_TYPE_VOICE = "3"
        val REPORT_TYPE_VIDEO = "1"
    }


    /**
     * Assigned in onCreateView; any view access before that throws because the property is
     * lateinit.
     */
    private lateinit var binding: FragmentNewResBinding

    /**
     * Created empty in initBanner; its data is replaced each time a UI state with a non-null
     * banner list arrives.
     */
    private lateinit var bannerAdapter: ResImageBannerAdapter

    // 音乐服务
    private var musicService: MusicService? = null

    /**
     * Start of the current timed stretch in epoch milliseconds; the poem and IP video dialogs
     * reset it, and submitTime measures from it to the moment of the call.
     */
    private var startTime: Long = 0
    /**
     * Set to the current time on play or resume in the IP video dialog and cleared to 0 on pause
     * or bottom-button close.
     */
    internal var startWatchVideoTime: Long = 0

    // ViewModel
    internal val resViewModel by activityViewModels<ResViewModel>()

    // 数据和播放状态
    private var tempVoiceId = 0
    /**
     * Mirrors the count carried by the latest FunnyStoryState.
     */
    internal var videoCanReadNum = 0

    /**
     * Mirrors the count carried by the latest HuanhuanDiaryState.
     */
    private var voiceCanReadNum = 0


    // 控制变量
    private val SHOW_CAN_READ_NUM = 15
    /**
     * A shared singleton; each dismissal path calls its onDialogDismissed so the next queued
     * dialog can be shown.
     */
    private val dialogManager = DialogQueueManager.getInstance()


    private val voiceList = ArrayList<HistoryVoiceBean>() // 音频列表
    private var lastPlayId = -1
    private var recordPosition = -1
    private var lastIndex = -1

    // 视频播放状态
    internal val isComplete = booleanArrayOf(true)
    /**
     * Single-element arrays give the IP video listener object and other internal callers one
     * mutable flag each without reassigning the field. A stretch starts complete and not paused,
     * so a dialog closed before any play reports no watch end.
     */
    internal val isPaused = booleanArrayOf(false)
    internal val isResume = booleanArrayOf(false)

    /**
     * Inflates without a parent and without attaching; the returned root becomes the fragment
     * view.
     */
    override fun onCreateView(): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_res, null, false)
        return binding.root
    }

    /**
     * isLoaded is set on the first call, so views and flow collectors are created only once while
     * data is reloaded on every call. The view model receives true on the first load and false on
     * every later one.
     */
    override fun loadData() {
        val isLoadDataOnly = !isLoaded
        if (!isLoaded) {
            isLoaded = true
            initView()
            initObserver()
        }
        resViewModel.initAllData(isLoadDataOnly)
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 页面不展示时需要停止播放
        try {
            // Stops the shared player when the page leaves the screen; any exception from stop is
            // caught and ignored, so pausing never fails because of the player state.
            MusicService.mp.stop()
        } catch (e: Exception) {
        }
    }


    /**
     * Order matters only in that initBanner must run before any UI state arrives, since
     * updateUIState uses bannerAdapter.
     */
    private fun initView() {
        initBanner()
        initPageRecycler()
        setFlowScrollListener()
        setFlowClickListener()
        initTestView()
    }

    /**
     * The search row only appears when the article-debug flag is set; otherwise it is hidden.
     */
    private fun initTestView() {
        if (SPManager.getArticleDebug(context)) {
            binding.llSearch?.visible()
            binding.btnConfirm?.setOnClickListener {
                val value = binding.etSearch?.text?.toString()
                if (TextUtils.isEmpty(value)) {
                    CustomToast.showToast(context, "请输入绘本ID", 2000)
                    return@setOnClickListener
                }
                // toInt throws NumberFormatException for text such as "abc"; the catch swallows
                // it, so such input opens nothing and shows no message.
                try {
                    val intent = Intent(context, StoryIndexActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("id", value!!.toInt())
                    bundle.putSerializable("more", false)
                    bundle.putSerializable("like", "")
                    bundle.putString("readFrom", "6")
                    bundle.putSerializable("isFromPictureBook", true)
                    intent.putExtras(bundle)
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                }
            }

        } else {
            binding.llSearch?.gone()
        }
    }

    private fun initObserver() {
        Log.d(TAG, "初始化数据监听")

        // launchWhenStarted suspends collection while the fragment is below STARTED, and
        // collectLatest cancels an unfinished update when a newer state arrives.
        this.lifecycleScope.launchWhenStarted {
            resViewModel.uiState.collectLatest {
                uiState ->
                updateUIState(uiState)
            }
        }

        this.lifecycleScope.launchWhenStarted {
            resViewModel.huanhuanDiaryState.collectLatest {
                state ->
                updateHuanhuanDiaryState(state)
            }
        }

        this.lifecycleScope.launchWhenStarted {
            resViewModel.funnyStoryState.collectLatest {
                state ->
                updateFunnyStoryState(state)
            }
        }

        // 监听对话框事件 - 只在活动状态下收集
        this.lifecycleScope.launchWhenResumed {
            resViewModel.dialogEventFlow.collectLatest { dialogType ->
                showDialogByType(dialogType)
            }
        }

    }

    /**
     * 更新UI状态
     */
    private fun updateUIState(uiState: ResViewModel.ResUIState) {
        // 更新轮播图
        uiState.banner?.let {
            // A null banner or pageData leaves the current content as it is, so a partial state
            // updates only the part it carries.
            bannerAdapter.setDatas(it)
            bannerAdapter.notifyDataSetChanged()
        }

        // 更新主页面数据
        uiState.pageData?.let {
            // Replacing models rebinds the outer list; each ResData row is then bound by
            // ItemBindHandler.
            binding.pageRecycler.bindingAdapter.models = it
        }
    }

    /**
     * 更新幻幻日记状态
     */
    private fun updateHuanhuanDiaryState(state: ResViewModel.HuanhuanDiaryState) {
        voiceCanReadNum = state.canReadNum
        // Both the diary and the story state write lastPlayId, so it holds the id from whichever
        // of the two arrived last.
        lastPlayId = state.lastPlayId
    }

    /**
     * 更新有趣的故事状态
     */
    private fun updateFunnyStoryState(state: ResViewModel.FunnyStoryState) {
        videoCanReadNum = state.canReadNum
        lastPlayId = state.lastPlayId
    }


    /**
     * 设置金刚位置点击事件
     */
    private fun setFlowClickListener() {
        // Each of the eight tiles sends its analytics event before starting its screen;
        // singleClick is the library's click wrapper applied to every tile.
        binding.layout1.singleClick {
            MobConstants.pushWithDefault(
                context,
                "Resourcelibrary_keyarea_theater_click",
                null
            )
            startActivity(Intent(context, StoryActivity::class.java))
        }
        binding.layout2.singleClick {
            MobConstants.pushWithDefault(
                context,
                "Resourcelibrary_keyarea_doctortian_click",
                null
            )
            startActivity(Intent(context, DoctorCourseActivity::class.java))
        }
        binding.layout4.singleClick {
            MobConstants.pushWithDefault(
                context,
                "Resourcelibrary_keyarea_charactervideo_click",
                null
            )
            // 汉字视频
            startActivity(Intent(context, ChineseActivity::class.java))
        }
        binding.layout3.singleClick {
            // This tile returns early when the fragment has no context or activity or the activity
            // is finishing.
            if (isDestroyed()) return@singleClick
            MobConstants.pushWithDefault(
                context,
                "Resourcelibrary_keyarea_encyclopedia_click",
                null
            )
            startActivity(Intent(context, ExpandActivity::class.java))
        }
        binding.layout5.singleClick {
            MobConstants.pushWithDefault(
                context,
                "Resourcelibrary_keyarea_chineseculture_click",
                null
            )
            // Tiles 5 and 6 open the same activity; only the title extra tells them apart.
            startActivity(
                Intent(context, PayBookActivity::class.java)
                    .putExtra("title", "国学经典")
            )
        }
        binding.layout6.singleClick {
            MobConstants.pushWithDefault(
                context,
                "Resourcelibrary_keyarea_famouswork_click",
                null
            )
            startActivity(
                Intent(context, PayBookActivity::class.java)
                    .putExtra("title", "名著连载")
            )
        }

        binding.layout7.singleClick {
            MobConstants.pushWithDefault(context, "Resourcelibrary_keyarea_poem_click", null)
            startActivity(Intent(context, PoemActivity::class.java))
        }
        binding.layout8.singleClick {

            MobConstants.pushWithDefault(context, "Resourcelibrary_keyarea_library_click", null)
            startActivity(
                Intent(context, PictureBookActivityV2::class.java)
            )
        }
    }

    private fun initPageRecycler() {
        // The outer list is vertical with 24 dp spacing and has a single item type; all
        // per-section work is delegated to ItemBindHandler.
        binding.pageRecycler.linear()
            .dividerSpace(24.dp)
            .setup {
                addType<ResViewModel.ResData>(R.layout.item_res_library_page)
                onBind(ItemBindHandler(this@NewResFragment))
            }
    }

    /**
     * 按类型构建子列表
     */
    internal fun BindingAdapter.buildRecycleByType(
        item: ResViewModel.ResDateType,
        recyclerView: RecyclerView,
    ) {
        // Sets up one nested adapter for a section: layout manager, item layout, bind logic, click
        // handlers, then models. A null items list becomes an empty list, so the section shows no
        // cells rather than failing. Each branch adds its 12 dp divider through
        // doWhileNoneItemDecoration, so rebinding a recycled nested list does not keep stacking
        // dividers.
        when (item) {
            is ResViewModel.ResDateType.BibleExtension -> {
                recyclerView.grid(2).doWhileNoneItemDecoration { dividerSpace(12.dp) }
                addType<ArticleAlbumDTO>(R.layout.item_res_group_type_poem)
                onBind {
                    val model = getModel<ArticleAlbumDTO>()
                    findView<TextView>(R.id.tvTitle).text = model.title
                    findView<ImageView>(R.id.ivCover).load(model.image)
                    findView<View>(R.id.ivCover).singleClick {
                        MobConstants.pushWithDefault(
                            context,
                            "Resourcelibrary_module_classicconnect_click",
                            null
                        )
                        // Only members go to the album screen; others trigger the parent-class
                        // lookup, whose result comes back as a dialog event. A null alId is sent
                        // as 0.
                        if (MySelfInfo.getInstance().isVip) {
                            goAlbumDetail(model.alId ?: 0, "国学经典", model.title)
                        } else {
                            checkVipAndShowDialog()
                        }
                    }
                }
                // Title and voice-icon clicks go to a shared click block; the cover click is
                // handled separately in onBind.
                onClick(R.id.tvTitle, R.id.icVoice, block = ArticleAlbumAudioClick)
                models = item.items ?: emptyList()
            }

            is ResViewModel.ResDateType.ClassicSerial -> {
                recyclerView.grid(2).doWhileNoneItemDecoration { dividerSpace(12.dp) }
                addType<ArticleAlbumDTO>(R.layout.item_res_group_type_mingzhu)
                onBind {
                    val model = getModel<ArticleAlbumDTO>()
                    findView<TextView>(R.id.tvTitle).text = model.title
                    findView<ImageView>(R.id.ivCover).load(model.image)
                    // This branch reuses the poem-style layout and hides its author line.
                    findView<View>(R.id.tvPoemAuthor).gone()
                    findView<View>(R.id.ivCover).singleClick {
                        MobConstants.pushWithDefault(
                            context,
                            "Resourcelibrary_module_classicconnect_click",
                            null
                        )
                        if (MySelfInfo.getInstance().isVip) {
                            goAlbumDetail(model.alId ?: 0, "名著连载", model.title)
                        } else {
                            checkVipAndShowDialog()
                        }
                    }
                }
                onClick(R.id.tvTitle, R.id.icVoice, block = ArticleAudioClick)
                models = item.items ?: emptyList()
            }

            is ResViewModel.ResDateType.ExplainGraphsAnalyzeCharacters -> {
                // 说文解字
                recyclerView.linear().doWhileNoneItemDecoration { dividerSpace(12.dp) }
                addType<ExplainGraphsAnalyzeCharacter>(R.layout.item_res_group_type_huanhuan)
                onBind {
                    val model = getModel<ExplainGraphsAnalyzeCharacter>()
                    findView<TextView>(R.id.tvTitle).text = model.title
                    findView<TextView>(R.id.tvTime).text = model.videoTime
                    findView<ImageView>(R.id.ivCover).load(model.cover)
                    // The character-explanation layout is shared with the diary section; the voice
                    // icon is hidden here because these cells open video instead.
                    findView<View>(R.id.icVoice).gone()
                    findView<View>(R.id.ivCover).singleClick {
                        jumpToShuowenjiezi(model)
                    }
                }
                models = item.items ?: emptyList()
            }

            is ResViewModel.ResDateType.FunnyStory -> {
                // 有趣的故事
                recyclerView.grid(2).doWhileNoneItemDecoration { dividerSpace(12.dp) }
                addType<HistoryVideoBean>(R.layout.item_res_group_type_quwei)
                onBind {
                    val model = getModel<HistoryVideoBean>()
                    findView<TextView>(R.id.tvTitle).text = model.storyName
                    findView<ImageView>(R.id.ivCover).load(model.cover)
                    findView<ImageView>(R.id.ivCover).setOnClickListener {
                        MobConstants.pushWithDefault(
                            context,
                            "Resourcelibrary_module_story_click",
                            null
                        )
                        // The view model decides what a story click does; any dialog it needs
                        // comes back on dialogEventFlow.
                        resViewModel.handleFunnyStoryClick(model)
                    }
                }
                onClick(R.id.tvTitle, R.id.icVoice) { FunnyStoryAudioClick.invoke(this, it) }
                models = item.items ?: emptyList()
            }

            is ResViewModel.ResDateType.HuanhuanDiary -> {
                recyclerView.linear().doWhileNoneItemDecoration { dividerSpace(12.dp) }
                addType<HistoryVoiceBean>(R.layout.item_res_group_type_huanhuan)
                onBind {
                    val model = getModel<HistoryVoiceBean>()
                    findView<TextView>(R.id.tvTitle).text = model.storyName
                    findView<ImageView>(R.id.ivCover).load(model.cover)
                    findView<TextView>(R.id.tvTime).text =
                        convertSecondsToHMS(model.storySecond)
                    findView<View>(R.id.ivCover).singleClick {
                        MobConstants.pushWithDefault(context, "Resourcelibrary_module_dierytext_click", null)
                        // The view model decides whether to play, lock or prompt. Any dialog comes
                        // back as an event on dialogEventFlow and goes through the dialog queue.
                        resViewModel.handleHuanhuanDiaryClick(context, model, modelPosition)
                    }
                }
                onClick(R.id.tvTitle, R.id.icVoice) { HuanhuanDiaryAudioClick.invoke(this, it) }
                models = item.items ?: emptyList()
            }

            is ResViewModel.ResDateType.InterestingPoetry -> {
                // 趣味古诗词
                recyclerView.linear(RecyclerView.HORIZONTAL).doWhileNoneItemDecoration { dividerSpace(12.dp) }
                addType<PoemBean>(R.layout.item_res_group_type_mingzhu)
                onBind {
                    val model = getModel<PoemBean>()
                    findView<TextView>(R.id.tvTitle).text = model.poemClassify?.name
                    findView<TextView>(R.id.tvPoemAuthor).text = model.author
                    findView<ImageView>(R.id.ivCover).load(model.poemClassify?.image)
                    // The cover click builds a click handler object with this holder, the fragment
                    // and the model, then invokes it with the clicked view.
                    findView<View>(R.id.ivCover).singleClick { InterestingPoetryCoverClick(this, this@NewResFragment, model).invoke(it) }
                }
                onClick(R.id.tvTitle, R.id.icVoice, block = PoemAudioClick)
                models = item.items ?: emptyList()
            }

            is ResViewModel.ResDateType.PictureBook -> {
                // 绘本
                recyclerView.grid(if (isPad()) 4 else 3).doWhileNoneItemDecoration { dividerSpace(12.dp) }
                addType<PictureBook>(R.layout.item_res_group_type_huiben)
                onBind {
                    val model = getModel<PictureBook>()
                    findView<ImageView>(R.id.ivCover).load(model.image)
                    findView<TextView>(R.id.tvTitle).text = model.title
                    findView<View>(R.id.ivCover).singleClick {
                        MobConstants.pushWithDefault(context, "Resourcelibrary_module_picturebook_click", null)
                        // Unlike the debug search, this path passes the id as a plain extra and
                        // adds no like extra.
                        context.startActivity(
                            Intent(context, StoryIndexActivity::class.java)
                                .putExtra("id", model.id)
                                .putExtra("more", false)
                                .putExtra("readFrom", "6")
                                .putExtra("isFromPictureBook", true)
                        )
                    }
                }
                models = item.items ?: emptyList()
            }


            is ResViewModel.ResDateType.SelectedUnread -> {
                // 精选未读
                recyclerView.grid(2).doWhileNoneItemDecoration { dividerSpace(12.dp) }
                addType<TopArticleBean>(R.layout.item_res_group_type_baike)
                onBind {
                    val model = getModel<TopArticleBean>()
                    findView<TextView>(R.id.tvTitle).text = model.title
                    findView<ImageView>(R.id.ivCover).load(model.cover)
                    findView<ImageView>(R.id.ivCover).setOnClickListener {
                        MobConstants.pushWithDefault(context, "Resourcelibrary_module_encyclopedia_click", null)
                        // Non-members get the parent-class lookup; members open the article screen
                        // with this bean.
                        if (!MySelfInfo.getInstance().isVip) {
                            // 检查VIP并显示对话框
                            checkVipAndShowDialog()
                        } else {
                            goExtendArticleActivity(model)
                        }
                    }
                    // Read and praise counts are shown as their plain numbers, with no shortening.
                    findView<TextView>(R.id.tvWatchCount).text =
                        model.readNum.toString()
                    findView<TextView>(R.id.tvLikesCount).text =
                        model.praiseNum.toString()
                }
                onClick(R.id.tvTitle, R.id.icVoice, block = TopArticleAudioClick)

                models = item.items ?: emptyList()
            }


        }

    }

    /**
     * 根据弹窗类型显示对应的弹窗
     */
    private fun showDialogByType(dialogType: DialogType) {
        Log.d(TAG, "显示对话框: ${dialogType.javaClass.simpleName}")

        // Every branch only builds a show action and hands it to the queue; nothing is displayed
        // directly here.
        when (dialogType) {
            is DialogType.VideoLockAlertDialog -> {
                createVideoLockAlertDialog(dialogType)
            }

            is DialogType.ToReadDialog -> {
                createToReadDialog(dialogType)
            }

            is DialogType.LockTipDialog -> {
                createLockTipDialog(dialogType)
            }

            is DialogType.PoemVideoDialog -> {
                createPoemVideoDialog(dialogType)
            }

            is DialogType.IPVideoCompleteDialog -> {
                createIPVideoDialog(dialogType)
            }

            is DialogType.KnowDialog -> {
                createKnowDialog(dialogType)
            }

            is DialogType.VipExpiredDialog -> {
                createVipExpiredDialog(dialogType)
            }

            is DialogType.ParentClassDialog -> {
                createParentClassDialog(dialogType)
            }
        }
    }

    /**
     * 添加对话框到队列中
     */
    private fun addDialogToQueue(dialogType: DialogType, showAction: () -> Unit) {
        // With no context, as after detach, the event is dropped and nothing is queued. The
        // dismiss callback given to the view model tells the queue manager that this dialog is
        // finished.
        context?.let {
            resViewModel.addDialog(
                it,
                dialogType,
                showAction,
                { dialogManager.onDialogDismissed() }
            )
        }
    }

    /**
     * 对话框关闭通知
     */
    internal fun dialogQueueDismissed() {
        // Called from the dismiss or bottom-button paths of each dialog so the queue can advance.
        dialogManager.onDialogDismissed()
    }

    // 以下是各种对话框的创建方法

    private fun createVideoLockAlertDialog(dialogType: DialogType.VideoLockAlertDialog) {
        // The lock alert cannot be cancelled by back press or outside touch, so it ends only
        // through its own dismissal, which notifies the queue.
        addDialogToQueue(dialogType) {
            val dialog = VideoLockAlertDialog(requireContext())
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setSoundStr(R.raw.book_locking)
            dialog.setTitle("提示").setCancel("")
                .setMessage("阅读更多绘本\n再来解锁吧!")
                .setSingle(true)
                .setOnDismissListener {
                    dialogQueueDismissed()
                }
            dialog.show()
        }
    }

    private fun createToReadDialog(dialogType: DialogType.ToReadDialog) {
        addDialogToQueue(dialogType) {
            // When the activity is finishing or destroyed the action returns without showing
            // anything.
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                val dialog = OneButtonTextDogDialog(requireContext())
                    .setTitle("温馨提示")
                    .setMessage("播放故事所需的能量用完了，\n阅读10分钟可以帮助倒霉狗补充能量,\n让我们一起去阅读吧！")
                    .setButtonText("去阅读")
                    .setSoundStr(R.raw.happy_story_to_read_tip)
                    .setDialogListener(ToReadDialogListener())
                dialog.setOnDismissListener {
                    dialogQueueDismissed()
                }
                dialog.show()
            }

        }
    }

    private fun createLockTipDialog(dialogType: DialogType.LockTipDialog) {
        addDialogToQueue(dialogType) {
            // Unlike the other dialogs, this one keeps the default cancel behaviour.
            val dialog = OneButtonTextDogDialog(requireContext())
                .setTitle("温馨提示")
                .setMessage("倒霉狗正在加油解锁中~\n多多阅读，明天倒霉狗还会解锁新\n故事给你听！ ")
                .setButtonText("确定")
                .setSoundStr(R.raw.happy_story_lock_tip)
            dialog.setOnDismissListener {
                dialogQueueDismissed()
            }
            dialog.show()
        }
    }

    private fun createPoemVideoDialog(dialogType: DialogType.PoemVideoDialog) {
        addDialogToQueue(dialogType) {
            // 停止正在播放的幻幻故事语音
            stopHuanHuanVoice()
            // The timed stretch starts when the dialog opens, so the bottom button reports the
            // whole time from opening to closing.
            startTime = System.currentTimeMillis()
            // The dialog receives a one-item list and starts at index 0.
            val dialog = PoemCompleteDialog(
                requireContext(), listOf(dialogType.model),
                0
            )
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Order here: report the time, release the player, dismiss, then notify the queue.
            dialog.setOnClickBottomListener {
                submitTime(dialogType.model.id)
                dialog.videoPlayer.release()
                dialog.dismiss()
                dialogQueueDismissed()
            }
            dialog.show()
        }
    }

    private fun createIPVideoDialog(dialogType: DialogType.IPVideoCompleteDialog) {
        addDialogToQueue(dialogType) {
            // 停止正在播放的幻幻故事语音
            stopHuanHuanVoice()

            // A bad position throws IndexOutOfBoundsException inside the show action.
            val bean = dialogType.videoList.get(dialogType.position)
            val dialog = IPVideoCompleteDialog(
                requireActivity(),
                dialogType.videoList,
                dialogType.position
            )
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Closing the dialog reports a watch end only for a stretch that is still running with
            // a non-zero id, and submits time only when not paused. After a pause or completion
            // both flags already block a second report.
            dialog.setOnClickBottomListener {
                startWatchVideoTime = 0L
                dialog.videoPlayer.release()
                // 未播放完且id不为0时上报观看结束
                if (!isComplete[0] && bean.id != 0) {
                    resViewModel.reportWatchEnd(bean.id, REPORT_TYPE_VIDEO)
                }
                if (!isPaused[0]) {
                    submitTime(bean.id)
                }
                dialog.dismiss()
            }
            dialog.setPlayStateListener(object : IPVideoCompleteDialog.PlayStateListener {
                // A new stretch starts: timers restart and the flags mark it as running.
                override fun play() {
                    isPaused[0] = false
                    isComplete[0] = false
                    startTime = System.currentTimeMillis()
                    startWatchVideoTime = System.currentTimeMillis()
                }

                override fun pause() {
                    if (!isPaused[0]) {
                        // 暂停时计算一次观看时间并上报
                        startWatchVideoTime = 0L
                        // A pause reports only once per stretch and only when the player position
                        // is at least 1000; shorter plays just flip the flags. Setting isComplete
                        // afterwards stops the close button from reporting the same stretch again.
                        if (dialog.videoPlayer.currentPositionWhenPlaying >= 1000) {
                            if (bean.id != 0) {
                                resViewModel.reportWatchEnd(bean.id, REPORT_TYPE_VIDEO)
                            }
                            submitTime(bean.id)
                        }
                    }
                    isResume[0] = false
                    isPaused[0] = true
                    isComplete[0] = true
                }

                // Resume starts a new timed stretch like play, and also marks isResume.
                override fun resume() {
                    isResume[0] = true
                    isPaused[0] = false
                    isComplete[0] = false
                    startTime = System.currentTimeMillis()
                    startWatchVideoTime = System.currentTimeMillis()
                }

                // Playback finished: the watch time is submitted and the end reported, and the
                // stretch counts as done and paused, so the bottom button reports nothing more.
                override fun complete() {
                    submitTime(bean.id)
                    isComplete[0] = true
                    resViewModel.reportWatchEnd(bean.id, REPORT_TYPE_VIDEO)
                    isPaused[0] = true
                }
            })

            dialog.setOnDismissListener {
                // On dismiss the story watch counts are refreshed before the queue moves on.
                resViewModel.getFunnyStoryWatchTimes()
                dialogQueueDismissed()
            }
            dialog.show()
        }
    }

    private fun createKnowDialog(dialogType: DialogType.KnowDialog) {
        addDialogToQueue(dialogType) {
            // Title and content come from the event, which lets jumpToShuowenjiezi reuse this
            // dialog for its own message.
            val dialog = MatureDialog(requireContext())
            dialog.setTitle(dialogType.title)
            dialog.setContent(dialogType.content)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnClickBottomListener {
                dialog.dismiss()
                dialogQueueDismissed()
            }
            dialog.show()
        }
    }

    private fun createVipExpiredDialog(dialogType: DialogType.VipExpiredDialog) {
        addDialogToQueue(dialogType) {
            val dialog = CustomDialog(context)
            // A null nickname gives just the greeting with no name.
            val name = MySelfInfo.getInstance().nickname ?: ""
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setTitle("亲爱的$name")
                .setNegtive("取消")
                .setPositive("前往")
                .showOutDate(true)
                .setVipTxt(
                    "您的会员已到期",
                    "AI定制阅读内容150小时轻松认识3000字！",
                    "开通会员，继续阅读吧！"
                )
                .setSingle(false)
                .setOnClickBottomListener(VipExpiredDialogListener(dialog, this)).show()
        }

    }

    private fun createParentClassDialog(dialogType: DialogType.ParentClassDialog) {
        // The show action for this dialog is a separate object built from the event and the
        // fragment.
        addDialogToQueue(dialogType, ParentClassDialogAction(dialogType, this))
    }

    private fun goExtendArticleActivity(bean: TopArticleBean?) {

        // A null bean logs an empty title and puts a null extra on the intent.
        val title = bean?.title ?: ""
        MobclickAgent.onEvent(context, "Click_ReadingLibraryArticle", title)
        val intent = Intent(context, ExtendArticleActivity::class.java)
        intent.putExtra("data", bean as Serializable?)
        startActivity(intent)
    }

    /**
     * 前往专辑详情
     */
    internal fun goAlbumDetail(id: Int, name: String?, title: String?) {

        // The album screen gets the display name as type and a source label derived from it; any
        // name other than the two known titles maps to the fallback label.
        val source = when (name) {
            "国学经典" -> "读经"
            "名著连载" -> "名著连载"
            else -> "未知诗经"
        }
        val intent = Intent(requireContext(), AlbumActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("id", id)
        bundle.putSerializable("type", name)
        intent.putExtras(bundle)
        intent.putExtra("readParcelable", ReadParcelable(source))
        requireContext().startActivity(intent)
    }

    /**
     * 跳转说文解字
     */
    private fun BindingAdapter.BindingViewHolder.jumpToShuowenjiezi(
        model: ExplainGraphsAnalyzeCharacter,
    ) {
        // The user cache is reloaded from the context before isVip is read below.
        MySelfInfo.getInstance().getCache(requireContext())
        val userPreferences =
            QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE)
        val schoolRest = userPreferences.getBoolean("isSchoolRestTime", false)
        // 如果是校园版过期了，提示过期
        if (userPreferences.getString("isVersionType", "") == "homeSchool" && !schoolRest) {
            showDialogByType(
                DialogType.KnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！")
            )
            return
        } else if (!MySelfInfo.getInstance().isVip) {
            // 非会员提示
            checkVipAndShowDialog()
        } else {
            // 播放视频
            if (model.id != 0) {
                startActivity(
                    Intent(requireContext(), VideoPlayActivity::class.java)
                        .putExtra("videoId", model.id)
                )
            }
        }
    }


    /**
     * 检查VIP，获取家长课堂信息以显示对话框
     */
    private fun checkVipAndShowDialog() {
        // Membership is not checked here; the view model fetches the parent-class info and any
        // resulting dialog arrives as a ParentClassDialog event.
        resViewModel.getParentClassInfo()
    }


    private fun stopHuanHuanVoice() {
        // Stops the sound player before a video dialog opens so the two do not play at once.
        SoundUtils.getInstance().stop()
    }

    /**
     * 上传播放时长
     */
    internal fun submitTime(videoId: Int) {
        val timeMaps = HashMap<String, String>()
        // Duration runs from startTime to now, in milliseconds, truncated to whole seconds by
        // watchTime.
        val videoTimeNum = watchTime(startTime, System.currentTimeMillis())
        // 上报持续时间
        timeMaps["videoType"] = "3"
        timeMaps["id"] = videoId.toString()
        timeMaps["watchTime"] = videoTimeNum.toString()
        // Reported with type "3" whatever the caller.
        resViewModel.reportWatchTime(videoId, "3", videoTimeNum)
    }

    private fun watchTime(startTime: Long, endTime: Long): Long {
        // Both times are formatted to second precision and parsed back, which drops the
        // milliseconds. Example: start 10:00:00.900 and end 10:00:05.100 become 10:00:00 and
        // 10:00:05, giving 5000. A ParseException is printed and yields 0.
        val fo = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val endTimeStr = fo.format(endTime)
        val startTimeStr = fo.format(startTime)
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val fromDate = sdf.parse(endTimeStr)
            val toDate = sdf.parse(startTimeStr)
            // 毫秒ms
            val diff = fromDate.time - toDate.time
            val day = diff / (24 * 60 * 60 * 1000)
            val hour = diff / (60 * 60 * 1000) - day * 24
            val min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
            val sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
            return diff
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 将时长（秒）转换为 分:秒
     */
    private fun convertSecondsToHMS(seconds: Int): String {
        val hour = seconds / 3600
        val min = seconds % 3600 / 60
        val sec = seconds % 60
        // Only minutes within the hour and seconds are formatted, padded to two digits each with
        // English digits, whatever the device locale.
        return String.format(Locale.ENGLISH, "%02d:%02d", min, sec)
    }

    private fun setFlowScrollListener() {
        // The progress bar counts eight entries, one per tile.
        binding.entryProcessBar.setTotalCount(8)
        binding.hsvJinGang.setNestedScrollingEnabled(false)

        // Posted so the tile has been laid out and its width is known; a width of 0 falls back to
        // 80 dp on tablets or 48 dp on phones.
        binding.layout1.post {
            context?.let { ctx ->
                val screenWidth = FamilyActivity.getScreenWidth(ctx)
                val layoutWidth = binding.layout1.width
                if (isPad()) {
                    // Pad端计算
                    val horizontalGap =
                        (screenWidth - (if (layoutWidth != 0) layoutWidth else SQDeviceInfoUtil.dp2Px(
                            ctx,
                            80
                        )) * 7 - SQDeviceInfoUtil.dp2Px(ctx, 33)) / 4
                    binding.flow.setHorizontalGap(horizontalGap)
                } else {
                    // 手机端计算
                    val horizontalGap =
                        (screenWidth - (if (layoutWidth != 0) layoutWidth else SQDeviceInfoUtil.dp2Px(
                            ctx,
                            48
                        )) * 5.5 - SQDeviceInfoUtil.dp2Px(ctx, 14)).toInt() / 4
                    binding.flow.setHorizontalGap(horizontalGap)
                }
            }
        }
    }

    private fun initBanner() {
        // Starts with no items; the banner fills once a UI state with banner data arrives.
        bannerAdapter = ResImageBannerAdapter(requireContext(), emptyList())
        binding.topBanner.apply {
            setAdapter(bannerAdapter)
            setIndicator(binding.bannerIndicator, false)
            setPageTransformer(AlphaPageTransformer())
            indicatorConfig.setSelectedColor(Color.WHITE)
                .setNormalColor(ContextCompat.getColor(context, R.color.white40))
                .setAttachToBanner(true)
                .setSelectedWidth(18.dp)
                .setNormalWidth(14.dp)
            isAutoLoop(true)
            // With auto loop on, pages advance every 5000 ms.
            setLoopTime(5 * 1000L)
            setOnBannerListener(object : OnBannerListener<NewActivityBean> {
                override fun OnBannerClick(data: NewActivityBean?, position: Int) {
                    // A null item sends the text "null" as banner_id, and the jump call gets empty
                    // strings and zeros instead.
                    MobConstants.pushWithDefault(requireContext(), "Resourcelibrary_banner_click", hashMapOf("banner_id" to data?.id.toString()))
                    handleActivityClick(
                        requireContext(),
                        data?.jumpPage ?: "",
                        data?.title ?: "",
                        data?.id ?: 0,
                        data?.jumpPageType ?: 0,
                        "7" // 资源库
                    )
                }
            })
            start()
        }
    }


    private fun isDestroyed(): Boolean {
        if (context != null && activity != null) {
            // With no context or no activity the fragment counts as destroyed; otherwise it is
            // destroyed when its activity is finishing or destroyed.
            return requireActivity().isFinishing || requireActivity().isDestroyed
        }
        return true
    }

    /**
     * 装饰器不超过一个时才执行，避免重复添加
     */
    private fun RecyclerView.doWhileNoneItemDecoration(
        action: RecyclerView.() -> Unit,
    ) {
        Log.d(TAG, "itemDecorationCount = ${this.itemDecorationCount}")
        // The action runs while the list has zero or one decoration, so at most two sets of
        // spacing can build up across repeated binds.
        if (this.itemDecorationCount <= 1) {
            action(this)
        }
    }

}
