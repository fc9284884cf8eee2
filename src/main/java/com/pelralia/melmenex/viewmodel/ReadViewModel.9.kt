package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import cn.drarolix.common.sp.SPUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * view model
 */
class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {
    private val userCase = ReadUseCase()
    private val medalUseCase = MedalUserCase()

    private val _cloudReadState = MutableStateFlow(CloudReadState())
    private val _bannerState = MutableStateFlow(BannerState())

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
                    // A null notice keeps the one already in state.
                    it?.let {
                        _cloudReadState.update { state ->
                            state.copy(cloudReadingNoticeInfoBean = it)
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
                    // A null list and an empty list both show the tip and open no dialog.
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
                    // The notice is fetched again only after a successful reservation.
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
                    // A null result clears the banner but keeps the previous suspendInfo.
                    if (newActivityBean == null) {
                        _bannerState.update { state ->
                            state.copy(banner = null)
                        }
                    } else {
                        // banner
                        val bannerInfo = newActivityBean.bannerInfo
                        // Only the first banner is shown; a null or empty list leaves no banner.
                        _bannerState.update { state ->
                            state.copy(banner = bannerInfo?.firstOrNull(), suspendInfo = newActivityBean.suspendInfo)
                        }

                        // Both popups can be queued in one response, the top notification first.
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
            // Failures here show no message, and a null result neither logs nor opens a dialog.
            medalUseCase.checkHomeMedal()
                .onSuccess {
                    it?.let {
                        val len = HashMap<String, String>()
                        len["badgeId"] = it.id.toString()
                        // The badge log is sent before the dialog is queued.
                        AnalyticsManager.pushLogWithIdType(QDApplication.getContext(), "logs/haveBadge", len)


                        addDialogEvent(DialogType.MedalGetDialog(it))
                    }
                }

        }
    }

    //首页勋章打开计数
    private var skipRequestMedalCount = 0

    /**
     * 初始化所有数据
     */
    fun initAllData(context: Context) {
        Log.d("ReadViewModel", "初始化所有数据")
        reportNewUser()
        getProtocol()
        // The flag is cleared before the request, so the update check runs once each time the flag
        // is set, even if that request fails.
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

        // The first two refresh calls skip the medal check and only count up; from the third call
        // on, the counter stays at 2 and every refresh checks. Example: calls 1 and 2 raise it to
        // 1 and 2, and calls 3, 4 and later fetch.
        if (skipRequestMedalCount >= 2) {
            getHomeMedal()
        } else {
            skipRequestMedalCount++
        }

        getCloudReadingNotice()
        getCloudReadInfo()
        getNewActivities()
        getMallPopup()
        getDailyRewardPop()
    }


}
