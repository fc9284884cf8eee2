package com.pelralia.melmenex.viewmodel

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {

    companion object

    private val userCase=ReadUseCase()

    val dogDialogLiveData=UnPeekLiveData<DialogType.NewDogDialog>()

    private val _userInfoState = MutableStateFlow(UserInfoState())

    private val _articleListState = MutableStateFlow(ArticleListState())


    fun getSchoolInfo(){
        request(
            onBlock = {
                val res=userCase.getSchoolInfo()
                if (res.isSuccess){
                    val info=res.getOrNull()
                    // copy keeps the other user info fields. A successful null result sets
                    // schoolInfo to null.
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
        // A new check runs only when no dialog value exists or the current one has type 0.
        if(dogDialogLiveData.value==null||dogDialogLiveData.value!!.type==0){
            request(
                onBlock = {
                    val res=userCase.hdCheckPopup(afterRead)
                    if(res.isSuccess){
                        val content=res.getOrNull()
                        Log.d("显示对话框", "checkHdDialog: $content")
                        // A result of "0", or any value not listed, posts nothing and leaves the
                        // current dialog value unchanged.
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
        request(onBlock = {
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
        request(
            onBlock = {
                // 1. 调用接口
                val res = userCase.getLogin118GiftInfo()
                if (res.isSuccess) {
                    // A dialog event is sent only when both the body and its content are non-null.
                    // Failures show no tip.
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
        val currentState = _articleListState.value
        // A null type is its own key in these maps, separate from every numbered tag.
        val likedList = currentState.likedListByType[type] ?: emptyList()
        val dislikedList = currentState.dislikedListByType[type] ?: emptyList()

        // If this tag already has cached lists, they are cleared before the load path is chosen.
        if (likedList.isNotEmpty() || dislikedList.isNotEmpty()) {
            clearCurrentTagCachedData(type,false)
        }

        // 非刷新加载后续页时，先检查分片缓存的数据
        if (!isRefresh && page > 1) {
            // This check reads currentState, the snapshot taken before the clear above.
            val cachedLikedList = currentState.likedListByType[type] ?: emptyList()
            val cachedDislikedList = currentState.dislikedListByType[type] ?: emptyList()
            if (cachedLikedList.isNotEmpty() || cachedDislikedList.isNotEmpty()) {
                // 直接使用缓存进行分片处理
                runCatching {
                    // handleChunkedData launches on Dispatchers.IO and returns at once.
                    // runCatching covers only the launch, not failures inside the coroutine.
                    handleChunkedData(type, page)
                }
                // Returning here skips both the loading dialog and the server request.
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
            onBlock = {
                val result = userCase.switchRecommendTag(type, page)
                if (result.isSuccess) {
                    val articleList = result.getOrNull()

                    if (articleList != null) {
                        // A null body still dismisses the loading dialog but leaves the list state
                        // untouched.
                        processArticleListData(articleList, type, page, isRefresh)
                    }

                    // 隐藏等待框
                    dismissLoadingDialog()
                }

                result.exceptionOrNull()?.let {
                    // 隐藏等待框
                    dismissLoadingDialog()
                    // On failure the loading dialog is closed and the list state is kept as it
                    // was.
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
        val currentState = _articleListState.value

        // 处理服务器返回的推荐列表和不喜欢列表
        val recommendList = articleList.recommends ?: emptyList()
        val dislikeList = articleList.userDisLike ?: emptyList()
        
        // 处理推荐数据（合并服务器数据和不喜欢列表）
        val processedRecommendData = processServerRecommendData(recommendList, dislikeList, type)

        // 计算是否还有更多数据
        val hasMore = processedRecommendData.likedList.size > 30 ||
                processedRecommendData.dislikedList.isNotEmpty() ||
                recommendList.isNotEmpty()

        // 更新UI状态
        updateArticleListState(articleList, type, pageNum, isRefresh, processedRecommendData, hasMore)

        // 首次加载数据
        if (pageNum == 1) {
            // First-page handling runs for page 1 whether or not the load was a refresh.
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

        if (recommendList.isNotEmpty()) {
            // Only tag 4 trims the server list to 30 items here. Other tags keep every item, and
            // the display is cut to 30 further down.
            val processedList = if (type == 4 && recommendList.size > 30) {
                recommendList.take(30)
            } else {
                recommendList
            }

            processedList.forEach {
                // The flag is written onto the item objects themselves before sorting, so the same
                // objects carry it in the cached lists.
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
        val sortedLikedList = sortedDataList
        // The full sorted list becomes the liked cache and only its first 30 items are shown. For
        // example, 75 items show 0–29 now, and later pages slice 30–59 and then 60–74 from the
        // cache.
        val sortedDisplayList = sortedDataList.take(30)

        return ProcessedRecommendData(
            likedList = sortedLikedList,
            dislikedList = processedDislikeList,
            dataList = sortedDisplayList
        )
    }

    /**
     * 处理分片缓存数据，优先显示喜欢列表的数据
     */
    private fun handleChunkedData(type: Int?, pageNum: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentState = _articleListState.value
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
                val endIndex = minOf(likedCurrentIndex + 30, likedList.size)
                // Pages are 30-item slices taken from the stored index, not computed from the page
                // number. For example, index 30 of 75 gives subList(30, 60) and stores 60 as the
                // new index.
                newDataList = likedList.subList(likedCurrentIndex, endIndex)
                newLikedIndex = endIndex
                // Disliked items are shown after all liked ones, so any disliked item means
                // another page exists even when the liked slice ends here.
                hasMore = endIndex < likedList.size || dislikedList.isNotEmpty()
            } else if (dislikedCurrentIndex < dislikedList.size) {
                // 喜欢列表的数据已显示完毕，再显示不喜欢列表的数据
                val endIndex = minOf(dislikedCurrentIndex + 30, dislikedList.size)
                newDataList = dislikedList.subList(dislikedCurrentIndex, endIndex)
                newDislikedIndex = endIndex
                hasMore = endIndex < dislikedList.size
            } else {
                // 所有数据都已经显示完毕，只更新是否还有更多数据
                hasMore = false
                _articleListState.update { state ->
                    state.copy(
                        hasMoreDataByType = state.hasMoreDataByType.toMutableMap().apply {
                            put(type, hasMore)
                        }
                    )
                }
                return@launch
            }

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
                    currentTag = type,
                    likedDisplayIndexByType = likedDisplayIndexMap,
                    dislikedDisplayIndexByType = dislikedDisplayIndexMap,
                    hasMoreDataByType = hasMoreDataMap,
                    currentPageByType = currentPageMap
                )
            }
        }
    }
}
