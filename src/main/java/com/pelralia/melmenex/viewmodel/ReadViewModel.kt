package com.pelralia.melmenex.viewmodel

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.CloudReadInfoDto
import com.pelralia.melmenex.bean.Label
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.dialog.DialogQueueManager
import com.pelralia.melmenex.dialog.DialogType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 阅读ViewModel
 * 使用多个独立的State管理不同功能模块
 */
class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * This property must stay declared above the init block. Kotlin runs property initializers and
     * init blocks in textual order, so if it moved below, registerDialogConfigs would run while
     * dialogManager is still null.
     */
    private val dialogManager: DialogQueueManager = DialogQueueManager.getInstance()

    /**
     * This starts false for each new ReadViewModel and is only ever set to true in this class. It
     * reflects reads since this instance was created, not anything persisted across instances.
     */
    private var hasReadInThisSession = false  // 记录本次应用启动后是否进行过阅读

    /**
     * Calling this again leaves the flag true, so repeated calls are harmless.
     */
    fun markHasReadInSession() {
        hasReadInThisSession = true
    }


    /**
     * UnPeekLiveData is used here so an event already delivered is not replayed to an observer
     * that subscribes later. One case is a new view observing the same ViewModel after a
     * configuration change.
     */
    val dogDialogLiveData = UnPeekLiveData<DialogType.NewDogDialog>()
    val upgradeDialogEvent = UnPeekLiveData<Boolean>()

    /**
     * 用户信息状态
     */
    private val _userInfoState = MutableStateFlow(UserInfoState())
    /**
     * Each public state is a read-only asStateFlow view, so only this ViewModel can change it.
     * StateFlow also drops an update equal to the current value, so collectors get no repeat for
     * an unchanged state.
     */
    val userInfoState: StateFlow<UserInfoState> = _userInfoState.asStateFlow()

    /**
     * 首页数据状态
     */
    private val _homeDataState = MutableStateFlow(HomeDataState())
    val homeDataState: StateFlow<HomeDataState> = _homeDataState.asStateFlow()

    /**
     * 文章列表状态
     */
    private val _articleListState = MutableStateFlow(ArticleListState())
    val articleListState: StateFlow<ArticleListState> = _articleListState.asStateFlow()

    /**
     * 今日任务状态
     */
    private val _todayTaskState = MutableStateFlow(TodayTasksState())
    val todayTaskState: StateFlow<TodayTasksState> = _todayTaskState.asStateFlow()

    /**
     * 阅读进度状态
     */
    private val _readProgressState = MutableStateFlow<ReadProgressModel?>(null)
    /**
     * This starts as null, so collectors must treat null as meaning no progress value yet.
     */
    val readProgressState: StateFlow<ReadProgressModel?> = _readProgressState.asStateFlow()

    /**
     * 云阅读状态
     */
    private val _cloudReadState = MutableStateFlow(CloudReadState())
    val cloudReadState: StateFlow<CloudReadState> = _cloudReadState.asStateFlow()

    /**
     * 云端阅读信息LiveData
     */
    val yydLiveData = MutableLiveData<CloudReadInfoDto>()

    /**
     * 对话框状态
     */
    private val _dialogState = MutableStateFlow(DialogState())
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    /**
     * 入口显示状态
     */
    private val _entryState = MutableStateFlow(EntryState())
    val entryState: StateFlow<EntryState> = _entryState.asStateFlow()

    /**
     * Banner状态
     */
    private val _bannerState = MutableStateFlow(BannerState())
    val bannerState: StateFlow<BannerState> = _bannerState.asStateFlow()

    private val userCase = ReadUseCase()
    private val medalUseCase = MedalUserCase()
    private val userReportUseCase = UserReportUseCase()
    private val cloudReadContactTeacherUseCase = CloudReadContactTeacherUseCase()
    private var isSendDeviceToken: Boolean = false
    private var skipRequestMedalCount = 0

    /**
     * 阅读进度标签筛选信息
     */
    private val _readLabelInfo = MutableStateFlow<com.pelralia.melmenex.bean.ReadLabelInfo?>(null)
    val readLabelInfo: StateFlow<com.pelralia.melmenex.bean.ReadLabelInfo?> = _readLabelInfo

    /**
     * 当前选中的标签
     */
    val currentSelectedLabel = MutableStateFlow<Label?>(null)

    /**
     * 清除成功LiveData
     */
    private val _cleanSuccess = MutableLiveData<Boolean>()
    /**
     * This is exposed as LiveData, so observers cannot call setValue or postValue through this
     * reference.
     */
    val cleanSuccess: LiveData<Boolean> = _cleanSuccess

    /**
     * 对话框事件流（带缓冲，tryEmit 不会因无订阅者而丢弃）
     */
    private val _dialogEventFlow = MutableSharedFlow<DialogType>(extraBufferCapacity = 64)
    /**
     * This is a read-only view of the event flow. Events enter only through addDialogEvent.
     */
    val dialogEventFlow: SharedFlow<DialogType> = _dialogEventFlow.asSharedFlow()

    /**
     * 文章状态更新事件
     */
    private val _articleStatusUpdateEvent = UnPeekLiveData<ArticleStatusUpdateEvent>()
    val articleStatusUpdateEvent: UnPeekLiveData<ArticleStatusUpdateEvent> = _articleStatusUpdateEvent


    companion object {
        private const val TAG = "ReadViewModel"
        private const val PAGE_SIZE = 30
        private const val KEY_REWARD_POPUP_CACHE_DATE_PREFIX = "reward_popup_cache_date_"
        private const val KEY_REWARD_POPUP_CACHE_DATA_PREFIX = "reward_popup_cache_data_"
        private const val REWARD_POPUP_CACHE_NONE = "none"

        private const val TYPE_4_MAX_SIZE = 30

        const val CHILDREN = 1
        const val REVIEW = 2
        const val FIND_WORD = 0
    }

    /**
     * Configs are registered during construction, before any caller can reach addDialogEvent.
     * Every dialog type emitted later therefore already has its priority and top-dialog flag
     * registered with dialogManager.
     */
    init {
        // 初始化对话框配置
        registerDialogConfigs()
    }

    /**
     * 注册所有对话框配置
     */
    private fun registerDialogConfigs() {
        // Keys are the exact Class objects of each DialogType subtype, so a config applies only to
        // that subtype. mapOf keeps insertion order. If the same class appeared twice, the later
        // config would replace the earlier one and configs.size would shrink. Priorities run from
        // 10 to 500 in steps of 10 and are each unique. Values between 260 and 300 and between 410
        // and 500 are unused.
        val configs = mapOf(
            com.pelralia.melmenex.dialog.DialogType.ReadProgressDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 10,
                isTopDialog = false,
                description = "阅读进度对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.Login118Dialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 100,
                isTopDialog = false,
                description = "118明日登录提醒弹窗",
                canBeReplacedByTop = true
            ),
            com.pelralia.melmenex.dialog.DialogType.NewDogDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 110,
                isTopDialog = false,
                description = "倒霉狗领养和升级",
                canBeReplacedByTop = false
            ),
            com.pelralia.melmenex.dialog.DialogType.DailyReadSummaryDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 120,
                isTopDialog = true,
                description = "交叉推荐顶部弹窗顶部弹窗"
            ),
            com.pelralia.melmenex.dialog.DialogType.MedalGetDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 130,
                isTopDialog = true,
                description = "勋章弹窗"
            ),
             com.pelralia.melmenex.dialog.DialogType.TopRetestWordNotification::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 140,
                isTopDialog = true,
                description = "重新测字对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.IpVideoDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 150,
                isTopDialog = true,
                description = "IP视频对话框"
            ),
             com.pelralia.melmenex.dialog.DialogType.LevelDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 160,
                isTopDialog = true,
                description = "等级对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.UpdateDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 170,
                isTopDialog = true,
                description = "更新对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.ProtocolDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 180,
                isTopDialog = true,
                description = "协议对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.AfterBuy118Dialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 190,
                isTopDialog = false,
                description = "118购买后对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.AddTeacherMarketDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 200,
                isTopDialog = true,
                description = "添加老师市场对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.AddTeacherDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 210,
                isTopDialog = true,
                description = "添加老师对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.VipExpiredDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 220,
                isTopDialog = false,
                description = "VIP到期对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.VipClassAlertDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 230,
                isTopDialog = false,
                description = "7/21天提醒对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.ParentClassDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 240,
                isTopDialog = false,
                description = "家长课对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.ScoreDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 250,
                isTopDialog = true,
                description = "商店评分对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.TeacherVideoDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 260,
                isTopDialog = false,
                description = "开营后视频对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.EyeProtectDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 300,
                isTopDialog = false,
                description = "护眼对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.UpClassDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 310,
                isTopDialog = false,
                description = "升班提示对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.VipAlertDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 320,
                isTopDialog = false,
                description = "VIP活动提醒对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.MsgRemindDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 330,
                isTopDialog = true,
                description = "留言提醒对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.AlertVideoDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 340,
                isTopDialog = false,
                description = "视频小课堂对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.OneVideoDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 350,
                isTopDialog = false,
                description = "视频小课堂视频对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.TopActivityNotification::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 360,
                isTopDialog = false,
                description = "顶部活动通知对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.DecorateDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 370,
                isTopDialog = false,
                description = "形象收集对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.FindWordDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 380,
                isTopDialog = false,
                description = "找字/复习对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.SelectedTimeDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 390,
                isTopDialog = true,
                description = "选择时间对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.RestDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 400,
                isTopDialog = false,
                description = "会员即将到期对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.CloudRemindDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 410,
                isTopDialog = false,
                description = "云阅读提醒对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.MallPopupDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 500,
                isTopDialog = true,
                description = "积分商城顶部弹窗"
            )
        )

        dialogManager.registerDialogConfigs(configs)

        // This counts distinct keys, not entries written. With the 31 distinct types above it logs
        // 31.
        Log.d(TAG, "注册对话框配置完成，共 ${configs.size} 个")
    }


    /**
     * 发射对话框事件
     */
    private fun addDialogEvent(dialogType: DialogType) {
        // tryEmit never suspends. This flow has replay 0 and the default SUSPEND overflow, so
        // tryEmit returns false once 64 events are waiting for a slow collector, and that event is
        // not delivered.
        _dialogEventFlow.tryEmit(dialogType)
    }


}
