package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.firstOpen
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

// This file shows part 4 of 12 of ReadViewModel: the article list and read-progress handling,
// plus the coroutine requests that load today's tasks, recent reads and reading progress.
// Members used here but declared in other parts:
//   private fun addDialogEvent(dialogType: DialogType)
//   fun getParentClassInfo()
//   fun getDisLikeReasonList()
//   class UserInfoState
//   class HomeDataState
//   class BannerState
//   class TodayTasksState
//   class ArticleListState
//   private class ProcessedRecommendData
@Suppress("MemberVisibilityCanBePrivate", "PropertyName", "SameParameterValue")
class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {
    private val userCase: ReadUseCase = ReadUseCase()

    private lateinit var _userInfoState: MutableStateFlow<UserInfoState>
    private lateinit var _articleListState: MutableStateFlow<ArticleListState>
    private lateinit var _homeDataState: MutableStateFlow<HomeDataState>
    /**
     * Built on first access, so _homeDataState must be initialised before anything reads
     * homeDataState.
     */
    val homeDataState: StateFlow<HomeDataState> by lazy {
        _homeDataState.asStateFlow()
    }
    private lateinit var _todayTaskState: MutableStateFlow<TodayTasksState>
    private lateinit var _readProgressState: MutableStateFlow<ReadProgressModel?>
    private lateinit var _bannerState: MutableStateFlow<BannerState>

    private fun updateArticleListState(
        articleList: AirticleListBean,
        type: Int?,
        page: Int,
        isRefresh: Boolean,
        processedData: ProcessedRecommendData,
        hasMore: Boolean
    ) {
        val currentState = _articleListState.value

        // Maps are copied so the previous state's maps are never mutated in place.
        val newLikedListByType = currentState.likedListByType.toMutableMap()
        // A refresh or page 1 replaces this type's list. Later pages append to it. Keys are the
        // nullable type, so null is its own bucket.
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
        // Counts the liked items already shown, so later display starts after the first chunk.
        newLikedDisplayIndex[type] = processedData.firstChunk.size

        val newDislikedDisplayIndex = currentState.dislikedDisplayIndexByType.toMutableMap()
        // Reset to 0 on every call, including later pages.
        newDislikedDisplayIndex[type] = 0

        val newHasMoreData = currentState.hasMoreDataByType.toMutableMap()
        newHasMoreData[type] = hasMore

        val newCurrentPage = currentState.currentPageByType.toMutableMap()
        newCurrentPage[type] = page

        // Later pages append only each page's first chunk, not the full processed list.
        val newRecommendList = if (isRefresh || page == 1) {
            processedData.firstChunk
        } else {
            (currentState.recommendList.orEmpty() + processedData.firstChunk)
        }

        _articleListState.update { state ->
            state.copy(
                articleList = articleList,
                recommendList = newRecommendList,
                currentClickType = type,
                likedListByType = newLikedListByType,
                dislikedListByType = newDislikedListByType,
                likedDisplayIndexByType = newLikedDisplayIndex,
                dislikedDisplayIndexByType = newDislikedDisplayIndex,
                hasMoreDataByType = newHasMoreData,
                currentPageByType = newCurrentPage
            )
        }

        _userInfoState.update { state ->
            state.copy(userInfo = articleList.userInfo)
        }
    }

    private fun handleFirstPageLogic(articleList: AirticleListBean) {
        // Runs first so isLoading is cleared before any dialog is queued.
        handleTestPageDisplay(articleList)

        // Reasons are fetched only while none are held, so repeated first pages don't refetch
        // them.
        if (_articleListState.value.disLikeReason == null) {
            getDisLikeReasonList()
        }

        handleDialogDisplay(articleList)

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
                val processedList = if (type == 4 && recommendList.size > 30) {
                    // dropLast keeps the first 30 in server order, e.g. 45 items drop the last 15.
                    recommendList.dropLast(recommendList.size - 30)
                } else {
                    recommendList
                }

                // Every recommendation is marked isLike = 0 before disliked items are appended.
                processedList.onEach { it.isLike = 0 }.let(likedList::addAll)

                // Disliked items are only appended when recommends is non-empty. They go after
                // every recommendation, flagged isLike = 1.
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

                // First is the first 9 items, second is the full list. With 9 or fewer items both
                // are the same list instance.
                return Pair(firstChunk, likedList)
            }
        }
        return Pair(emptyList(), emptyList())
    }

    private fun handleTestPageDisplay(articleList: AirticleListBean) {
        val shouldShowTestPage = when {
            // The test page is hidden only for these two exact progress pairs. Any other
            // combination shows it.
            articleList.progress == 1000 && articleList.allProgress == 1000 -> false
            articleList.progress == 1000 && articleList.allProgress == 2000 -> false
            else -> true
        }

        _homeDataState.update { it.copy(showTestPage = shouldShowTestPage, isLoading = false) }
    }

    private fun handleDialogDisplay(articleList: AirticleListBean) {
        val ipVideoBean = homeDataState.value.ipVideoBean
        val times = QDApplication.getContext()
            .getSharedPreferences("设置版本", Context.MODE_PRIVATE)
        val isSchoolRestTime = times.getBoolean("isSchoolRestTime", false)
        // A missing key yields "", which never matches "homeSchool" and falls through to
        // getParentClassInfo.
        val isVersionType = times.getString("isVersionType", "")!!

        when {
            articleList.restTime > 0 -> {
                _bannerState.update {
                    it.copy(
                        showFreeBanner = false
                    )
                }

                // A pending IP video dialog takes precedence over alert, review and find-word
                // dialogs.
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
        // At most one dialog is queued, checked in this priority order.
        when {
            articleList.alertVideo > 0 -> {
                addDialogEvent(DialogType.AlertVideoDialog(articleList.alertVideo))
            }

            shouldShowReviewDialog(articleList) -> {
                addDialogEvent(DialogType.FindWordDialog(2, articleList.reviewwordcount))
            }

            shouldShowFindWordDialog(articleList) -> {
                addDialogEvent(DialogType.FindWordDialog(0, 0))
            }
        }
    }

    private fun shouldShowReviewDialog(articleList: AirticleListBean): Boolean {
        // Treated as true when the flag was never stored.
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
        val isFindWord = SPManager.isNeedFindWord(QDApplication.getContext())
        Log.d("===dev===", "readTestNum=$readTestNum,isNeedFindWord=$isFindWord")
        return readTestNum > 0 && isFindWord
    }

    fun getTodayReadTaskList() {
        request {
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
            userCase.getUserHistory(20)
                .onSuccess { resultData ->
                    _todayTaskState.update { state ->
                        state.copy(
                            recentReadList = resultData?.toList()?.take(7)?.filterNotNull()
                        )
                    }
                }
                .onFailure { error ->
                    tipsNetError(error.message)
                }
        }
    }

    fun getReadProcess() {
        // The flag is consumed before the request, even if the request fails. It is shared with
        // getReadProcessV2, so only the first of these calls sends true.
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
                        // A null result clears any previously held progress.
                        _readProgressState.value = null
                    } else {
                        // A missing change status counts as 0.
                        val status = resultData.readProgressChangeStatus?.status ?: 0
                        // With a non-zero status the state is left unchanged and the model goes to
                        // the dialog. applyReadProgress can set it afterwards.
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

    fun getReadProgressState_2() {
        request {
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

}
