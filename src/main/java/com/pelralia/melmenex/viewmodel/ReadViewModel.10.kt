package com.pelralia.melmenex.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.Label
import com.pelralia.melmenex.bean.NeedRewardPopupBean
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.bean.SchoolIndexBean
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReadViewModel: BaseViewModel(), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "ReadViewModel"
    }

    private val userCase = ReadUseCase()
    
    // 云阅读联系老师UseCase
    private val cloudReadContactTeacherUseCase = CloudReadContactTeacherUseCase()

    private val _articleListState = MutableStateFlow(ArticleListState())

    private val _bannerState = MutableStateFlow(BannerState())
    
    // 当前选中的标签
    private val currentSelectedLabel = MutableStateFlow<Label>(
        Label("推荐", getApplication<Application>().getString(com.pelralia.melmenex.R.string.article_all_label))
    )

    private object DialogPriority {
        const val BOTTOM = 500
        const val HIGH = 100
        const val LOW = 400
        const val MID = 300
        const val MID_HIGH = 200
        const val TOP = 10
    }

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

    private val _cleanSuccess = MutableLiveData<Boolean>()

    fun loadMoreData() {
        val state = _articleListState.value
        val currentType = state.currentRecommendType
        val nextPage = (state.currentPageByType[currentType] ?: 1) + 1
        val canLoad = state.hasMoreDataByType[currentType] ?: true
        Log.w(TAG, "加载更多数据 type = $currentType")

        if (!canLoad) return

        loadRecommendData(currentType, nextPage, false)
    }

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
        _bannerState.update { state ->
            state.copy(showTuanBanner = showTuanBanner)
        }
    }

    suspend fun isNatureUser(): Result<String> {
        return userCase.isNatureUserById()
    }
}
