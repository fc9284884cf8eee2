/*
 * Drives the reading home screen: most public methods run one use case call inside request, and
 * each result updates one of several independent StateFlow snapshots, posts a LiveData value, or
 * sends a DialogType into a buffered channel that the page collects. Dialog ordering and show
 * limits are handed to DialogQueueManager, whose per-type configs are registered in init. The
 * recommendation list keeps the full list for each tag type, with display indexes and page
 * numbers, so later pages come from memory in PAGE_SIZE chunks before the server is asked again.
 * initAllData and refresh fan out to most other requests, and several handlers chain further ones.
 */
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.activity.ReLoginActivity
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.viewModelScope
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.More
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.pelralia.melmenex.utils.firstOpen
import com.pelralia.melmenex.bean.ReadLabelInfo
import com.pelralia.melmenex.dialog.DialogItem
import androidx.core.content.edit
import com.azhon.appupdate.util.ApkUtil
import com.pelralia.melmenex.bean.NeedRewardPopupBean
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.utils.needShowParentClassDialog
import com.pelralia.melmenex.mqtt.MqttCenter
import com.pelralia.melmenex.utils.getMyUidFormSP
import com.pelralia.melmenex.utils.AnalyticsManager
import java.util.HashMap
import android.app.Application
import com.pelralia.melmenex.bean.SchoolIndexBean
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.bean.IPVideoBean
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.bean.YeyChannelInfo
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.bean.DisLikeReasonBean
import com.pelralia.melmenex.bean.cloud.NoticeInfoBean
import com.pelralia.melmenex.mqtt.MqttSignature
import java.util.concurrent.atomic.AtomicReference

/**
 * view model
 */
/**
 * 阅读ViewModel
 * 使用多个独立的State管理不同功能模块
 */
@Suppress("MemberVisibilityCanBePrivate", "PropertyName", "SameParameterValue")
class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Every queue operation in this class goes through this one manager: registering configs,
     * adding, removing, clearing and looking up dialogs. updateDialogState copies its current
     * queue size and showing flag into dialogState.
     */
    private val dialogManager: DialogQueueManager = DialogQueueManager.getInstance()

    /**
     * This starts false for each new ReadViewModel and is only ever set to true in this class. It
     * reflects reads since this instance was created, not anything persisted across instances.
     * This starts false, and getDailyRewardPop returns early while it stays false.
     */
    private var hasReadInThisSession = false  // 记录本次应用启动后是否进行过阅读

    fun markHasReadInSession() {
        hasReadInThisSession = true
    }


    /**
     * Written by checkHdDialog with NewDogDialog(1), (2) or (3), and also read there as a guard: a
     * new check is requested only while this holds no value or holds a dialog whose type is 0.
     */
    val dogDialogLiveData = UnPeekLiveData<DialogType.NewDogDialog>()
    /**
     * Receives true after upgradeDog succeeds and false after it fails, so an observer can tell
     * the two outcomes of upgradeDogAction apart.
     */
    val upgradeDialogEvent = UnPeekLiveData<Boolean>()

    /**
     * 用户信息状态
     */
    private val _userInfoState = MutableStateFlow(UserInfoState())
    /**
     * Three requests fill this independently: getUserInfo sets userInfo, getSchoolInfo sets
     * schoolInfo and getParentClassList sets parentClassData. updateArticleListState also
     * overwrites userInfo with the one carried by each server page of articles.
     */
    val userInfoState: StateFlow<UserInfoState> = _userInfoState.asStateFlow()

    /**
     * 首页数据状态
     */
    private val _homeDataState = MutableStateFlow(HomeDataState())
    /**
     * homeBean and ipVideoBean come from getHomeConfig and remindBean from getRemindInfo.
     * showTestPage and isLoading come from handleTestPageDisplay. showNetError is set only when a
     * home config request fails before any homeBean has arrived.
     */
    val homeDataState: StateFlow<HomeDataState> = _homeDataState.asStateFlow()

    /**
     * 文章列表状态
     */
    private val _articleListState = MutableStateFlow(ArticleListState())
    /**
     * Holds the visible recommendList plus per-type caches. The per-type maps are written only by
     * updateArticleListState, handleChunkedData and the two clear methods; getDisLikeReasonList
     * writes disLikeReason alone.
     */
    val articleListState: StateFlow<ArticleListState> = _articleListState.asStateFlow()

    /**
     * 今日任务状态
     */
    private val _todayTaskState = MutableStateFlow(TodayTasksState())
    /**
     * todayTasks comes from getTodayReadTaskList and recentRead from getRecentReadList. Each
     * request replaces only its own field through update, so neither overwrites the other whatever
     * order they finish in.
     */
    val todayTaskState: StateFlow<TodayTasksState> = _todayTaskState.asStateFlow()

    /**
     * 阅读进度状态
     */
    private val _readProgressState = MutableStateFlow<ReadProgressModel?>(null)
    /**
     * Null until a progress result arrives. getReadProcessV2 leaves it unchanged when the server
     * reports a progress change and queues ReadProgressDialog instead; applyReadProgress lets a
     * caller set the model afterwards.
     */
    val readProgressState: StateFlow<ReadProgressModel?> = _readProgressState.asStateFlow()

    /**
     * 云阅读状态
     */
    private val _cloudReadState = MutableStateFlow(CloudReadState())
    /**
     * noticeInfo is filled by getCloudReadingNotice. The AtomicReference inside holds the MQTT
     * signature, and because data class copy passes the same reference along, every copy made by
     * update still shares one signature holder.
     */
    val cloudReadState: StateFlow<CloudReadState> = _cloudReadState.asStateFlow()

    /**
     * 云端阅读信息LiveData
     */
    val yydLiveData = MutableLiveData<CloudReadInfoDto>()

    /**
     * 对话框状态
     */
    private val _dialogState = MutableStateFlow(DialogState())
    /**
     * A snapshot only: it is rewritten by updateDialogState after addDialog, clearDialogQueue and
     * removeDialogByType. It does not follow later changes inside the manager, such as a dialog
     * being shown or dismissed on its own.
     */
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    /**
     * 入口显示状态
     */
    private val _entryState = MutableStateFlow(EntryState())
    /**
     * Filled by getHomeConfig (knowledge flag, read time, unlock duration, message count) and by
     * getEntryIconInfo (dogEntryStatus). showKnowledge is true only when knowledgeShowType is 1.
     */
    val entryState: StateFlow<EntryState> = _entryState.asStateFlow()

    /**
     * Banner状态
     */
    private val _bannerState = MutableStateFlow(BannerState())
    /**
     * Most writers change only their own fields through update. getParentClassList instead
     * replaces the whole value with calculateBannerState's result, which resets every field that
     * calculation leaves at its default.
     */
    val bannerState: StateFlow<BannerState> = _bannerState.asStateFlow()

    /**
     * Most requests go through this use case. medalUseCase serves only getHomeMedal,
     * userReportUseCase only getDailyRewardPop, and cloudReadContactTeacherUseCase only
     * getCloudReadInfo.
     */
    private val userCase = ReadUseCase()
    private val medalUseCase = MedalUserCase()
    private val userReportUseCase = UserReportUseCase()
    // 云阅读联系老师UseCase
    private val cloudReadContactTeacherUseCase = CloudReadContactTeacherUseCase()
    // 是否已上报设备 token
    private var isSendDeviceToken: Boolean = false
    //首页勋章打开计数
    private var skipRequestMedalCount = 0
    // 分片加载串行执行
    private val chunkMutex = Mutex()

    /**
     * 阅读进度标签筛选信息
     */
    private val _readLabelInfo = MutableStateFlow<com.pelralia.melmenex.bean.ReadLabelInfo?>(null)
    /**
     * getLabelInfo returns early while this is non-null, so after the first non-null result the
     * labels are not requested again by this instance.
     */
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
     * Receives true when cleanWordTest succeeds and false when it fails; a failure also shows a
     * network tip.
     */
    val cleanSuccess: LiveData<Boolean> = _cleanSuccess

    /**
     * 对话框事件流（带缓冲，trySend 不会因无订阅者而丢弃：事件留在通道里，直到页面开始收集）
     */
    private val _dialogEventFlow = Channel<DialogType>(64)
    /**
     * receiveAsFlow hands each channel element to a single receiver, so every queued DialogType
     * reaches only one collector, once.
     */
    val dialogEventFlow: Flow<DialogType> = _dialogEventFlow.receiveAsFlow()

    /**
     * 文章状态更新事件
     */
    private val _articleStatusUpdateEvent = UnPeekLiveData<ArticleStatusUpdateEvent>()
    /**
     * Posted by updateLocalArticleLikeStatus with the article id and operation type after a like
     * or dislike succeeds. getArticleStatusUpdateEvent returns this same object.
     */
    val articleStatusUpdateEvent: UnPeekLiveData<ArticleStatusUpdateEvent> = _articleStatusUpdateEvent


    /**
     * PAGE_SIZE is both the size of each displayed chunk and the threshold used in hasMore.
     * TYPE_4_MAX_SIZE caps how many recommendations are kept for tag type 4. The two key prefixes
     * and REWARD_POPUP_CACHE_NONE match the literal keys and marker used by saveRewardPopupCache
     * and getRewardPopupCacheState. REVIEW and FIND_WORD are passed as the mode argument of
     * FindWordDialog.
     */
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
     * Runs on every construction, so each new ReadViewModel registers the same config map again
     * with the manager.
     */
    init {
        // 初始化对话框配置
        registerDialogConfigs()
    }

    /**
     * 注册所有对话框配置
     */
    private fun registerDialogConfigs() {
        // Keys are DialogType subclasses, so a config applies to every instance of that class.
        // Priorities rise from 10 to 500 but are not contiguous. isOncePerLaunch is set per entry,
        // and isOncePerDay is true only for Login118Dialog; NewDogDialog sets it to false
        // explicitly. How these flags and priorities take effect is decided inside
        // DialogQueueManager.
        val configs = mapOf(
            com.pelralia.melmenex.dialog.DialogType.ReadProgressDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 10,
                isOncePerLaunch = false,
                description = "阅读进度对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.Login118Dialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 100,
                isOncePerLaunch = false,
                description = "118明日登录提醒弹窗",
                isOncePerDay = true
            ),
            com.pelralia.melmenex.dialog.DialogType.NewDogDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 110,
                isOncePerLaunch = false,
                description = "倒霉狗领养和升级",
                isOncePerDay = false
            ),
            com.pelralia.melmenex.dialog.DialogType.DailyReadSummaryDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 120,
                isOncePerLaunch = true,
                description = "交叉推荐顶部弹窗顶部弹窗"
            ),
            com.pelralia.melmenex.dialog.DialogType.MedalGetDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 130,
                isOncePerLaunch = true,
                description = "勋章弹窗"
            ),
             com.pelralia.melmenex.dialog.DialogType.TopRetestWordNotification::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 140,
                isOncePerLaunch = true,
                description = "重新测字对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.IpVideoDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 150,
                isOncePerLaunch = true,
                description = "IP视频对话框"
            ),
             com.pelralia.melmenex.dialog.DialogType.LevelDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 160,
                isOncePerLaunch = true,
                description = "等级对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.UpdateDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 170,
                isOncePerLaunch = true,
                description = "更新对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.ProtocolDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 180,
                isOncePerLaunch = true,
                description = "协议对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.AfterBuy118Dialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 190,
                isOncePerLaunch = false,
                description = "118购买后对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.AddTeacherMarketDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 200,
                isOncePerLaunch = true,
                description = "添加老师市场对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.AddTeacherDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 210,
                isOncePerLaunch = true,
                description = "添加老师对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.VipExpiredDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 220,
                isOncePerLaunch = false,
                description = "VIP到期对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.VipClassAlertDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 230,
                isOncePerLaunch = false,
                description = "7/21天提醒对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.ParentClassDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 240,
                isOncePerLaunch = false,
                description = "家长课对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.ScoreDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 250,
                isOncePerLaunch = true,
                description = "商店评分对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.TeacherVideoDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 260,
                isOncePerLaunch = false,
                description = "开营后视频对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.EyeProtectDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 300,
                isOncePerLaunch = false,
                description = "护眼对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.UpClassDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 310,
                isOncePerLaunch = false,
                description = "升班提示对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.VipAlertDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 320,
                isOncePerLaunch = false,
                description = "VIP活动提醒对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.MsgRemindDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 330,
                isOncePerLaunch = true,
                description = "留言提醒对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.AlertVideoDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 340,
                isOncePerLaunch = false,
                description = "视频小课堂对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.OneVideoDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 350,
                isOncePerLaunch = false,
                description = "视频小课堂视频对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.TopActivityNotification::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 360,
                isOncePerLaunch = false,
                description = "顶部活动通知对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.DecorateDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 370,
                isOncePerLaunch = false,
                description = "形象收集对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.FindWordDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 380,
                isOncePerLaunch = false,
                description = "找字/复习对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.SelectedTimeDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 390,
                isOncePerLaunch = true,
                description = "选择时间对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.RestDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 400,
                isOncePerLaunch = false,
                description = "会员即将到期对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.CloudRemindDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 410,
                isOncePerLaunch = false,
                description = "云阅读提醒对话框"
            ),
            com.pelralia.melmenex.dialog.DialogType.MallPopupDialog::class.java to com.pelralia.melmenex.dialog.DialogConfig(
                priority = 500,
                isOncePerLaunch = true,
                description = "积分商城顶部弹窗"
            )
        )

        dialogManager.registerDialogConfigs(configs)

        Log.d(TAG, "注册对话框配置完成，共 ${configs.size} 个")
    }


    /**
     * 发射对话框事件
     */
    private fun addDialogEvent(dialogType: DialogType) {
        // trySend never suspends. An event sent before the page collects waits in the channel;
        // once 64 events are waiting, trySend fails and that event is not delivered.
        _dialogEventFlow.trySend(dialogType)
    }

    //========================网络请求相关=========================

    fun getHomeConfig(context: Context) {
        // Everything after a success hangs off one HomeBean. It fills homeDataState, entryState
        // and the yey banner, and queues level, score and retest dialogs. It may start
        // ReLoginActivity, triggers the dog dialog check and a remind request, and saves the level
        // and registration day into MySelfInfo.
        request {
            val result = userCase.getHomeConfig()
            if (result.isSuccess) {
                result.getOrNull()?.let { homeBean ->
                    // 首次拿到首页配置时上报设备 token
                    if (!isSendDeviceToken) {
                        // The token is reported only after the first successful home config of
                        // this instance. isSendDeviceToken is set right after the call, whatever
                        // sendDeviceToken does, so later refreshes never report it again.
                        userCase.sendDeviceToken(context)
                        isSendDeviceToken = true
                    }
                    // When the source popup is enabled, getSourceInfoPopup calls getRemindInfo
                    // itself on both success and failure, so either branch here leads to one
                    // remind request.
                    if (homeBean.showSourceInfoPopup) {
                        getSourceInfoPopup()
                    } else {
                        getRemindInfo()
                    }
                    if (!homeBean.freeArticleDescribe.isNullOrEmpty()) {
                        // Passed to tips each time a home config carries a non-empty free article
                        // text, so every successful refresh shows it again.
                        tips(homeBean.freeArticleDescribe)
                    }
                    // Only the first story video is kept. A null or empty list leaves ipVideoBean
                    // null, which later routes handleDialogDisplay and getParentClassInfo away
                    // from IpVideoDialog.
                    val ipVideoBean = homeBean.userGetStoryVideo?.firstOrNull()
                    _homeDataState.update {
                        it.copy(
                            homeBean = homeBean,
                            ipVideoBean = ipVideoBean
                        )
                    }
                    _entryState.update {
                        it.copy(
                            showKnowledge = homeBean.knowledgeShowType == 1,
                            todayReadTime = homeBean.todayReadTime,
                            knowledgeUnlockDuration = homeBean.knowledgeUnlockDuration,
                            messageNum = homeBean.userGetMsg?.newMsgCount ?: 0
                        )
                    }
                    // afterRead is true only when todayReadTime is greater than 1. Example: 1
                    // passes false and 2 passes true.
                    checkHdDialog(homeBean.todayReadTime > 1)
                    // LevelDialog is queued whenever push info is present, and it carries both the
                    // current level info and the push info.
                    if (homeBean.userPraiseLevelPushInfo != null) {
                        addDialogEvent(
                            DialogType.LevelDialog(
                                homeBean.userPraiseLevelInfo,
                                homeBean.userPraiseLevelPushInfo
                            )
                        )
                    }
                    // Only popup types 1 and 2 queue ScoreDialog; any other value, including 0,
                    // queues nothing.
                    if (homeBean.socreForAppPopupWindowType == 1 || homeBean.socreForAppPopupWindowType == 2) {
                        addDialogEvent(DialogType.ScoreDialog(homeBean.socreForAppPopupWindowType))
                    }
                    if (homeBean.isNeedReLogin) {
                        // Started straight from the passed context with no intent flags added. On
                        // Android a non-activity context can start an activity only with
                        // FLAG_ACTIVITY_NEW_TASK, so callers pass an activity here.
                        context.startActivity(Intent(context, ReLoginActivity::class.java))
                    }
                    if (homeBean.isNeedRemindRetest) {
                        addDialogEvent(DialogType.TopRetestWordNotification(null))
                    }
                    // getCache and writeToCache bracket the two setters. getUserInfo and
                    // getRestTime use the same pattern when they change MySelfInfo fields.
                    MySelfInfo.getInstance().getCache(context)
                    MySelfInfo.getInstance().setLevel_current(homeBean.userPraiseLevelInfo.userPraiseLevel)
                    MySelfInfo.getInstance().setRegDayNum(homeBean.regDayNum)
                    MySelfInfo.getInstance().writeToCache(context)
                    // Only yeyBanner is touched; the other banner fields keep whatever their own
                    // requests last set.
                    _bannerState.update {
                        it.copy(yeyBanner = homeBean.yeyChannelInfo)
                    }
                }
            }
            // Checked separately from isSuccess. A failed Result carries no value, so only this
            // branch runs for it.
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError(it.message)
                // 尚无首页数据时标记网络错误
                if (_homeDataState.value.homeBean == null) {
                    _homeDataState.update { state ->
                        state.copy(showNetError = true)
                    }
                }
            }
        }
    }

    // 处理首页配置
    private fun handleHomeConfig(homeBean: HomeBean) {
        // 更新UI状态
        val ipVideoBean = homeBean.userGetStoryVideo?.firstOrNull()
        _homeDataState.update {
            it.copy(
                homeBean = homeBean,
                ipVideoBean = ipVideoBean
            )
        }
    }


    fun getRemindInfo() {
        request {
            // A success with a null body still writes null into remindBean, which clears any
            // earlier value.
            val result = userCase.getRemindInfo()
            if (result.isSuccess) {
                val remindInfoBean = result.getOrNull()
                // 更新StateFlow
                _homeDataState.update {
                    it.copy(remindBean = remindInfoBean)
                }
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    // 获取入口图标

    fun getEntryIconInfo() {
        request {
            // The entrance id arrives as text and is converted with toInt. A non-numeric value
            // throws, is caught, and leaves dogEntryStatus at its previous value. Request errors
            // only print a stack trace and show no tip.
            val result = userCase.getEntryIconInfo()
            if (result.isSuccess) {
                result.getOrNull()?.let { entranceId ->
                    try {
                        val id = entranceId.toInt()
                        _entryState.update {
                            it.copy(dogEntryStatus = id)
                        }
                    } catch (e: Throwable) {
                        // 入口 ID 无法解析时忽略
                    }
                }
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
            }
        }
    }

    //========================IP视频 作者视频相关===========================

    fun getOperationVideo() {
        request {
            // canPlay is false for an empty opening URL, true when there is no nextPlayTime, and
            // otherwise true only once the current time is no longer before the parsed time. A
            // string that does not start with the yyyy-MM-dd HH:mm:ss pattern makes it false. The
            // dialog also needs isPlay == 1.
            val result = userCase.getOperationVideo()
            if (result.isSuccess) {
                result.getOrNull()?.let { videoData ->
                    // 检查视频是否可以播放
                    val canPlay = if (TextUtils.isEmpty(videoData.openingVideoUrl)) {
                        false
                    } else {
                        // 检查下次播放时间
                        val nextPlayTime = videoData.nextPlayTime
                        if (nextPlayTime == null) {
                            // 如果没有下次播放时间，直接播放
                            true
                        } else {
                            // 检查当前时间是否已经到了可以播放的时间
                            try {
                                // The formatter is local to this call, which matters because
                                // SimpleDateFormat is not thread-safe. Parsing uses the device's
                                // default time zone.
                                val sdf = SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                )
                                // parse throws ParseException when the start of the string does
                                // not match the pattern; trailing text after a match is ignored.
                                val nextPlayDate = sdf.parse(nextPlayTime)
                                // Example: a nextPlayTime one hour ahead makes before() true, so
                                // canPlay is false. One hour behind makes before() false, so
                                // canPlay is true.
                                val currentDate = Date()
                                // 当前时间早于下次播放时间时不播放
                                !(nextPlayDate != null && currentDate.before(nextPlayDate))
                            } catch (e: ParseException) {
                                e.printStackTrace()
                                false
                            }
                        }
                    }
                    // 只有在满足isPlay == 1且可以播放时才显示弹窗
                    if (videoData.isPlay == 1 && canPlay) {
                        addDialogEvent(DialogType.TeacherVideoDialog(videoData))
                    }
                }
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    //========================用户信息===========================

    fun getUserInfo() {
        request {
            // The nickname and avatar are set on MySelfInfo between getCache and writeToCache.
            // setWearBadgeList runs after writeToCache, outside that load-and-save pair.
            val result = userCase.getUserInfo()
            if (result.isSuccess) {
                val data = result.getOrNull()!!
                _userInfoState.value = _userInfoState.value.copy(userInfo = data)
                MySelfInfo.getInstance().getCache(QDApplication.getContext())
                MySelfInfo.getInstance().nickname = data.nickName
                MySelfInfo.getInstance().headImgUrl = data.headImgUrl
                MySelfInfo.getInstance().writeToCache(QDApplication.getContext())
                MySelfInfo.getInstance().setWearBadgeList(data.wearBadgeList)
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    fun getSchoolInfo(){
        // A success with a null body stores null in schoolInfo. Failures show a network tip
        // without printing the stack trace.
        request(
            block = {
                val res=userCase.getSchoolInfo()
                if (res.isSuccess){
                    val info=res.getOrNull()
                    _userInfoState.value=_userInfoState.value.copy(schoolInfo = info)
                }
                res.exceptionOrNull()
                    ?.let {
                        tipsNetError(it.message)
                    }
            }
        )
    }

    /**
     * 判断显示哪个对话框
     */
    fun checkHdDialog(afterRead:Boolean){
        // Nothing in this class posts a type-0 dialog or clears the value. Once NewDogDialog(1),
        // (2) or (3) has been delivered, later calls here skip the request, unless another caller
        // sets a type-0 value. A value still pending in postValue does not count yet.
        if(dogDialogLiveData.value==null||dogDialogLiveData.value!!.type==0){
            request(
                block = {
                    val res=userCase.hdCheckPopup(afterRead)
                    if(res.isSuccess){
                        val content=res.getOrNull()
                        Log.d("显示对话框", "checkHdDialog: $content")
                        // The server answer is compared as text. "1", "2" and "3" post the dialog
                        // type with that number; "0" and any other answer, including null, post
                        // nothing.
                        when(content){
                            "0"->{

                            }
                            "1"->{
                                dogDialogLiveData.postValue(DialogType.NewDogDialog(1))
                            }
                            "2"->{
                                dogDialogLiveData.postValue(DialogType.NewDogDialog(2))
                            }
                            "3"->{
                                dogDialogLiveData.postValue(DialogType.NewDogDialog(3))
                            }
                        }
                    }
                    res.exceptionOrNull()
                        ?.let {
                            tipsNetError(it.message)
                        }
                }
            )
        }

    }

    fun refuseAdopt(){
        // Only the failure path does anything visible here: it prints the stack trace and shows a
        // network tip.
        request(block = {
            val result = userCase.refuseAdopt()
            if (result.isSuccess) {
                val data = result.getOrNull()
            }

            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        })
    }

    fun handle118ExitEvent() {
        // Queues Login118Dialog only when both the gift info and its content are non-null, and
        // passes popupCount along unchanged.
        request(
            block = {
                // 1. 调用接口
                val res = userCase.getLogin118GiftInfo()
                if (res.isSuccess) {
                    val data = res.getOrNull()

                    // 2. 检查数据
                    if (data != null && data.content != null) {

                        // 3. 发送弹窗事件
                        // 参数：(弹窗内容, 弹窗次数)
                        addDialogEvent(DialogType.Login118Dialog(data.content, data.popupCount))
                    }
                }

                // 异常时静默处理
                res.exceptionOrNull()
            }
        )
    }

    //首页标签切换
    fun switchRecommendTag(type:Int?){
        // 直接请求第一页数据，不使用缓存
        loadRecommendData(type,1,true)
    }


    /**
     * 加载推荐内容数据
     * isRefresh=false且页码大于1时使用本地缓存数据进行分片显示
     * 否则从服务器获取新数据
     */
    fun loadRecommendData(
        type: Int?,
        page: Int = 1,
        isRefresh: Boolean = false
    ) {
        // Two paths. A non-refresh request for page 2 or later is served by handleChunkedData from
        // the per-type lists already in memory and makes no network call. Everything else goes to
        // the server, and the loading dialog is shown only for page 1 or a refresh.
        val currentState = _articleListState.value
        val likedList = currentState.likedListByType[type] ?: emptyList()
        val dislikedList = currentState.dislikedListByType[type] ?: emptyList()

        if (likedList.isNotEmpty() || dislikedList.isNotEmpty()) {
            clearCurrentTagCachedData(type,false)
        }

        // 非刷新加载后续页时，先检查分片缓存的数据
        if (!isRefresh && page > 1) {
            val cachedLikedList = currentState.likedListByType[type] ?: emptyList()
            val cachedDislikedList = currentState.dislikedListByType[type] ?: emptyList()
            if (cachedLikedList.isNotEmpty() || cachedDislikedList.isNotEmpty()) {
                // 直接使用缓存进行分片处理
                runCatching {
                    // runCatching covers only starting the coroutine; anything thrown later inside
                    // handleChunkedData's own coroutine is not caught here.
                    handleChunkedData(type, page)
                }
                // Returning here skips both the loading dialog and the server even when the
                // in-memory lists are already fully shown. In that case handleChunkedData only
                // records hasMore = false.
                return
            }
        }

        // 只在真正需要网络请求时才显示加载动画
        if (page == 1 || isRefresh) {
            // 显示等待框
            showLoadingDialog()
        }

        // 发起服务器请求
        request(
            block = {
                val result = userCase.switchRecommendTag(type, page)
                if (result.isSuccess) {
                    // A successful response with a null body is not processed, but the loading
                    // dialog is still dismissed.
                    val articleList = result.getOrNull()

                    if (articleList != null) {
                        processArticleListData(articleList, type, page, isRefresh)
                    }

                    // 隐藏等待框
                    dismissLoadingDialog()
                }

                result.exceptionOrNull()?.let {
                    // 隐藏等待框
                    dismissLoadingDialog()
                    // A failure leaves articleListState untouched, so the list keeps its previous
                    // page number and hasMore value for this type.
                    tipsNetError(it.message)
                }
            }
        )
    }

    /**
     * 处理文章列表数据（服务器数据）
     */
    private fun processArticleListData(
        articleList: AirticleListBean,
        type: Int?,
        pageNum: Int,
        isRefresh: Boolean
    ) {
        // Worked example: 45 recommendations and no dislikes give a liked list of 45 and a first
        // chunk of 30. hasMore is then true and the liked display index becomes 30, so the next
        // loadMoreData shows items 30 to 44 from memory.
        val currentState = _articleListState.value

        // 处理服务器返回的推荐列表和不喜欢列表
        val recommendList = articleList.recommends ?: emptyList()
        // hasMore below is true whenever the server returned any recommendation or dislike,
        // because the liked list is built from the recommendations. It is false only when both
        // lists come back empty.
        val dislikeList = articleList.userDisLike ?: emptyList()
        
        // 处理推荐数据（合并服务器数据和不喜欢列表）
        val processedRecommendData = processServerRecommendData(recommendList, dislikeList, type)

        // 计算是否还有更多数据
        val hasMore = processedRecommendData.likedList.size > PAGE_SIZE ||
                processedRecommendData.dislikedList.isNotEmpty() ||
                recommendList.isNotEmpty()

        // 更新UI状态
        updateArticleListState(articleList, type, pageNum, isRefresh, processedRecommendData, hasMore)

        // 首次加载数据
        if (pageNum == 1) {
            // Dialog and test page handling run only for page 1, whether reached by a refresh or
            // not, so later pages never queue the first-page popups again.
            handleFirstPageLogic(articleList)
        }
    }

    /**
     * 处理服务器返回的推荐数据
     */
    private fun processServerRecommendData(
        recommendList: List<More>,
        dislikeList: List<More>,
        type: Int?
    ): ProcessedRecommendData {
        // 处理推荐列表（isLike=0）
        val processedRecommendList = mutableListOf<More>()

        // For type 4 only the first TYPE_4_MAX_SIZE recommendations are kept. Example: 50 items
        // become 30, while 20 items pass unchanged.
        if (recommendList.isNotEmpty()) {
            val processedList = if (type == 4 && recommendList.size > TYPE_4_MAX_SIZE) {
                recommendList.take(TYPE_4_MAX_SIZE)
            } else {
                recommendList
            }

            // setIsLike changes the More objects from the response itself. The same instances end
            // up in the liked list and the display chunk with isLike 0, and those in the dislike
            // list carry 1.
            processedList.forEach {
                it.setIsLike(0)  // 推荐列表
                processedRecommendList.add(it)
            }
        }

        // 处理不喜欢列表（isLike=1）
        val processedDislikeList = mutableListOf<More>()
        dislikeList.forEach {
            it.setIsLike(1)  // 不喜欢列表
            processedDislikeList.add(it)
        }

        // 按喜欢状态排序推荐列表
        val sortedDataList = sortArticlesByLikeStatus(processedRecommendList)
        // The liked list is the whole sorted recommendation list. Every item in it was just set to
        // 0, and sortedBy is stable, so the server order is kept.
        val sortedLikedList = sortedDataList
        // The first chunk is the first PAGE_SIZE items of that list. Dislikes are never part of
        // it; they are reached only through handleChunkedData once the liked items run out.
        val sortedDisplayList = sortedDataList.take(PAGE_SIZE)

        return ProcessedRecommendData(
            likedList = sortedLikedList,
            dislikedList = processedDislikeList,
            firstChunk = sortedDisplayList
        )
    }

    /**
     * 处理分片缓存数据，优先显示喜欢列表的数据
     */
    private fun handleChunkedData(type: Int?, pageNum: Int) {
        // Runs on Dispatchers.IO under chunkMutex, so overlapping load-more calls run one at a
        // time and each sees the state the previous one left. Returning from inside withLock still
        // releases the mutex.
        viewModelScope.launch(Dispatchers.IO) {
            chunkMutex.withLock {
            // The state is read inside the lock. Example: with page 1 stored, a call for page 2
            // goes on and stores page 2; a second call for page 2 that was waiting on the mutex
            // then sees page 2 and returns. A type with no page entry counts as page 1.
            val currentState = _articleListState.value
            // 重复触发的同一页已由先到的一次加载
            if ((currentState.currentPageByType[type] ?: 1) >= pageNum) return@launch
            val likedList = currentState.likedListByType[type] ?: emptyList()
            val dislikedList = currentState.dislikedListByType[type] ?: emptyList()

            val likedCurrentIndex = currentState.likedDisplayIndexByType[type] ?: 0
            val dislikedCurrentIndex = currentState.dislikedDisplayIndexByType[type] ?: 0

            // 批量处理，减少状态更新次数
            var newDataList: List<More> = currentState.recommendList ?: emptyList()
            var newLikedIndex = likedCurrentIndex
            var newDislikedIndex = dislikedCurrentIndex
            var hasMore = false

            // 优先显示喜欢列表的数据
            if (likedCurrentIndex < likedList.size) {
                // 还有喜欢列表的数据，优先显示
                val endIndex = minOf(likedCurrentIndex + PAGE_SIZE, likedList.size)
                // Each chunk replaces recommendList instead of appending to it. Example: index 30
                // with 45 liked items gives subList(30, 45), which is 15 items. The new index is
                // 45, and hasMore is true only if dislikes exist.
                newDataList = likedList.subList(likedCurrentIndex, endIndex)
                newLikedIndex = endIndex
                hasMore = endIndex < likedList.size || dislikedList.isNotEmpty()
            } else if (dislikedCurrentIndex < dislikedList.size) {
                // 喜欢列表的数据已显示完毕，再显示不喜欢列表的数据
                val endIndex = minOf(dislikedCurrentIndex + PAGE_SIZE, dislikedList.size)
                // Dislikes are paged the same way once the liked list is used up. Example: 10
                // dislikes from index 0 give all 10 and hasMore false.
                newDataList = dislikedList.subList(dislikedCurrentIndex, endIndex)
                newDislikedIndex = endIndex
                hasMore = endIndex < dislikedList.size
            } else {
                // 所有数据都已经显示完毕，只更新是否还有更多数据
                hasMore = false
                // With both lists used up, only hasMoreDataByType changes. The page number,
                // indexes and visible list stay as they were, and loadMoreData stops requesting
                // for this type.
                _articleListState.update { state ->
                    state.copy(
                        hasMoreDataByType = state.hasMoreDataByType.toMutableMap().apply {
                            put(type, hasMore)
                        }
                    )
                }
                return@launch
            }

            // New maps are built from the snapshot read under the lock and written in one update,
            // so observers never see an index moved without its page number.
            val likedDisplayIndexMap = currentState.likedDisplayIndexByType.toMutableMap().apply {
                put(type, newLikedIndex)
            }
            val dislikedDisplayIndexMap = currentState.dislikedDisplayIndexByType.toMutableMap().apply {
                put(type, newDislikedIndex)
            }
            val hasMoreDataMap = currentState.hasMoreDataByType.toMutableMap().apply {
                put(type, hasMore)
            }
            val currentPageMap = currentState.currentPageByType.toMutableMap().apply {
                put(type, pageNum)
            }

            // 一次性更新所有状态，减少UI重组
            _articleListState.update { state ->
                state.copy(
                    recommendList = newDataList,
                    currentRecommendType = type,
                    likedDisplayIndexByType = likedDisplayIndexMap,
                    dislikedDisplayIndexByType = dislikedDisplayIndexMap,
                    hasMoreDataByType = hasMoreDataMap,
                    currentPageByType = currentPageMap
                )
            }
            }
        }
    }

    /**
     * Page 1 or a refresh replaces this type's lists, while a later server page appends to them.
     * Either way the display indexes are reset to the first chunk size and 0, hasMore and the page
     * number for the type are overwritten, and the visible list is replaced or extended by the new
     * first chunk.
     */
    private fun updateArticleListState(
        articleList: AirticleListBean,
        type: Int?,
        page: Int,
        isRefresh: Boolean,
        processedData: ProcessedRecommendData,
        hasMore: Boolean
    ) {
        val currentState = _articleListState.value

        val newLikedListByType = currentState.likedListByType.toMutableMap()
        if (isRefresh || page == 1) {
            newLikedListByType[type] = processedData.likedList
        } else {
            newLikedListByType[type] = newLikedListByType[type].orEmpty() + processedData.likedList
        }

        val newDislikedListByType = currentState.dislikedListByType.toMutableMap()
        if (isRefresh || page == 1) {
            newDislikedListByType[type] = processedData.dislikedList
        } else {
            newDislikedListByType[type] = newDislikedListByType[type].orEmpty() + processedData.dislikedList
        }

        val newLikedDisplayIndex = currentState.likedDisplayIndexByType.toMutableMap()
        newLikedDisplayIndex[type] = processedData.firstChunk.size

        val newDislikedDisplayIndex = currentState.dislikedDisplayIndexByType.toMutableMap()
        newDislikedDisplayIndex[type] = 0

        val newHasMoreData = currentState.hasMoreDataByType.toMutableMap()
        newHasMoreData[type] = hasMore

        val newCurrentPage = currentState.currentPageByType.toMutableMap()
        newCurrentPage[type] = page

        val newRecommendList = if (isRefresh || page == 1) {
            processedData.firstChunk
        } else {
            (currentState.recommendList.orEmpty() + processedData.firstChunk)
        }

        _articleListState.update { state ->
            state.copy(
                articleListBean = articleList,
                recommendList = newRecommendList,
                currentRecommendType = type,
                likedListByType = newLikedListByType,
                dislikedListByType = newDislikedListByType,
                likedDisplayIndexByType = newLikedDisplayIndex,
                dislikedDisplayIndexByType = newDislikedDisplayIndex,
                hasMoreDataByType = newHasMoreData,
                currentPageByType = newCurrentPage
            )
        }

        // Overwrites userInfo with whatever the article list carries, including null, on every
        // server page.
        _userInfoState.update { state ->
            state.copy(userInfo = articleList.userInfo)
        }
    }

    private fun handleFirstPageLogic(articleList: AirticleListBean) {
        handleTestPageDisplay(articleList)

        // Fetched only while still null, so after the first non-null answer later first pages
        // reuse the stored reasons.
        if (_articleListState.value.disLikeReason == null) {
            getDisLikeReasonList()
        }

        handleDialogDisplay(articleList)

        // Only showReadRemind 1 queues the time selection dialog; every other value queues
        // nothing.
        when (articleList.showReadRemind) {
            1 -> addDialogEvent(DialogType.SelectedTimeDialog(""))
            else -> Unit
        }
    }

    private fun processRecommendList(
        articleList: AirticleListBean,
        type: Int?
    ): Pair<List<More>, List<More>> {
        val likedList = mutableListOf<More>()

        articleList.recommends?.let { recommendList ->
            if (recommendList.isNotEmpty()) {
                // Type 4 keeps at most 30 recommendations
                val processedList = if (type == 4 && recommendList.size > TYPE_4_MAX_SIZE) {
                    recommendList.dropLast(recommendList.size - TYPE_4_MAX_SIZE)
                } else {
                    recommendList
                }

                processedList.onEach { it.isLike = 0 }.let(likedList::addAll)

                articleList.userDisLike?.onEach { more ->
                    more.isLike = 1
                    likedList.add(more)
                }

                val firstChunkSize = 9
                val firstChunk = if (likedList.size > firstChunkSize) {
                    likedList.take(firstChunkSize)
                } else {
                    likedList
                }

                return Pair(firstChunk, likedList)
            }
        }
        return Pair(emptyList(), emptyList())
    }

    private fun handleTestPageDisplay(articleList: AirticleListBean) {
        // The test page is hidden only for progress 1000 with allProgress 1000 or 2000. Any other
        // combination shows it, for example progress 1000 with allProgress 3000, or progress 999.
        val shouldShowTestPage = when {
            articleList.progress == 1000 && articleList.allProgress == 1000 -> false
            articleList.progress == 1000 && articleList.allProgress == 2000 -> false
            else -> true
        }

        // isLoading is cleared here too, so the first page of articles is what ends the home
        // loading state.
        _homeDataState.update { it.copy(showTestPage = shouldShowTestPage, isLoading = false) }
    }

    private fun handleDialogDisplay(articleList: AirticleListBean) {
        // Uses the ipVideoBean stored by getHomeConfig at the moment the first page arrives. If it
        // is still null, a positive restTime sends the flow to the alert and review dialogs
        // instead.
        val ipVideoBean = homeDataState.value.ipVideoBean
        // Reads the same preferences file that getRestTime writes. isVersionType stays empty until
        // getRestTime has stored a value, and an empty value sends the else branch below to
        // getParentClassInfo.
        val times = QDApplication.getContext()
            .getSharedPreferences("设置版本", Context.MODE_PRIVATE)
        val isSchoolRestTime = times.getBoolean("isSchoolRestTime", false)
        val isVersionType = times.getString("isVersionType", "")!!

        // Only the first matching branch runs. A positive restTime wins. The homeSchool version
        // queues nothing from here, and every other case asks getParentClassInfo, which can queue
        // IpVideoDialog itself.
        when {
            articleList.restTime > 0 -> {
                // showFreeBanner goes false whenever restTime is positive, before any dialog is
                // queued.
                _bannerState.update {
                    it.copy(
                        showFreeBanner = false
                    )
                }

                if (ipVideoBean != null) {
                    addDialogEvent(
                        DialogType.IpVideoDialog(
                            ipVideoBean.storyName,
                            ipVideoBean.addressUrl,
                            ipVideoBean.scover
                        )
                    )
                } else {
                    handleAlertAndReviewDialogs(articleList)
                }
            }
            isVersionType == "homeSchool" -> {

            }
            else -> {
                getParentClassInfo()
            }
        }
    }

    private fun handleAlertAndReviewDialogs(articleList: AirticleListBean) {
        // Queues at most one dialog: alertVideo > 0 comes first, then review words, then word
        // finding. Example: alertVideo 0 and reviewwordcount 5, with the isReview flag never
        // stored, queue FindWordDialog(REVIEW, 5).
        when {
            articleList.alertVideo > 0 -> {
                addDialogEvent(DialogType.AlertVideoDialog(articleList.alertVideo))
            }

            shouldShowReviewDialog(articleList) -> {
                addDialogEvent(DialogType.FindWordDialog(REVIEW, articleList.reviewwordcount))
            }

            shouldShowFindWordDialog(articleList) -> {
                addDialogEvent(DialogType.FindWordDialog(FIND_WORD, 0))
            }
        }
    }

    private fun shouldShowReviewDialog(articleList: AirticleListBean): Boolean {
        // The preference defaults to true, so a missing value allows the review dialog.
        val isReview = SPUtil.getBooleanValue(
            QDApplication.getContext(),
            "弹窗状态",
            "isReview",
            true
        )
        return articleList.reviewwordcount > 0 && isReview
    }

    private fun shouldShowFindWordDialog(articleList: AirticleListBean): Boolean {
        val readTestNum = articleList.readTestNum
        // The dialog needs both a positive readTestNum and a true result from
        // SPManager.isNeedFindWord.
        val isFindWord = SPManager.isNeedFindWord(QDApplication.getContext())
        Log.d("===dev===", "readTestNum=$readTestNum,isNeedFindWord=$isFindWord")
        return readTestNum > 0 && isFindWord
    }

    fun getTodayReadTaskList() {
        request {
            // Null entries are dropped; a null list stays null instead of becoming empty.
            userCase.getTodayReadTaskList()
                .onSuccess { resultData ->
                    _todayTaskState.update { state ->
                        state.copy(todayTasks = resultData?.filterNotNull())
                    }
                }
                .onFailure { error ->
                    tipsNetError(error.message)
                }
        }
    }

    fun getRecentReadList() {
        request {
            // Asks for 20 history entries but keeps at most the first 7, and drops nulls only
            // after that cut. Example: 7 entries of which 2 are null leave 5.
            userCase.getUserHistory(20)
                .onSuccess { resultData ->
                    _todayTaskState.update { state ->
                        state.copy(
                            recentRead = resultData?.toList()?.take(7)?.filterNotNull()
                        )
                    }
                }
                .onFailure { error ->
                    tipsNetError(error.message)
                }
        }
    }

    fun getReadProcess() {
        // firstOpen.getAndSet(false) runs before the request. Only the first caller across
        // getReadProcess and getReadProcessV2 passes true, and every later one passes false, even
        // if that first request fails.
        val isFirstOpen = firstOpen.getAndSet(false)
        request {
            userCase.getReadProcess(isFirstOpen)
                .onSuccess { resultData ->
                    _readProgressState.value = resultData
                }
                .onFailure { error ->
                    error.printStackTrace()
                }
        }
    }

    fun getReadProcessV2() {
        val isFirstOpen = firstOpen.getAndSet(false)
        request {
            userCase.getReadProcessV2(isFirstOpen)
                .onSuccess { resultData ->
                    if (resultData == null) {
                        _readProgressState.value = null
                    } else {
                        // A missing change status counts as 0. A non-zero status queues
                        // ReadProgressDialog with the model and leaves readProgressState unchanged
                        // until applyReadProgress is called; status 0 stores the model right away.
                        val status = resultData.readProgressChangeStatus?.status ?: 0
                        if (status != 0) {
                            addDialogEvent(DialogType.ReadProgressDialog(status, resultData))
                        } else {
                            _readProgressState.value = resultData
                        }
                    }
                }
                .onFailure { error ->
                    error.printStackTrace()
                }
        }
    }

    fun applyReadProgress(model: ReadProgressModel) {
        _readProgressState.value = model
    }

    fun getReadProgressState() {
        request {
            // Queues ReadProgressDialog without a model when the returned status is non-zero. It
            // never writes readProgressState.
            userCase.getReadProgressState()
                .onSuccess { resultData ->
                    if (resultData != null && resultData.status != 0) {
                        addDialogEvent(DialogType.ReadProgressDialog(resultData.status, null))
                    }
                }
                .onFailure { error ->
                    error.printStackTrace()
                }
        }
    }

    // ==================== StateFlow 状态管理 ====================



    fun postReadProgressState() {
        // The result is discarded, so callers cannot tell success from failure.
        request { userCase.postReadProgressState() }
    }

    fun getLabelInfo() {
        if (_readLabelInfo.value != null) {
            return
        }
        request {
            userCase.getLabelInfo().onSuccess {
                if (it != null) {
                    _readLabelInfo.value = it
                    // Selects the label whose labelValue equals defaultLabel. If none matches,
                    // currentSelectedLabel keeps its previous value.
                    it.labelList?.firstOrNull { it2 -> it2.labelValue == it.defaultLabel }?.let { it1 ->
                        currentSelectedLabel.value = it1
                    }
                } else {
                    _readLabelInfo.value = null
                }
            }.onFailure {
                Log.w("标签", "标签 ==> error=$it")
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 添加对话框到队列
     */
    fun addDialog(
        context: Context,
        type: DialogType,
        showAction: () -> Unit,
        dismissAction: (() -> Unit)? = null
    ) {
        // Wraps the context and actions in a DialogItem for the manager, then refreshes
        // dialogState from the manager's queue size and showing flag.
        val dialogItem = DialogItem(
            type = type,
            context = context,
            showAction = showAction,
            dismissAction = dismissAction
        )
        dialogManager.addDialog(dialogItem)
        updateDialogState()
    }


    /**
     * 更新对话框状态
     */
    private fun updateDialogState() {
        // Reads isShowingDialog.value and getQueueSize() only at the moment of the call.
        _dialogState.value = _dialogState.value.copy(
            isShowingDialog = dialogManager.isShowingDialog.value,
            dialogQueueSize = dialogManager.getQueueSize()
        )
    }

    /**
     * Empties the manager's queue and refreshes dialogState. Events still waiting in
     * dialogEventFlow are not touched and can be added to the queue afterwards.
     */
    fun clearDialogQueue() {
        dialogManager.clearQueue()
        updateDialogState()
    }

    fun removeDialogByType(dialogClass: Class<out DialogType>) {
        dialogManager.removeDialogByType(dialogClass)
        updateDialogState()
    }

    /**
     * 检查指定类型的dialog是否在队列中
     */
    fun isDialogInQueue(dialogClass: Class<out DialogType>): Boolean {
        return dialogManager.isDialogInQueue(dialogClass)
    }

    /**
     * 检查指定类型的dialog是否在本次启动中已经显示过
     */
    fun isOncePerLaunchDialogShown(dialogClass: Class<out DialogType>): Boolean {
        return dialogManager.isOncePerLaunchDialogShown(dialogClass)
    }

    /**
     * 重置每次启动限制的对话框
     */
    fun resetOncePerLaunchDialogs() {
        dialogManager.resetOncePerLaunchDialogs()
    }

    fun likeArticle(operateType: Int, disLikeReason: Int, id: Int) {
        // For the tip text, operateType 1 means marking a book as disliked and any other value
        // means undoing it. updateLocalArticleLikeStatus acts only on 1 and 2.
        request {
            userCase.likeArticle(operateType, disLikeReason, id).onSuccess {
                // 更新本地文章状态和列表
                updateLocalArticleLikeStatus(id, operateType)
                if (operateType == 1) {
                    tips("绘本标记为不喜欢后，AI会降低该绘本的推荐优先级")
                } else {
                    tips("绘本取消不喜欢标记后，AI会恢复该绘本的推荐优先级")
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }


    /**
     * 获取文章状态更新LiveData
     */
    @JvmName("articleStatusUpdateEventLiveData")
    fun getArticleStatusUpdateEvent(): UnPeekLiveData<ArticleStatusUpdateEvent> {
        return articleStatusUpdateEvent
    }

    /**
     * 更新本地文章点赞/不喜欢状态并重新排列列表
     */
    private fun updateLocalArticleLikeStatus(articleId: Int, operateType: Int) {
        Log.d("ReadViewModel", "更新本地文章状态: articleId=$articleId, operateType=$operateType")

        // Runs on Dispatchers.IO for the tag currently on screen, using a snapshot of
        // articleListState taken when the coroutine starts.
        viewModelScope.launch(Dispatchers.IO) {
            val currentState = _articleListState.value
            val currentType = currentState.currentRecommendType

            // 获取当前数据
            var recommendList = currentState.recommendList?.toMutableList() ?: mutableListOf()
            var likedList = currentState.likedListByType[currentType]?.toMutableList() ?: mutableListOf()
            var dislikedList = currentState.dislikedListByType[currentType]?.toMutableList() ?: mutableListOf()

            // 找到目标文章并更新状态
            var targetArticle: More? = null

            // 1. 更新推荐列表中的文章状态
            when (operateType) {
                1 -> { // 不喜欢
                    // For a dislike, isLike is set to 1 on the shared More object. The article
                    // stays in the visible list only once the dislike part of this tag has started
                    // showing, meaning its display index is above 0.
                    recommendList = recommendList.filter { article ->
                        if (article.id == articleId) {
                            article.isLike = 1
                            targetArticle = article
                            val currentDisplayIndex = currentState.dislikedDisplayIndexByType[currentType] ?: 0
                            currentDisplayIndex > 0 // 如果显示了不喜欢列表则保留，否则移除
                        } else {
                            true
                        }
                    }.toMutableList()
                }

                2 -> { // 取消不喜欢
                    // Undoing a dislike sets isLike back to 0 on the same object and keeps its
                    // position in the visible list.
                    recommendList = recommendList.map { article ->
                        if (article.id == articleId) {
                            article.isLike = 0
                            targetArticle = article
                        }
                        article
                    }.toMutableList()
                }
            }

            // 2. 更新喜欢列表
            likedList = likedList.filter { it.id != articleId }.toMutableList()
            // 3. 更新不喜欢列表
            dislikedList = dislikedList.filter { it.id != articleId }.toMutableList()

            // 3. 在对应类别的列表中添加更新后的文章
            targetArticle?.let { updatedArticle ->
                when (operateType) {
                    // The id was first removed from both per-type lists and is added back to the
                    // list that matches the new state. Nothing is added when the id was not in the
                    // visible list, since targetArticle stays null. Example: undoing id 7 with
                    // liked ids 3 and 9 gives 3, 7, 9 after the id sort.
                    1 -> dislikedList.add(updatedArticle) // 添加到不喜欢列表
                    2 -> {
                        likedList.add(updatedArticle) // 添加到喜欢列表
                        // 对喜欢列表排序
                        if (likedList.size > 1) {
                            likedList.sortWith(Comparator { a, b -> compareValues(a.id, b.id) })
                        }
                    }

                    else -> Log.w("ReadViewModel", "未知的操作类型: $operateType")
                }
            }

            // 5. 推荐列表重新排序
            val sortedRecommendList = sortArticlesByLikeStatus(recommendList)

            // 4. 按类型复制列表映射
            val updatedLikedListByType = currentState.likedListByType.toMutableMap()
            updatedLikedListByType[currentType] = likedList

            val updatedDislikedListByType = currentState.dislikedListByType.toMutableMap()
            updatedDislikedListByType[currentType] = dislikedList

            // 通知UI更新
            _articleStatusUpdateEvent.postValue(
                ArticleStatusUpdateEvent(
                    articleId = articleId,
                    operateType = operateType
                )
            )
        }
    }

    /**
     * 根据点赞/不喜欢状态重新排列绘本列表
     */
    private fun sortArticlesByLikeStatus(articles: List<More>): List<More> {
        // sortedBy is stable, so items with 0 come first and each group keeps its order. Example:
        // A(1), B(0), C(1), D(0) becomes B, D, A, C.
        return articles.sortedBy { it.isLike }
    }

    /**
     * 清理所有缓存数据
     */
    fun clearAllCachedData() {
        // Clears the visible list and every per-type map but keeps articleListBean,
        // currentRecommendType and disLikeReason. Afterwards loadMoreData finds no page entry and
        // asks the server for page 2, because the cached lists are empty.
        _articleListState.update {
            it.copy(
                recommendList = emptyList(),
                likedListByType = emptyMap(),
                dislikedListByType = emptyMap(),
                likedDisplayIndexByType = emptyMap(),
                dislikedDisplayIndexByType = emptyMap(),
                hasMoreDataByType = emptyMap(),
                currentPageByType = emptyMap()
            )
        }
    }

    /**
     * 清理当前标签的缓存数据
     */
    fun clearCurrentTagCachedData(type: Int?, update: Boolean = true) {
        // Acts only when update is true. It removes this type's entries from every per-type map
        // and empties recommendList, whichever type is on screen.
        if (update) {
            val currentState = _articleListState.value
            val updatedLikedListByType = currentState.likedListByType.toMutableMap()
            val updatedDislikedListByType = currentState.dislikedListByType.toMutableMap()
            val updatedLikedDisplayIndexByType = currentState.likedDisplayIndexByType.toMutableMap()
            val updatedDislikedDisplayIndexByType =
                currentState.dislikedDisplayIndexByType.toMutableMap()
            val updatedHasMoreDataByType = currentState.hasMoreDataByType.toMutableMap()
            val updatedCurrentPageByType = currentState.currentPageByType.toMutableMap()

            updatedLikedListByType.remove(type)
            updatedDislikedListByType.remove(type)
            updatedLikedDisplayIndexByType.remove(type)
            updatedDislikedDisplayIndexByType.remove(type)
            updatedHasMoreDataByType.remove(type)
            updatedCurrentPageByType.remove(type)

            _articleListState.update {
                it.copy(
                    recommendList = emptyList(),
                    likedListByType = updatedLikedListByType,
                    dislikedListByType = updatedDislikedListByType,
                    likedDisplayIndexByType = updatedLikedDisplayIndexByType,
                    dislikedDisplayIndexByType = updatedDislikedDisplayIndexByType,
                    hasMoreDataByType = updatedHasMoreDataByType,
                    currentPageByType = updatedCurrentPageByType
                )
            }
        }
    }

    //<editor-fold defaultstate="collapsed" desc="兑换码：兑换活动入口">
    fun getAwardShow() {
        // A null body or a missing isShow flag hides the gift entry.
        request {
            userCase.getAwardShow().onSuccess { awardShowBean ->
                _bannerState.update { it.copy(getGift = awardShowBean?.isShow ?: false) }
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="协议：隐私政策/用户协议">
    fun getProtocol() {
        request {
            // On success, rest time and user info are always requested afterwards, whether or not
            // a protocol dialog was queued. On failure neither is requested.
            userCase.getProtocol().onSuccess { result ->
                val serverAgreement = result.userAgreement
                val serverPrivacy = result.privacyAgreement

                // The stored protocol URLs are compared only when the server's privacy URL differs
                // from the fixed one checked here; otherwise no dialog can be queued.
                if ("https://video.app.example/web/html/privacy.html" != serverPrivacy) {
                    val sp = QDApplication.getContext().getSharedPreferences("协议", Context.MODE_PRIVATE)
                    val localAgreement = sp.getString("userAgreement", "")
                    val localPrivacy = sp.getString("privacyAgreement", "")

                    // True when either stored URL is empty, which includes a first run with
                    // nothing stored yet.
                    val isLocalEmpty = (localAgreement == "" || (localPrivacy == "" && localPrivacy?.isEmpty() == true))
                    val isAgreementChanged = (localAgreement != serverAgreement)
                    // True when the stored privacy URL differs from the server's. Together with a
                    // changed agreement URL, that is the only other case that queues the dialog.
                    val isPrivacyChanged = (localPrivacy != serverPrivacy)

                    if (isLocalEmpty) {
                        addDialogEvent(DialogType.ProtocolDialog(serverAgreement, serverPrivacy))
                    } else if (isAgreementChanged && isPrivacyChanged) {
                        addDialogEvent(DialogType.ProtocolDialog(serverAgreement, serverPrivacy))
                    }
                }

                getRestTime()
                getUserInfo()
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="获取用户服务时间">
    fun getRestTime() {
        request {
            // Sets the vip flag from the service time that matches the stored version type, then
            // updates the version preferences. A positive restTime takes priority over school
            // time, and the version type moves to homeSchool only when it was already that or
            // still empty.
            userCase.getRestTime().onSuccess { result ->
                val restTime = result.restTime
                val schoolRestTime = result.schoolRestTime
                MySelfInfo.getInstance().getCache(QDApplication.getContext())

                val sp = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE)
                val isVersionType = sp.getString("isVersionType", "")
                // Example: version homeSchool with restTime 10 and schoolRestTime 0 gives vip
                // false, because for that version only the school time decides.
                MySelfInfo.getInstance().vip = if (isVersionType == "homeSchool") schoolRestTime > 0 else restTime > 0

                MySelfInfo.getInstance().writeToCache(QDApplication.getContext())

                when {
                    // Example: restTime 10 on an empty version type turns off the school banner
                    // flag and stores homeAll with isRestTime true. On homeSchool it keeps
                    // homeSchool and loads school info instead.
                    restTime > 0 -> {
                        if (isVersionType == "homeSchool") getSchoolInfo()
                        else _bannerState.update { it.copy(isSchoolVersion = false) }
                        // edit from core-ktx applies the changes without waiting for the write by
                        // default.
                        sp.edit {
                            putString("isVersionType", if (isVersionType == "homeSchool") "homeSchool" else "homeAll")
                            putBoolean("isSchoolRestTime", schoolRestTime > 0)
                            putBoolean("isRestTime", true)
                        }
                    }
                    // restTime 0 with a positive school time: an empty or homeSchool version
                    // becomes homeSchool and loads school info, while homeAll stays homeAll and
                    // loads nothing.
                    schoolRestTime > 0 -> {
                        if (isVersionType == "homeSchool" || isVersionType == "") {
                            getSchoolInfo()
                        }
                        sp.edit {
                            putString("isVersionType", if (isVersionType == "homeSchool" || isVersionType == "") "homeSchool" else "homeAll")
                            putBoolean("isSchoolRestTime", schoolRestTime > 0)
                            putBoolean("isRestTime", false)
                        }
                    }
                    else -> {
                        // With both times at zero, only homeSchool reloads school info, and the
                        // version type itself is not rewritten.
                        when (isVersionType) {
                            "homeSchool" -> getSchoolInfo()
                            "homeAll" -> {}
                            "" -> {}
                        }
                        sp.edit {
                            putBoolean("isSchoolRestTime", false)
                            putBoolean("isRestTime", false)
                        }
                    }
                }
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="获取是否有新的版本">
    fun getUpdateInfo() {
        request {
            // Compares the installed version code with the server's. A newer server build is saved
            // through SPUtil, and with alertUpdate 1 it also queues UpdateDialog. An equal or
            // older build, or a null body, clears the saved info. A failed request leaves the
            // saved info as it was.
            val currentVersionCode = ApkUtil.getVersionCode(QDApplication.getContext())
            userCase.getUpdateInfo(currentVersionCode).onSuccess { info ->
                if (info != null) {
                    val serverVersionCode = info.versionCode
                    if (currentVersionCode < serverVersionCode) {
                        SPUtil.setUpdateInfo(QDApplication.getContext(), info)
                        if (info.alertUpdate == 1) {
                            addDialogEvent(DialogType.UpdateDialog(info))
                        }
                    } else {
                        SPUtil.setUpdateInfo(QDApplication.getContext(), null)
                    }
                } else {
                    SPUtil.setUpdateInfo(QDApplication.getContext(), null)
                }
            }.onFailure { error ->
                error.printStackTrace()
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="获取升班升级信息">
    fun getUpClassInfo() {
        request {
            userCase.getUpClassInfo().onSuccess { data ->
                val upgradesInfo = data?.userVipGroupUpgradesInfo
                // Any isUpgrades value other than 1 queues UpClassDialog, including 0 and unknown
                // values.
                if (upgradesInfo != null && upgradesInfo.isUpgrades != 1) {
                    addDialogEvent(DialogType.UpClassDialog(upgradesInfo))
                }
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="学校班级">
    fun getParentClassInfo() {
        request {
            // IpVideoDialog is queued on any success, before the answer is checked. A literal
            // "true" goes on to getParentClassList; any other answer turns the school version off
            // and queues VipExpiredDialog.
            userCase.getParentClassInfo().onSuccess { success ->
                homeDataState.value.ipVideoBean?.let { bean ->
                    addDialogEvent(DialogType.IpVideoDialog(
                        title = bean.storyName, url = bean.addressUrl, cover = bean.scover
                    ))
                }
                if ("true" == success) {
                    // isSchoolVersion is cleared on this path only when an event banner is
                    // present.
                    _bannerState.value.eventBanner?.let {
                        _bannerState.update { it.copy(isSchoolVersion = false) }
                    }
                    getParentClassList()
                } else {
                    _bannerState.update { it.copy(isSchoolVersion = false) }
                    addDialogEvent(DialogType.VipExpiredDialog(message = ""))
                }
            }.onFailure { error ->
                error.printStackTrace()
                tipsNetError(error.message)
            }
        }
    }
    //</editor-fold>

    fun getParentClassList() {
        // 检查当前是否已有 ParentClassDialog
        if (isDialogInQueue(DialogType.ParentClassDialog::class.java)) {
            // The guard looks only at the manager's queue. A ParentClassDialog still waiting in
            // the event channel does not stop a second request.
            return
        }
        request {
            val result = userCase.getParentClassListData()
            if (result.isSuccess) {
                val data = result.getOrNull()
                _userInfoState.update { it.copy(parentClassData = data) }
                val bannerState = calculateBannerState(data)
                // Replaces the whole banner value. Fields that calculateBannerState does not set,
                // such as yeyBanner, eventBanner, getGift, tuanBanner and suspendActivity, return
                // to their defaults until their own requests run again.
                _bannerState.value = bannerState
                handleParentClassDialog(data, bannerState)
            }
            result.exceptionOrNull()?.run {
                printStackTrace()
                tipsNetError(message)
                // A failed request still queues the alert dialog with value 0, the same as the
                // fallback in handleParentClassDialog.
                addDialogEvent(DialogType.VipClassAlertDialog(value = 0))
            }
        }
    }

    private fun getSourceInfoPopup() {
        // Queues AfterBuy118Dialog with the option list only when the list is non-empty. Remind
        // info is requested after either outcome.
        request {
            val result = userCase.getPopupOptionList()
            if (result.isSuccess) {
                result.getOrNull()?.apply {
                    if (isNotEmpty()) {  // 仅当返回非空列表时显示弹窗
                        addDialogEvent(DialogType.AfterBuy118Dialog(this))
                    }
                }
                getRemindInfo()
            }
            result.exceptionOrNull()?.run {
                getRemindInfo()
                printStackTrace()
            }
        }
    }

    fun submitSourceInfo(sourceInfo: String) {
        request {
            // Failures only print their stack trace, and the caller gets no result either way.
            val result = userCase.submitPopupOption(sourceInfo)
            result.isSuccess
            result.exceptionOrNull()?.run {
                printStackTrace()
            }
        }
    }

    /**
     * 获取商城弹窗信息
     */
    private fun getMallPopup() {
        // isPopup is compared with true, so a null body or a null flag queues nothing.
        request {
            val result = userCase.getMallPopup()
            if (result.isSuccess) {
                val popupInfo = result.getOrNull()
                if (popupInfo?.isPopup == true) {
                    addDialogEvent(DialogType.MallPopupDialog(popupInfo))
                }
            }
            result.exceptionOrNull()?.printStackTrace()
        }
    }

    private fun getDailyRewardPop() {
        // 确保今天有阅读时长
        val homeBean = _homeDataState.value.homeBean
        // Three checks come before any network call: a loaded homeBean with positive
        // todayReadTime, a read in this session, and no answer cached for today. A cached positive
        // answer queues the dialog again without a request.
        if (homeBean == null || homeBean.todayReadTime <= 0) return

        // 确保本次会话中已有阅读
        if (!hasReadInThisSession) return

        // 检查缓存，避免当天重复请求接口
        when (val cacheState = getRewardPopupCacheState()) {
            is RewardPopupCacheState.CachedNeedPopup -> {
                addDialogEvent(DialogType.DailyReadSummaryDialog(cacheState.bean))
                return
            }
            RewardPopupCacheState.CachedNoPopup -> return // 当天已查询过，无需弹窗
            RewardPopupCacheState.NotCachedToday -> { /* 继续执行网络请求 */ }
        }

        request {
            // Every successful answer is cached, and a null one is stored as the none marker, so
            // later calls on the same day skip the request. Failures cache nothing and are tried
            // again on the next refresh.
            val result = userReportUseCase.isNeedRewardPopup()
            if (result.isSuccess) {
                val bean = result.getOrNull()
                saveRewardPopupCache(bean)
                bean?.let { addDialogEvent(DialogType.DailyReadSummaryDialog(it)) }
            }
            result.exceptionOrNull()?.run { printStackTrace() }
        }
    }

    /**
     * 读取今日奖励弹窗的缓存状态
     */
    private fun getRewardPopupCacheState(): RewardPopupCacheState {
        // Keys are built per uid, using 0 when no uid is stored. The date uses yyyy-MM-dd in the
        // default time zone, so the cache runs out when the local date changes. Example: data
        // 12,34,abc stored under today's date gives CachedNeedPopup with 12, 34 and abc, while a
        // date from yesterday gives NotCachedToday.
        val context = QDApplication.getContext()
        val uid = SPManager.getUid(context) ?: "0"
        val currentDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val dateKey = "reward_popup_cache_date_$uid"
        val dataKey = "reward_popup_cache_data_$uid"
        if (SPUtil.getStringValue(context, dateKey) != currentDateStr) {
            return RewardPopupCacheState.NotCachedToday
        }

        val cachedData = SPUtil.getStringValue(context, dataKey)
        if (cachedData.isNullOrEmpty()) return RewardPopupCacheState.NotCachedToday
        if (cachedData == "none") return RewardPopupCacheState.CachedNoPopup

        // The split on commas must give exactly three parts. A detailUrl that contains a comma
        // fails this check, counts as not cached and leads to a fresh request.
        val parts = cachedData.split(",")
        if (parts.size != 3) return RewardPopupCacheState.NotCachedToday
        val activityId = parts[0].toIntOrNull()
        val goodId = parts[1].toIntOrNull()
        val detailUrl = parts[2]
        return if (activityId != null && goodId != null && detailUrl.isNotEmpty()) {
            RewardPopupCacheState.CachedNeedPopup(
                NeedRewardPopupBean(
                    activityId = activityId,
                    goodId = goodId,
                    detailUrl = detailUrl
                )
            )
        } else {
            RewardPopupCacheState.NotCachedToday
        }
    }

    /**
     * 保存今日奖励弹窗查询缓存
     */
    private fun saveRewardPopupCache(bean: NeedRewardPopupBean?) {
        // Writes the date first and then the data: the none marker for a null bean, or else
        // activityId, goodId and detailUrl joined by commas.
        val context = QDApplication.getContext()
        val uid = SPManager.getUid(context) ?: "0"
        val currentDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val dateKey = "reward_popup_cache_date_$uid"
        val dataKey = "reward_popup_cache_data_$uid"

        SPUtil.setStringValue(context, dateKey, currentDateStr)
        val dataValue = if (bean == null) {
            "none"
        } else {
            "${bean.activityId},${bean.goodId},${bean.detailUrl}"
        }
        SPUtil.setStringValue(context, dataKey, dataValue)
    }

    /**
     * 上报商城弹窗已展示
     */
    fun postMallPopupShown(key: String) {
        request {
            val result = userCase.postMallPopupShown(key)
            result.isSuccess
            result.exceptionOrNull()?.printStackTrace()
        }
    }

    /**
     * Three outcomes. When needShowParentClassDialog holds, the parent class and add-teacher flags
     * come from calculateParentClassBannerFlags and the 21-day banner is off. Otherwise
     * showVip21Banner is on, and isMarketUser follows isMarketUser == 1. isVipUser is false in
     * every case.
     */
    private fun calculateBannerState(parentClassData: ParentClassData?): BannerState {
        if (needShowParentClassDialog(parentClassData)) {
            val (shouldShowAddTeacherBanner, shouldShowCustomerBanner) =
                calculateParentClassBannerFlags(parentClassData)
            return BannerState(
                isVipUser = false,
                parentClassBanner = shouldShowAddTeacherBanner,
                addTeacherBtn = shouldShowCustomerBanner,
                shouldShowCustomerBanner = shouldShowCustomerBanner,
                showVip21Banner = false,
                isMarketUser = false
            )
        }

        if (parentClassData?.isMarketUser == 1) {
            return BannerState(
                isVipUser = false,
                addTeacherBtn = false,
                showVip21Banner = true,
                isMarketUser = true
            )
        }

        return BannerState(
            isVipUser = false,
            addTeacherBtn = false,
            showVip21Banner = true,
            isMarketUser = false
        )
    }

    private fun calculateParentClassBannerFlags(parentClassData: ParentClassData?): Pair<Boolean, Boolean> {
        // Example: isAddTeacher 0 with isMarketOrder 1 gives (false, false). isAddTeacher 0,
        // isMarketOrder 0 and a non-empty customerLink give (true, true). isAddTeacher 1, or null
        // data, gives (true, false).
        val shouldShowAddTeacherBanner =
            !(parentClassData?.isAddTeacher == 0 && parentClassData.isMarketOrder == 1)

        val shouldShowCustomerBanner =
            if (parentClassData?.isAddTeacher == 0) {
                if (parentClassData.isMarketOrder == 1) {
                    false
                } else {
                    !parentClassData.customerLink.isNullOrEmpty()
                }
            } else {
                false
            }
        return shouldShowAddTeacherBanner to shouldShowCustomerBanner
    }

    /**
     * 处理 ParentClassDialog 的入队逻辑
     */
    private fun handleParentClassDialog(
        parentClassData: ParentClassData?,
        bannerState: BannerState
    ) {
        // Queues at most one of three dialogs, matching calculateBannerState's cases:
        // ParentClassDialog when needed, VipClassAlertDialog(1) for market users,
        // VipClassAlertDialog(0) otherwise. With null data while needShowParentClassDialog holds,
        // nothing is queued.
        if (needShowParentClassDialog(parentClassData)) {
            parentClassData?.let {
                addDialogEvent(DialogType.ParentClassDialog(it))
            }
            return
        }

        if (bannerState.isMarketUser) {
            addDialogEvent(DialogType.VipClassAlertDialog(value = 1))
            return
        }

        addDialogEvent(DialogType.VipClassAlertDialog(value = 0))
    }

    /**
     * 获取不喜欢原因列表
     */
    fun getDisLikeReasonList() {
        request {
            // Null entries are removed. A null list leaves disLikeReason null, so
            // handleFirstPageLogic asks again on the next first page.
            userCase.getDisLikeReasonList().onSuccess { list ->
                _articleListState.update { it.copy(disLikeReason = list?.filterNotNull()) }
            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 获取视频信息并弹出视频弹窗
     */
    fun getVideoInfo(videoId: Int) {
        request {
            // A null video queues nothing, and errors only show a tip.
            userCase.getVideoInfo(videoId).onSuccess { video ->
                video?.let {
                    addDialogEvent(DialogType.OneVideoDialog(it))
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }


    /**
     * This and the reporting calls below share one shape: success has no effect here, and failure
     * shows a network tip.
     */
    fun receiveVideo(videoId: Int) {
        request {
            userCase.receiveVideo(videoId).onSuccess {

            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 上报观看视频记录
     */
    fun watchVideoLog(id: Int, videoType: String, readTime: Long) {
        request {
            userCase.watchVideoLog(id, videoType, readTime).onSuccess {

            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    fun watchBackgroundStory(videoId: Int, videoType: String) {
        request {
            userCase.watchBackgroundStory(videoId, videoType).onSuccess {

            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    fun watchBackgroundStoryEnd(videoId: Int) {
        request {
            userCase.watchBackgroundStoryEnd(videoId).onSuccess {

            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    //用户新增
    fun reportNewUser() {
        request {
            userCase.reportNewUser().onSuccess {

            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    // mqtt 逻辑
    fun getMqttSignature() {
        // 说明已经拿到 mqtt 签名了
        if (_cloudReadState.value.mqttSignature.get() != null) {
            return
        }
        val context = QDApplication.getContext()
        val myUidFormSP = getMyUidFormSP(context)
        if (myUidFormSP == 0) {
            return
        }
        // getAndSet stores the new signature and returns the previous one. When two signature
        // requests overlap, only the one that finds null calls connectMqtt. The early return at
        // the top only skips requests started after a signature is stored.
        request {
            userCase.getMqttSignature(myUidFormSP).onSuccess {
                // 之前没有签名时才去连接
                if (_cloudReadState.value.mqttSignature.getAndSet(it) == null) {
                    // 发送给服务器，交换 MQTT 主题
                    connectMqtt(myUidFormSP)
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    // 获取话题后，用已有签名连接 mqtt
    fun connectMqtt(userId: Int) {
        request {
            // Sets the remote topic from serverId and webId, then connects with the signature
            // already stored. A null bean means neither happens; a missing signature still sets
            // the topic but skips the connection.
            userCase.connectMqtt(userId).onSuccess {
                // 填写 发布话题
                // 获取签名
                it?.let { bean ->
                    MqttCenter.instance.setRemoteTopic(bean.serverId, bean.webId)
                    val signature = _cloudReadState.value.mqttSignature.get()
                    signature?.let { s ->
                        MqttCenter.instance.connectMqtt(
                            QDApplication.getContext(),
                            s
                        )
                    }
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    //上报运营视频播放进度
    fun submitUserVideoPlayProcess(process: Int, groupId: Int, teacherId: Int, openingVideoUrl: String) {
        request {
            userCase.submitUserVideoPlayProcess(process, groupId, teacherId, openingVideoUrl)
        }
    }

    // 上报活动阅读
    fun reportActivityRead(activityId: Int) {
        request {
            userCase.reportActivityRead(activityId)
                .onFailure { e: Throwable ->
                    e.printStackTrace()
                    tipsNetError(e.message)
                }
        }
    }

    //点击活动
    fun reportActivityClick(activityId: Int) {
        request {
            userCase.reportActivityClick(activityId)
                .onSuccess { }
                .onFailure { e: Throwable ->
                    tipsNetError(e.message)
                }
        }
    }

    // 云阅通知
    fun getCloudReadingNotice() {
        request {
            userCase.getCloudReadingNotice()
                .onSuccess {
                    // A null notice keeps the previous one. copy reuses the same AtomicReference,
                    // so the MQTT signature survives this update.
                    it?.let {
                        _cloudReadState.update { state ->
                            state.copy(noticeInfo = it)
                        }
                    }
                }
                .onFailure { e: Throwable ->
                    e.printStackTrace()
                }
        }
    }

    // 云阅今日可预约
    fun getCloudReadingList() {
        request {
            userCase.getCloudReadingList()
                .onSuccess {
                    // An empty or null list shows a tip; otherwise the whole list is queued in
                    // CloudRemindDialog.
                    if (it.isNullOrEmpty()) tips("暂无可预约时间段")
                    else addDialogEvent(DialogType.CloudRemindDialog(it))
                }
                .onFailure { e: Throwable ->
                    e.printStackTrace()
                    tipsNetError(e.message)
                }

        }
    }

    //预约云阅
    fun reserveCloudReading(appointmentId: Long) {
        request {
            userCase.reserveCloudReading(appointmentId)
                .onSuccess {
                    tips("预约成功")
                    // Reloads the notice after booking, so cloudReadState reflects the server's
                    // latest notice.
                    getCloudReadingNotice()
                }
                .onFailure { tipsNetError(it.message) }
        }
    }

    /**
     * 新活动 弹框
     */
    fun getNewActivities() {
        request {
            userCase.getNewActivities()
                .onSuccess {
                    val newActivityBean = it
                    // A null answer clears eventBanner but leaves suspendActivity as it was. A
                    // non-null one sets both, keeps only the first banner, and can queue both the
                    // top notification and the VIP alert.
                    if (newActivityBean == null) {
                        _bannerState.update { state ->
                            state.copy(eventBanner = null)
                        }
                    } else {
                        // banner
                        val bannerInfo = newActivityBean.bannerInfo
                        _bannerState.update { state ->
                            state.copy(eventBanner = bannerInfo?.firstOrNull(), suspendActivity = newActivityBean.suspendInfo)
                        }

                        newActivityBean.topPopupInfo?.let {
                            addDialogEvent(DialogType.TopActivityNotification(it))
                        }
                        newActivityBean.normalPopupInfo?.let {
                            addDialogEvent(DialogType.VipAlertDialog(it))
                        }
                    }
                }
                .onFailure { e: Throwable ->
                    e.printStackTrace()
                    tipsNetError(e.message)
                }
        }
    }

    // 获取首页 勋章弹框动静
    fun getHomeMedal() {
        request {
            medalUseCase.checkHomeMedal()
                .onSuccess {
                    it?.let {
                        // The medal id is logged to analytics before MedalGetDialog is queued.
                        // Failures are not handled in this method.
                        val len = HashMap<String, String>()
                        len["badgeId"] = it.id.toString()
                        AnalyticsManager.pushLogWithIdType(QDApplication.getContext(), "logs/haveBadge", len)


                        addDialogEvent(DialogType.MedalGetDialog(it))
                    }
                }

        }
    }


    /**
     * 初始化所有数据
     */
    fun initAllData(context: Context) {
        Log.d("ReadViewModel", "初始化所有数据")
        reportNewUser()
        getProtocol()
        // The update_alert flag is reset before the check runs, so one set flag leads to one
        // update request even if that request fails.
        if (SPUtil.getBooleanValue(context, "update_alert")) {
            SPUtil.setBooleanValue(context, "update_alert", false)
            getUpdateInfo()
        }
        getUpClassInfo()
        getOperationVideo()
    }

    /**
     * 刷新数据
     */
    fun refresh(context: Context) {
        getHomeConfig(context)
        getEntryIconInfo()
        getUserInfo()
        getReadProcessV2()
        getLabelInfo()
        getAwardShow()
        getTodayReadTaskList()
        getRecentReadList()

        // The medal check is skipped on the first two refreshes of this instance and runs on every
        // one after that. Example: refreshes 1 and 2 raise the counter to 2, and refresh 3 onward
        // calls getHomeMedal.
        if (skipRequestMedalCount >= 2) {
            getHomeMedal()
        } else {
            skipRequestMedalCount++
        }

        getCloudReadingNotice()
        getCloudReadInfo()
        getNewActivities()
        getMallPopup()
        // getDailyRewardPop reads homeDataState at this point, so it can still see the homeBean
        // from an earlier getHomeConfig rather than the one requested at the top.
        getDailyRewardPop()
    }

    private object DialogPriority {
        const val BOTTOM = 500
        const val HIGH = 100
        const val LOW = 400
        const val MID = 300
        const val MID_HIGH = 200
        const val TOP = 10
    }

    /**
     * NotCachedToday leads to a request, CachedNoPopup means today's answer was empty, and
     * CachedNeedPopup carries the bean rebuilt from the cached fields.
     */
    private sealed class RewardPopupCacheState {
        object NotCachedToday : RewardPopupCacheState()

        object CachedNoPopup : RewardPopupCacheState()

        data class CachedNeedPopup(val bean: NeedRewardPopupBean) : RewardPopupCacheState()
    }

    data class UserInfoState(
        val userInfo: UserInfoBean? = null,
        val schoolInfo: SchoolIndexBean? = null,
        val parentClassData: ParentClassData? = null,
    )

    /**
     * Uses the type on screen. A missing page entry counts as page 1 and a missing hasMore as
     * true, so the first call on a fresh type asks for page 2. Example: page 3 stored with hasMore
     * true gives loadRecommendData(type, 4, false).
     */
    fun loadMoreData() {
        val state = _articleListState.value
        val currentType = state.currentRecommendType
        val nextPage = (state.currentPageByType[currentType] ?: 1) + 1
        val canLoad = state.hasMoreDataByType[currentType] ?: true
        Log.w(TAG, "加载更多数据 type = $currentType")

        if (!canLoad) return

        loadRecommendData(currentType, nextPage, false)
    }

    /**
     * yydLiveData receives the info on success, which may be null, and null on failure, so
     * observers must handle null.
     */
    fun getCloudReadInfo() {
        request {
            val result = cloudReadContactTeacherUseCase.fetchCloudReadInfo()
            if (result.isSuccess) {
                val info = result.getOrNull()
                yydLiveData.postValue(info)
            }
            if (result.exceptionOrNull() != null) {
                yydLiveData.postValue(null)
            }
        }
    }

    fun reportRefuseRetest() {
        request {
            val result = userCase.reportRefuseRetest()
            result.onSuccess { }
            result.onFailure { tipsNetError(it.message) }
        }
    }

    fun cleanWordTest() {
        request {
            val result = userCase.cleanWordTest()
            result.onSuccess {
                _cleanSuccess.postValue(true)
            }
            result.onFailure {
                _cleanSuccess.postValue(false)
                tipsNetError(it.message)
            }
        }
    }

    // 将接口返回的文本解析为是否为自然用户
    private fun parseNatureUserResponse(raw: String?): Boolean {
        if (raw.isNullOrBlank()) return false
        val normalized = raw.trim()
            .trim(*charArrayOf())
            .trim(*charArrayOf())
            .lowercase(Locale.getDefault())
        return when (normalized) {
            "true", "1", "yes" -> true
            else -> false
        }
    }

    fun setMsgDialogState() {
        request {
            val result = userCase.setUserMessage()
            result.onSuccess { }
            if (result.exceptionOrNull() != null) {
                tips("")
            }
        }
    }

    /**
     * 更新当前选中的标签
     */
    fun updateCurrentSelectedLabel(label: Label) {
        currentSelectedLabel.value = label
    }

    fun upgradeDogAction() {
        request {
            val result = userCase.upgradeDog()
            result.onSuccess {
                upgradeDialogEvent.postValue(true)
            }
            result.onFailure {
                upgradeDialogEvent.postValue(false)
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 更新团阅banner显示状态
     */
    fun setShiTuanBannerState(showTuanBanner: Boolean) {
        // Writes only tuanBanner. A later getParentClassList sets it back to false through
        // calculateBannerState, whose BannerState leaves it at the default.
        _bannerState.update { state ->
            state.copy(tuanBanner = showTuanBanner)
        }
    }

    /**
     * Suspends and returns the use case's raw Result without touching any state.
     */
    suspend fun isNatureUser(): Result<String> {
        return userCase.isNatureUserById()
    }

    /**
     * 首页数据状态
     */
    data class HomeDataState(
        val homeBean: HomeBean? = null,
        val remindBean: RemindBean? = null,
        val ipVideoBean: IPVideoBean? = null,
        val showTestPage: Boolean = false,
        val showNetError: Boolean = false,
        val isLoading: Boolean = false
    )

    /**
     * 入口与消息状态
     */
    data class EntryState(
        val dogEntryStatus: Int = 0,
        val messageNum: Int = 0,
        val showKnowledge: Boolean = false,
        val todayReadTime: Int = 0,
        val knowledgeUnlockDuration: Int = 0,
        val activityBeanList: List<NewActivityBean>? = null,
        val activityExplain: String? = null
    )

    /**
     * Banner 状态
     */
    data class BannerState(
        val yeyBanner: YeyChannelInfo? = null,
        val tuanBanner: Boolean = false,
        val eventBanner: NewActivityBean? = null,
        val showVip21Banner: Boolean = false,
        val parentClassBanner: Boolean = false,
        val addTeacherBtn: Boolean = false,
        val isMarketUser: Boolean = false,
        val suspendActivity: NewActivityBean? = null,
        val getGift: Boolean = false,
        val isVipUser: Boolean = false,
        val shouldShowCustomerBanner: Boolean = false,
        val showFreeBanner: Boolean = false,
        val isSchoolVersion: Boolean = false
    )

    /**
     * 今日任务和最近阅读
     */
    data class TodayTasksState(
        val todayTasks: List<NewMore>? = null,
        val recentRead: List<NewMore>? = null
    )

    /**
     * 文章列表相关状态
     */
    data class ArticleListState(
        val articleListBean: AirticleListBean? = null,
        val recommendList: List<More>? = emptyList(),
        val currentRecommendType: Int? = 0,
        val disLikeReason: List<DisLikeReasonBean>? = null,
        val likedListByType: Map<Int?, List<More>> = emptyMap(),
        val dislikedListByType: Map<Int?, List<More>> = emptyMap(),
        val likedDisplayIndexByType: Map<Int?, Int> = emptyMap(),
        val dislikedDisplayIndexByType: Map<Int?, Int> = emptyMap(),
        val hasMoreDataByType: Map<Int?, Boolean> = emptyMap(),
        val currentPageByType: Map<Int?, Int> = emptyMap()
    )

    /**
     * 对话框相关状态
     */
    data class DialogState(
        val isShowingDialog: Boolean = false,
        val dialogQueueSize: Int = 0
    )

    /**
     * 云端数据相关状态
     */
    data class CloudReadState(
        val noticeInfo: NoticeInfoBean? = null,
        val mqttSignature: AtomicReference<MqttSignature?> = AtomicReference()
    )

    enum class WordTestEntry {
        KnowWordTestTip,
        TestThousands
    }

    /**
     * 推荐数据处理结果
     */
    private data class ProcessedRecommendData(
        val likedList: List<More>,
        val dislikedList: List<More>,
        val firstChunk: List<More>
    )

    /**
     * 文章状态更新事件
     */
    data class ArticleStatusUpdateEvent(val articleId: Int, val operateType: Int)
}
