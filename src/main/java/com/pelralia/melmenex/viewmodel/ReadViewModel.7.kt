package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.NeedRewardPopupBean
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.needShowParentClassDialog
import com.pelralia.melmenex.utils.tipsNetError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReadViewModel :
    BaseViewModel(),
    DefaultLifecycleObserver {
    private val userCase = ReadUseCase()
    private val userReportUseCase = UserReportUseCase()

    /**
     * This starts false, and getDailyRewardPop returns early while it stays false.
     */
    private var hasReadInThisSession = false

    private val _userInfoState = MutableStateFlow(UserInfoState())
    private val _homeDataState = MutableStateFlow(HomeDataState())
    private val _bannerState = MutableStateFlow(BannerState())

    fun getParentClassList() {
        // 检查当前是否已有 ParentClassDialog
        if (isDialogInQueue(DialogType.ParentClassDialog::class.java)) {
            return
        }
        request {
            val result = userCase.getParentClassListData()
            if (result.isSuccess) {
                val data = result.getOrNull()
                _userInfoState.update { it.copy(parentClassData = data) }
                val bannerState = calculateBannerState(data)
                _bannerState.value = bannerState
                handleParentClassDialog(data, bannerState)
            }
            result.exceptionOrNull()?.run {
                printStackTrace()
                tipsNetError(message)
                // A failed request still queues the default VipClassAlertDialog with value 0.
                addDialogEvent(DialogType.VipClassAlertDialog(value = 0))
            }
        }
    }

    private fun getSourceInfoPopup() {
        request {
            val result = userCase.getPopupOptionList()
            if (result.isSuccess) {
                result.getOrNull()?.apply {
                    if (isNotEmpty()) {  // 仅当返回非空列表时显示弹窗
                        addDialogEvent(DialogType.AfterBuy118Dialog(this))
                    }
                }
                // getRemindInfo is called on both success and failure, so it runs regardless of
                // this result.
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
        // There is no summary popup unless today's read time is positive.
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
            val result = userReportUseCase.isNeedRewardPopup()
            if (result.isSuccess) {
                val bean = result.getOrNull()
                // A null bean is cached too, so later calls today skip the request. Only success
                // is cached, so a failed request is retried on the next call.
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
        val context = QDApplication.getContext()
        val uid = SPManager.getUid(context) ?: "0"
        val currentDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val dateKey = "reward_popup_cache_date_$uid"
        val dataKey = "reward_popup_cache_data_$uid"
        // A stored date other than today's yyyy-MM-dd string, or no stored date, makes the cache
        // stale. Keys are per uid, and a null uid uses "0".
        if (SPUtil.getStringValue(context, dateKey) != currentDateStr) {
            return RewardPopupCacheState.NotCachedToday
        }

        val cachedData = SPUtil.getStringValue(context, dataKey)
        if (cachedData.isNullOrEmpty()) return RewardPopupCacheState.NotCachedToday
        // "none" is written by saveRewardPopupCache when the server returned no bean. It means
        // today's answer was already "no popup".
        if (cachedData == "none") return RewardPopupCacheState.CachedNoPopup

        // The cached value has the form "activityId,goodId,detailUrl", so "12,345,x" gives
        // activityId 12, goodId 345 and detailUrl "x". Any other number of comma-separated parts,
        // including a detailUrl that itself contains a comma, is read as no cache.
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
        val context = QDApplication.getContext()
        val uid = SPManager.getUid(context) ?: "0"
        // This date format and these key names must stay identical to getRewardPopupCacheState, or
        // the cache is never hit.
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
     * Precedence is the parent-class case first, then market users, then the default.
     */
    private fun calculateBannerState(parentClassData: ParentClassData?): BannerState {
        if (parentClassData.needShowParentClassDialog()) {
            val (shouldShowAddTeacherBanner, shouldShowCustomerBanner) =
                calculateParentClassBannerFlags(parentClassData)
            return BannerState(
                isVipUser = false,
                shouldShowAddTeacherBanner = shouldShowAddTeacherBanner,
                shouldShowCustomerBanner = shouldShowCustomerBanner,
                shouldJumpToOpenVip = false,
                isMarketUser = false
            )
        }

        if (parentClassData?.isMarketUser == 1) {
            return BannerState(
                isVipUser = false,
                shouldShowAddTeacherBanner = false,
                shouldJumpToOpenVip = true,
                isMarketUser = true
            )
        }

        return BannerState(
            isVipUser = false,
            shouldShowAddTeacherBanner = false,
            shouldJumpToOpenVip = true,
            isMarketUser = false
        )
    }

    private fun calculateParentClassBannerFlags(parentClassData: ParentClassData?): Pair<Boolean, Boolean> {
        // The add-teacher banner is hidden only when isAddTeacher is 0 and isMarketOrder is 1.
        // With null data this is true.
        val shouldShowAddTeacherBanner =
            !(parentClassData?.isAddTeacher == 0 && parentClassData.isMarketOrder == 1)

        val shouldShowCustomerBanner =
            if (parentClassData?.isAddTeacher == 0) {
                // parentClassData is non-null here because isAddTeacher == 0 matched.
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
        // This uses the same check as calculateBannerState, so the dialog and the banner agree.
        // With null data nothing is queued.
        if (parentClassData.needShowParentClassDialog()) {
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
}
