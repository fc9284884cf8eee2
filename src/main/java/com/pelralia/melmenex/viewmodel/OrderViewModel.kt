/*
 * Holds the state for a screen with an orders tab and a coupons tab, as read-only StateFlows
 * backed by private mutable flows. getOrderInfo and getCouponInfo run OrderUseCase inside request.
 * On success they replace the matching list state, and on failure they empty it and show a network
 * error tip. Each completed load raises refreshCount, so the new state differs from the old one
 * even when the list is unchanged. selectTab switches the current tab and loads that tab's data
 * only if its list is still empty.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OrderViewModel : BaseViewModel() {

    private val orderUseCase = OrderUseCase()

    // 状态流
    private val _selectedTab = MutableStateFlow(OrderTab.ORDERS)
    val selectedTab: StateFlow<OrderTab> = _selectedTab.asStateFlow()

    private val _orderListState = MutableStateFlow(OrderListState())
    val orderListState: StateFlow<OrderListState> = _orderListState.asStateFlow()

    private val _couponListState = MutableStateFlow(CouponListState())
    val couponListState: StateFlow<CouponListState> = _couponListState.asStateFlow()

    /**
     * 更新订单列表
     */
    fun getOrderInfo() {
        // refreshCount is read before the request starts, so the stored value is this snapshot
        // plus one; two overlapping loads that both start at 3 would each write 4.
        val refreshCount = _orderListState.value.refreshCount
        request({
            // 使用 UseCase 获取数据
            val result = orderUseCase.fetchOrderInfo()

            // A Result is either a success or a failure, so exactly one of the two updates below
            // runs.
            if (result.isSuccess) {
                val orderList = result.getOrNull()
                _orderListState.update { currentState ->
                    currentState.copy(
                        orderList = orderList ?: emptyList(),
                        isOrderListLoadSuccess = true,
                        refreshCount = refreshCount + 1
                    )
                }
            }

            // 处理异常
            val exception = result.exceptionOrNull()
            if (exception != null) {
                _orderListState.update { currentState ->
                    currentState.copy(
                        orderList = emptyList(),
                        isOrderListLoadSuccess = false,
                        refreshCount = refreshCount + 1
                    )
                }
                tipsNetError(exception.message)
            }
        })
    }

    /**
     * 更新优惠券列表
     */
    fun getCouponInfo(page: Int = 1) {
        val refreshCount = _couponListState.value.refreshCount
        request({
            // 使用 UseCase 获取数据
            val result = orderUseCase.fetchCouponInfo(page)

            if (result.isSuccess) {
                val coupon = result.getOrNull()
                // More data is assumed only when a full page of 10 comes back, for example 10
                // items gives true and 7 gives false; this 10 has to stay equal to the default
                // pageSize in fetchCouponInfo.
                val couponList = coupon?.list ?: listOf()

                // The list is replaced by this page rather than added to earlier pages, and
                // couponPage records which page it holds.
                _couponListState.update { currentState ->
                    currentState.copy(
                        couponList = couponList,
                        isCouponListLoadSuccess = true,
                        couponPage = page,
                        isCouponListHasMoreData = couponList.size == 10,
                        refreshCount = refreshCount + 1
                    )
                }
            }

            // 处理异常
            val exception = result.exceptionOrNull()
            if (exception != null) {
                // A failure also clears isCouponListHasMoreData, so after a failed load the state
                // no longer reports further pages.
                _couponListState.update { currentState ->
                    currentState.copy(
                        couponList = emptyList(),
                        isCouponListLoadSuccess = false,
                        isCouponListHasMoreData = false,
                        couponPage = page,
                        refreshCount = refreshCount + 1
                    )
                }
                tipsNetError(exception.message)
            }
        })
    }

    /**
     * 选择标签页
     */
    fun selectTab(tab: OrderTab) {
        // Selecting the tab that is already selected does nothing, including no reload.
        if (_selectedTab.value != tab) {
            _selectedTab.update { tab }
            // 切换标签时自动加载数据
            when (tab) {
                OrderTab.ORDERS -> {
                    // Data is loaded only while the list is empty, so a failed load, which empties
                    // the list, is tried again the next time this tab is chosen, while a list that
                    // loaded is kept.
                    if (_orderListState.value.orderList.isEmpty()) {
                        getOrderInfo()
                    }
                }

                OrderTab.COUPONS -> {
                    if (_couponListState.value.couponList.isEmpty()) {
                        // With no argument this loads page 1.
                        getCouponInfo()
                    }
                }
            }
        }
    }

}
