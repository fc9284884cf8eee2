package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.bean.ReadLabelInfo
import com.pelralia.melmenex.dialog.DialogItem
import com.pelralia.melmenex.dialog.DialogQueueManager
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {

    // ==================== StateFlow 状态管理 ====================

    private val userCase = ReadUseCase()
    private val dialogManager = DialogQueueManager.getInstance()

    // 文章列表状态
    private val _articleListState = MutableStateFlow(ArticleListState())

    // 对话框状态
    private val _dialogState = MutableStateFlow(DialogState())

    private val _readLabelInfo: MutableStateFlow<ReadLabelInfo?> = MutableStateFlow(null)

    private val _articleStatusUpdateEvent = UnPeekLiveData<ArticleStatusUpdateEvent>()

    fun postReadProgressState() {
        request { userCase.postReadProgressState() }
    }

    fun getLabelInfo() {
        // Loads only until a non-null result is stored; a null or failed result leaves the value
        // null, so the next call asks again.
        if (_readLabelInfo.value != null) {
            return
        }
        request {
            userCase.getLabelInfo().onSuccess {
                if (it != null) {
                    _readLabelInfo.value = it
                    // If no label matches defaultLabel, the current selection is left unchanged.
                    it.labelList?.firstOrNull { it2 -> it2.labelValue == it.defaultLabel }?.let { it1 ->
                        getCurrentSelectedLabel().value = it1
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
        // Copies the manager's current values, so this must run after every change to the queue.
        _dialogState.value = _dialogState.value.copy(
            isShowingDialog = dialogManager.isShowingDialog.value,
            dialogQueueSize = dialogManager.getQueueSize()
        )
    }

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
        // Read-only query, so the dialog state is not refreshed.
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
        // The dialog state is not refreshed here because only the once-per-launch records change,
        // not the queue.
        dialogManager.resetOncePerLaunchDialogs()
    }

    fun likeArticle(operateType: Int, disLikeReason: Int, id: Int) {
        request {
            userCase.likeArticle(operateType, disLikeReason, id).onSuccess {
                // 更新本地文章状态和列表
                updateLocalArticleLikeStatus(id, operateType)
                // Any operateType other than 1 shows the "undo dislike" message.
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

    private val articleStatusUpdateEvent: UnPeekLiveData<ArticleStatusUpdateEvent> = _articleStatusUpdateEvent

    /**
     * 获取文章状态更新LiveData
     */
    fun getArticleStatusUpdateEvent(): UnPeekLiveData<ArticleStatusUpdateEvent> {
        return articleStatusUpdateEvent
    }

    /**
     * 更新本地文章点赞/不喜欢状态并重新排列列表
     */
    private fun updateLocalArticleLikeStatus(articleId: Int, operateType: Int) {
        Log.d("ReadViewModel", "更新本地文章状态: articleId=$articleId, operateType=$operateType")

        // Runs on the IO dispatcher, so the UI is notified with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // A single snapshot of the state; every list and map below is read from this copy.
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
                    recommendList = recommendList.filter { article ->
                        if (article.id == articleId) {
                            article.isLike = 1
                            targetArticle = article
                            // A type with no entry counts as index 0, so the disliked article is
                            // removed from the recommend list unless that type's disliked list is
                            // already showing.
                            val currentDisplayIndex = currentState.dislikedDisplayIndexByType[currentType] ?: 0
                            currentDisplayIndex > 0 // 如果显示了不喜欢列表则保留，否则移除
                        } else {
                            true
                        }
                    }.toMutableList()
                }

                2 -> { // 取消不喜欢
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
                    1 -> dislikedList.add(updatedArticle) // 添加到不喜欢列表
                    2 -> {
                        likedList.add(updatedArticle) // 添加到喜欢列表
                        // 对喜欢列表排序
                        if (likedList.size > 1) {
                            // Ascending by id, e.g. ids 7, 3, 5 become 3, 5, 7.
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
        // sortedBy is stable, so isLike 0 articles come first and disliked ones (1) move to the
        // end in their original order, e.g. [A(1), B(0), C(0)] becomes [B, C, A].
        return articles.sortedBy { it.isLike }
    }

    /**
     * 清理所有缓存数据
     */
    fun clearAllCachedData() {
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
        // With update = false the call does nothing.
        if (update) {
            val currentState = _articleListState.value
            val updatedLikedListByType = currentState.likedListByType.toMutableMap()
            val updatedDislikedListByType = currentState.dislikedListByType.toMutableMap()
            val updatedLikedDisplayIndexByType = currentState.likedDisplayIndexByType.toMutableMap()
            val updatedDislikedDisplayIndexByType =
                currentState.dislikedDisplayIndexByType.toMutableMap()
            val updatedHasMoreDataByType = currentState.hasMoreDataByType.toMutableMap()
            val updatedCurrentPageByType = currentState.currentPageByType.toMutableMap()

            // A null type removes only an entry stored under the null key.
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
}
