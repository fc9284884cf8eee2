package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.activity.ReLoginActivity
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Loads the home screen data and turns the reply into state updates and queued dialogs. Each
 * request reports its failure through the Result it gets back.
 */
class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {

    companion object

    // 是否已上报设备 token
    private var isSendDeviceToken = false

    //========================网络请求相关=========================
    private val userCase = ReadUseCase()

    // 用户信息的StateFlow
    private val _userInfoState = MutableStateFlow(UserInfoState())

    fun getHomeConfig(context: Context) {
        request {
            val result = userCase.getHomeConfig()
            if (result.isSuccess) {
                result.getOrNull()?.let { homeBean ->
                    // 首次拿到首页配置时上报设备 token
                    if (!isSendDeviceToken) {
                        // Sent at most once for each instance of this ViewModel, on the first
                        // successful config. Later refreshes skip it, but a new instance sends it
                        // again.
                        userCase.sendDeviceToken(context)
                        isSendDeviceToken = true
                    }
                    // Each config fetches exactly one of the source popup or the remind info,
                    // never both.
                    if (homeBean.showSourceInfoPopup) {
                        getSourceInfoPopup()
                    } else {
                        getRemindInfo()
                    }
                    if (!homeBean.freeArticleDescribe.isNullOrEmpty()) {
                        tips(homeBean.freeArticleDescribe)
                    }
                    val ipVideoBean = homeBean.userGetStoryVideo?.firstOrNull()
                    _homeDataState.update {
                        it.copy(
                            homeBean = homeBean,
                            ipVideoBean = ipVideoBean
                        )
                    }
                    _entryState.update {
                        it.copy(
                            showTeacherGuide = homeBean.knowledgeShowType == 1,
                            totalReadTime = homeBean.todayReadTime,
                            bonusDuration = homeBean.knowledgeUnlockDuration,
                            newMsgCount = homeBean.userGetMsg?.newMsgCount ?: 0
                        )
                    }
                    // Strictly greater than 1, so a read time of exactly 1 passes false.
                    checkHdDialog(homeBean.todayReadTime > 1)
                    if (homeBean.userPraiseLevelPushInfo != null) {
                        addDialogEvent(
                            DialogType.LevelDialog(
                                homeBean.userPraiseLevelInfo,
                                homeBean.userPraiseLevelPushInfo
                            )
                        )
                    }
                    // Only types 1 and 2 queue a score dialog. Any other value, including 0, is
                    // ignored.
                    if (homeBean.socreForAppPopupWindowType == 1 || homeBean.socreForAppPopupWindowType == 2) {
                        addDialogEvent(DialogType.ScoreDialog(homeBean.socreForAppPopupWindowType))
                    }
                    if (homeBean.isNeedReLogin) {
                        context.startActivity(Intent(context, ReLoginActivity::class.java))
                    }
                    if (homeBean.isNeedRemindRetest) {
                        addDialogEvent(DialogType.TopRetestWordNotification(null))
                    }
                    // The stored profile is loaded before the level and day count are overwritten
                    // and written back. This keeps the other cached fields at their stored values.
                    MySelfInfo.getInstance().getCache(context)
                    MySelfInfo.getInstance().setLevel_current(homeBean.userPraiseLevelInfo.userPraiseLevel)
                    MySelfInfo.getInstance().setRegDayNum(homeBean.regDayNum)
                    MySelfInfo.getInstance().writeToCache(context)
                    _bannerState.update {
                        it.copy(yeyChannelInfo = homeBean.yeyChannelInfo)
                    }
                }
            }
            // exceptionOrNull is non-null only for a failed Result, so this branch and the success
            // branch never both run.
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError(it.message)
                // 尚无首页数据时标记网络错误
                if (_homeDataState.value.homeBean == null) {
                    // A failed refresh after earlier data keeps showing that data with no error
                    // flag.
                    _homeDataState.update { state ->
                        state.copy(networkError = true)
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

    private val _homeDataState = MutableStateFlow(HomeDataState())

    fun getRemindInfo() {
        request {
            val result = userCase.getRemindInfo()
            if (result.isSuccess) {
                val remindInfoBean = result.getOrNull()
                // 更新StateFlow
                _homeDataState.update {
                    it.copy(remindInfo = remindInfoBean)
                }
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    // 获取入口图标
    private val _entryState = MutableStateFlow(EntryState())

    private val _bannerState = MutableStateFlow(BannerState())

    fun getEntryIconInfo() {
        request {
            val result = userCase.getEntryIconInfo()
            if (result.isSuccess) {
                result.getOrNull()?.let { entranceId ->
                    try {
                        // toInt accepts only a whole number within Int range. For example, "3"
                        // gives 3, while "abc" or "3000000000" throw, and entranceId keeps its
                        // previous value.
                        val id = entranceId.toInt()
                        _entryState.update {
                            it.copy(entranceId = id)
                        }
                    } catch (e: Throwable) {
                        // 入口 ID 无法解析时忽略
                    }
                }
            }
            // A failure here is only logged, with no network-error tip shown.
            result.exceptionOrNull()?.let {
                it.printStackTrace()
            }
        }
    }

    //========================IP视频 作者视频相关===========================

    fun getOperationVideo() {
        request {
            val result = userCase.getOperationVideo()
            if (result.isSuccess) {
                result.getOrNull()?.let { videoData ->
                    // 检查视频是否可以播放
                    val canPlay = if (TextUtils.isEmpty(videoData.openingVideoUrl)) {
                        // A null or empty opening video URL means the video never plays, whatever
                        // nextPlayTime and isPlay say.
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
                                // The string has no zone, so it is read in the device's default
                                // time zone. A string that cannot be parsed throws ParseException,
                                // and the video is then not shown.
                                val sdf = SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                )
                                val nextPlayDate = sdf.parse(nextPlayTime)
                                // Playing is allowed once the current time reaches nextPlayTime,
                                // including exactly that moment.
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
                        // Queued only when the server sets isPlay to 1 and the time and URL checks
                        // both pass.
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
            val result = userCase.getUserInfo()
            if (result.isSuccess) {
                val data = result.getOrNull()!!
                _userInfoState.value = _userInfoState.value.copy(userInfo = data)
                // As above, the cache is reloaded first so that only the nickname and avatar
                // change before it is written back.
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
}
