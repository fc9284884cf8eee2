package com.pelralia.melmenex.main

import androidx.lifecycle.lifecycleScope
import com.pelralia.melmenex.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NewReadFragment : BaseFragment() {

    private fun initObserver() {
        // ==================== 非弹窗逻辑 ====================

        // 登录状态变化监听（点击头像登录时）
        homeViewModel.userInfoLiveData.observe(this) { userInfo ->
            onUserInfoChanged(userInfo)
        }

        // 语音朗读事件监听
        homeViewModel.readEventLiveData.observe(this) { event ->
            onReadEvent(event)
        }

        // 云朵朗读信息监听
        readViewModel.yydLiveData.observe(this) { cloudReadInfo ->
            onYydLoaded(cloudReadInfo)
        }

        // ==================== StateFlow 收集 ====================

        // 用户信息状态
        lifecycleScope.launchWhenStarted {
            // Collection pauses while the fragment is below STARTED and picks up again on return.
            // collectLatest cancels a block still running when a newer state arrives.
            readViewModel.userInfoState.collectLatest { state ->
                when (state) {
                    is UserInfoState.Loading -> {
                        // 用户信息加载中
                    }
                    is UserInfoState.Success -> {
                        binding.userInfo = state.data
                        // 同步到 BaseViewModel
                        if (hasBaseViewModel()) {
                            // The binding always gets the new user info, but the base view model
                            // is synced only when one is present.
                            baseViewModel.setUserInfoBean(state.data)
                        }
                    }
                    is UserInfoState.Error -> {
                        showToast(state.message)
                    }
                }
            }
        }

        // 首页数据状态
        lifecycleScope.launchWhenStarted {
            readViewModel.homeDataState.collectLatest { state ->
                when (state) {
                    is HomeDataState.Loading -> {
                        // 首页数据加载中
                    }
                    is HomeDataState.Content -> {
                        // 首页数据已在 ReadViewModel 中更新
                    }
                    is HomeDataState.Error -> {
                        showToast(state.message)
                        // This retry runs in its own coroutine, so a later state does not cancel
                        // it. Every Error emission schedules one more initData call 3000 ms later.
                        lifecycleScope.launch {
                            delay(3000)
                            initData()
                        }
                    }
                }
            }
        }

        // 文章列表状态
        lifecycleScope.launchWhenResumed {
            // This collector, and the ones below that use launchWhenResumed, pause as soon as the
            // fragment leaves RESUMED. States that arrive while it is paused are not handled until
            // it resumes.
            readViewModel.articleListState.collectLatest { state ->
                when (state) {
                    is ArticleListState.Loading -> {
                        // 文章列表加载中
                    }
                    is ArticleListState.Content -> {
                        // A new holder is built only when no pull-to-refresh is in progress. A
                        // refresh keeps the existing holder and just clears the flag.
                        if (!isRefreshing) {
                            // 首次加载，更新 ViewHolder
                            holder = NewReadUiModel(homeViewModel, readViewModel, state.articles)
                            binding.holder = holder
                            // 设置观察者
                            holder?.let { h ->
                                AssistObservable.observer(h)
                            }
                        } else {
                            // 下拉刷新完成
                            isRefreshing = false
                        }
                    }
                    is ArticleListState.Error -> {
                        showToast("网络异常，请稍后再试")
                        // Clearing isRefreshing here means the next Content state builds and
                        // registers a fresh holder instead of being treated as a refresh
                        // finishing.
                        file = null
                        isRefreshing = false
                    }
                }
            }
        }

        // 今日任务状态
        lifecycleScope.launchWhenResumed {
            readViewModel.todayTaskState.collectLatest { state ->
                when (state) {
                    is TodayTaskState.Loading -> {
                        // 加载中
                    }
                    is TodayTaskState.Content -> {
                        // 更新今日任务 UI
                        holder?.let { h ->
                            h.readCompleted = state.taskCount.readCompleted
                            h.listenCompleted = state.taskCount.listenCompleted
                            h.writeCompleted = state.taskCount.writeCompleted
                            h.recordCompleted = state.taskCount.recordCompleted
                            h.artSum = state.taskCount.artCnt
                            h.artNumFx = state.taskCount.artNumFx
                            h.artCompleted = state.taskCount.artCompleted
                            h.artHasFx = state.taskCount.artHasFx
                            // 更新小狗状态：读了第一篇即解锁
                            val dogStatus = if (state.taskCount.artCompleted) 1 else 0
                            dogState.set(dogStatus)
                        }
                    }
                    is TodayTaskState.Error -> {
                        showToast(state.message)
                        lifecycleScope.launch {
                            delay(3000)
                            initData()
                        }
                    }
                }
            }
        }

        // 阅读进度状态
        lifecycleScope.launchWhenResumed {
            readViewModel.readProgressState.collectLatest { state ->
                when (state) {
                    is ReadProgressState.Loading -> {
                        // 加载中
                    }
                    is ReadProgressState.Content -> {
                        // 更新阅读进度 UI
                        holder?.let { h ->
                            h.newArtLxRecord = state.progress.newArtLxRecord
                            h.sumCnt = state.progress.totalCount
                            h.sumJd = state.progress.totalProgress
                            h.joinReadLevel = state.progress.joinReadLevel
                            h.level = state.progress.level
                        }
                        // 设置选中目录
                        readViewModel.getSelectedCatalog(
                            userInfoBean.courseTopId
                        )
                    }
                    is ReadProgressState.Error -> {
                        // 不影响其他模块
                    }
                }
            }
        }

        // 云朵朗读状态
        lifecycleScope.launchWhenResumed {
            readViewModel.cloudReadState.collectLatest { state ->
                when (state) {
                    is CloudReadState.Loading -> {
                        // 加载中
                    }
                    is CloudReadState.Content -> {
                        // 更新云朵朗读 UI
                        holder?.let { h ->
                            h.totalTime = state.totalTime
                            h.yydVip = state.yydVip
                        }
                    }
                    is CloudReadState.Error -> {
                        // 不影响其他模块
                    }
                }
            }
        }

        // 文章状态更新事件
        readViewModel.articleStatusUpdateEvent.observe(this) { event ->
            onArticleStatusUpdated(event)
        }

        // ==================== 弹窗状态订阅 ====================

        // 弹窗状态收集
        lifecycleScope.launchWhenResumed {
            readViewModel.dialogState.collectLatest { state ->
                when (state) {
                    is DialogState.Idle -> {
                        // 空闲状态，不需要处理
                    }
                    is DialogState.Active -> {
                        // 弹窗激活时，隐藏最右侧标签
                        val isHideLastLabel = state.type == DialogType.READ_MONTH ||
                                              state.type == DialogType.READ_TERM
                        holder?.let {
                            it.isHideLastLabel.set(isHideLastLabel)
                        }
                    }
                    is DialogState.PendingUserAction -> {
                        // 等待用户操作，恢复右侧标签显示
                        holder?.let {
                            // Label visibility is restored whenever the dialog is waiting for the
                            // user, whatever its type.
                            it.isHideLastLabel.set(false)
                        }
                    }
                }
            }
        }

        // ==================== 其他 StateFlow 收集 ====================

        // 入口更新状态
        lifecycleScope.launchWhenResumed {
            readViewModel.entryState.collectLatest { state ->
                when (state) {
                    is EntryState.Content -> {
                        binding.entry = state.entry
                    }
                    else -> {
                        // Loading/Error 状态不影响其他模块
                    }
                }
            }
        }

        // 轮播图状态
        lifecycleScope.launchWhenStarted {
            readViewModel.bannerState.collectLatest { state ->
                when (state) {
                    is BannerState.Content -> {
                        // 轮播图已在 ReadViewModel 中更新
                    }
                    else -> {
                        // Loading/Error 状态不影响其他模块
                    }
                }
            }
        }

        // 弹窗事件流收集（事件式，一次性触发，不改变状态）
        lifecycleScope.launchWhenResumed {
            readViewModel.dialogEventFlow.collectLatest { event ->
                // 显示弹窗
                showDialog(
                    event.dialogType,
                    readLabelInfo = event.readLabelInfo
                )
                // 刷新 UI 状态
                holder?.refreshStates()
            }
        }

        // 当前选中标签状态收集
        lifecycleScope.launchWhenResumed {
            readViewModel.currentSelectedLabel.collectLatest { labels ->
                // 选中标签由 holder 管理
            }
        }

        // 阅读标签信息状态收集
        lifecycleScope.launchWhenResumed {
            readViewModel.readLabelInfo.collectLatest { labelInfo ->
                // 阅读标签信息由 holder 管理
            }
        }

        // 小狗弹窗 LiveData
        readViewModel.dogDialogLiveData.observe(this) { newDogDialog ->
            onDogDialogRequested(newDogDialog)
        }
    }

}
