/*
 * Holds a user's award lists and last shipping address as observable flows, loaded through the
 * lazily created MyAwardCase repository. getMyAwardList fetches every award in one call and splits
 * it by the state string into a pending ("0") and a received ("1") StateFlow. summitUserAddress
 * first moves the chosen prize from pending to received locally, then submits the address,
 * reporting Loading, Success or Error on a SharedFlow. The local move only works if the pending
 * list already holds that prizeId, so getMyAwardList must have filled it before any submission.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.ApiResponse
import com.pelralia.melmenex.bean.AwardPending
import com.pelralia.melmenex.bean.LastUserAddress
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class MyAwardViewModel : BaseViewModel(){
    /**
     * Created on first access, so merely constructing the view model makes no repository.
     */
    private val repository by lazy { MyAwardCase() }

    /**
     * Every update assigns a new list object, and the two flows are written one after another, so
     * a collector can briefly see a new pending list beside an old received list.
     */
    private val _pendingAwardList = MutableStateFlow<List<AwardPending>>(emptyList())
    val pendingAwardList: StateFlow<List<AwardPending>> = _pendingAwardList.asStateFlow()

    private val _receivedAwardList = MutableStateFlow<List<AwardPending>>(emptyList())
    val receivedAwardList: StateFlow<List<AwardPending>> = _receivedAwardList.asStateFlow()

    /**
     * Observers see this default LastUserAddress until getLastUserAddress completes.
     */
    private val _lastUserAddress = MutableStateFlow(LastUserAddress())
    val lastUserAddress: StateFlow<LastUserAddress> = _lastUserAddress.asStateFlow()

    /**
     * Declared with no replay, so a status emitted while nothing is collecting is lost rather than
     * delivered later.
     */
    private val _summitUserAddress = MutableSharedFlow<Resource<ApiResponse>>()
    val summitUserAddress: SharedFlow<Resource<ApiResponse>> = _summitUserAddress.asSharedFlow()

    /**
     * 测试模式开关 - 如果需要获取真实接口数据，请将此设置为false
     */
    private val isTestMode = false // 设置为false来使用真实接口

    /**
     * 获取我的奖励列表 - 一次性获取所有奖励并区分状态
     * state = 0: 待领取，state = 1: 已领取
     */
    fun getMyAwardList() {
        request {
            if (isTestMode) {
                // 使用虚拟数据进行测试
                setTestAwardData()
            } else {
                // 调用真实接口获取所有奖励数据
                val allAwardsResult = repository.getBaseInfo()

                // A failed result and an empty award list take the same branch below and both
                // clear the lists.
                val allAwards = allAwardsResult.getOrNull()
                if (!allAwards.isNullOrEmpty()) {
                    // 根据state字段区分待领取和已领取奖励
                    val pendingAwards = allAwards.filter { it.state == "0" }
                    // An award whose state is neither "0" nor "1" lands in neither list; for
                    // states 0, 0, 1, 1, 2 this gives pending 2, received 2, total 5.
                    val receivedAwards = allAwards.filter { it.state == "1" }

                    // 更新UI状态
                    _pendingAwardList.value = pendingAwards
                    _receivedAwardList.value = receivedAwards

                    println("Filtered - Pending: ${pendingAwards.size}, Received: ${receivedAwards.size}, Total: ${allAwards.size}")
                } else {
                    // 获取失败，显示空列表
                    _pendingAwardList.value = emptyList()
                    _receivedAwardList.value = emptyList()
                    println("No awards data found")
                }
            }
        }
    }

    /**
     * 设置测试用的虚拟奖励数据
     */
    private fun setTestAwardData() {
        // 虚拟待领取奖品数据
        val testPendingAwards = listOf(
            AwardPending(
                id = 1,
                userId = 888,
                activityId = 2001,
                prizeId = 1001,
                title = "15天中文阅读卡",
                prizeImg = "https://example.com/reading_card_cn.png",
                state = "0", // 0: 待领取, 1: 已领取
                prizeState = 1,
                expectedReceiveTime = "2024-01-15",
                date = "2024-01-10",
                setNoReserveTime = null,
                condition = 1,
                type = 2,
                source = 1
            ),
            AwardPending(
                id = 2,
                userId = 888,
                activityId = 2001,
                prizeId = 1002,
                title = "15天英文阅读卡",
                prizeImg = "https://example.com/reading_card_eng.png",
                state = "0", // 待领取
                prizeState = 1,
                expectedReceiveTime = "2024-01-20",
                date = "2024-01-10",
                setNoReserveTime = null,
                condition = 1,
                type = 2,
                source = 1
            ),
            AwardPending(
                id = 3,
                userId = 888,
                activityId = 2001,
                prizeId = 1003,
                title = "精美文具套装",
                prizeImg = "https://example.com/stationery_set.png",
                state = "0", // 待领取
                prizeState = 1,
                expectedReceiveTime = "2024-02-01",
                date = "2024-01-10",
                setNoReserveTime = null,
                condition = 1,
                type = 1,
                source = 1
            )
        )

        // 虚拟已领取奖品数据
        val testReceivedAwards = listOf(
            AwardPending(
                id = 4,
                userId = 888,
                activityId = 2001,
                prizeId = 1004,
                title = "7天体验卡",
                prizeImg = "https://example.com/trial_card.png",
                state = "1", // 已领取
                prizeState = 0,
                expectedReceiveTime = "2024-01-10",
                date = "2024-01-05",
                setNoReserveTime = "2024-01-10T12:00:00",
                condition = 1,
                type = 2,
                source = 1
            )
        )

        // Sets both lists directly with no filtering by state.
        _pendingAwardList.value = testPendingAwards
        _receivedAwardList.value = testReceivedAwards
    }

    /**
     * 获取用户上次填写的地址信息
     */
    fun getLastUserAddress() {
        request {
            val result = repository.getUserLastAddress()
            // A failed or null result resets the flow to a default LastUserAddress, replacing any
            // address loaded earlier.
            result.getOrNull()?.let {
                _lastUserAddress.value = it
            } ?: run {
                // 如果没有地址信息，设置为空的LastUserAddress
                _lastUserAddress.value = LastUserAddress()
            }
        }
    }

    /**
     * 提交用户地址信息，先在本地乐观更新奖品状态再提交到服务器
     */
    fun summitUserAddress(account: String, phone: String, address: String, prizeId: Int, activityId: Int
    ,source: Int,projectType: Int) {
        // The order is fixed: Loading is emitted, then the list is changed locally, and only then
        // is the server called.
        request {
            // 显示加载状态
            _summitUserAddress.emit(Resource.Loading())

            // 立即执行乐观更新：将奖品从待领取移动到已领取
            val updateSuccess = performOptimisticUpdate(prizeId)
            // When the prize is missing from pending, the lists are left unchanged and the server
            // is never called.
            if (!updateSuccess) {
                _summitUserAddress.emit(Resource.Error("奖品信息异常，请刷新后重试"))
                return@request
            }

            // 然后提交到服务器
            val result = repository.summitUserLastAddress(account, phone, address, prizeId, activityId, source, projectType)

            // Success emits a fresh, empty ApiResponse rather than any server payload. On failure,
            // the local move is not undone here; it only goes away when getMyAwardList replaces
            // both lists, and if that fetch returns nothing both lists are cleared.
            result.fold(
                onSuccess = {
                    // 同步成功，发送成功状态
                    _summitUserAddress.emit(Resource.Success(ApiResponse()))
                },
                onFailure = { throwable ->
                    // 重新获取最新列表
                    getMyAwardList()
                    // 发送错误信息给UI
                    _summitUserAddress.emit(Resource.Error(throwable.message ?: "提交失败，请稍后重试"))
                }
            )
        }
    }

    /**
     * 执行乐观更新：将奖品从待领取列表移动到已领取列表
     */
    private fun performOptimisticUpdate(prizeId: Int): Boolean {
        // Works on copies so the flows are given new list objects and the current values are never
        // changed in place.
        val currentPending = _pendingAwardList.value.toMutableList()
        val currentReceived = _receivedAwardList.value.toMutableList()

        // 在待领取列表中找到对应的奖品
        val targetIndex = currentPending.indexOfFirst { it.prizeId == prizeId }
        if (targetIndex == -1) {
            println("Optimistic update failed: Prize $prizeId not found in pending list")
            return false
        }

        // 获取要移动的奖品
        val awardToMove = currentPending[targetIndex]

        // 从待领取列表移除
        currentPending.removeAt(targetIndex)

        // 更新状态为已领取并添加到已领取列表
        val updatedAward = awardToMove.copy(state = "1")
        // Inserted at index 0, so the newest claimed prize appears first, ahead of the server's
        // order.
        currentReceived.add(0, updatedAward) // 添加到已领取列表开头

        // 更新UI状态
        _pendingAwardList.value = currentPending
        _receivedAwardList.value = currentReceived

        println("Optimistic update: moved prize $prizeId from pending to received")
        return true
    }

    /**
     * 手动更新奖励列表
     */
    fun updateAwardLists(pending: List<AwardPending>, received: List<AwardPending>) {
        // Both lists are taken as given; nothing checks that their items' state values match the
        // list they are placed in.
        _pendingAwardList.value = pending
        _receivedAwardList.value = received
    }
}
