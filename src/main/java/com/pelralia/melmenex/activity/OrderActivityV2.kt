/*
 * Shows an orders tab and a coupons tab, each a PageRefreshLayout wrapping a BRV list, and
 * switches between them. The view model owns the data: initData sets up listeners and adapters,
 * requests orders and may pick the starting tab from the launching intent. initObserver collects
 * three view-model flows while the activity is resumed. The selected-tab flow restyles the headers
 * and swaps the visible container. The order flow replaces the whole order list, and the coupon
 * flow adds pages through the layout's paging index.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import cn.drarolix.util.YUtils
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.CouponInfo
import com.pelralia.melmenex.bean.OrderV2
import com.pelralia.melmenex.databinding.ActivityOrderBinding
import com.pelralia.melmenex.databinding.ItemCouponBinding
import com.pelralia.melmenex.databinding.ItemOrderBinding
import com.pelralia.melmenex.viewmodel.OrderTab
import com.pelralia.melmenex.viewmodel.OrderViewModel
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.collectLatest

/**
 * 订单页面 V2 版本
 * 使用 drake/BRV 实现列表
 */
class OrderActivityV2 : SqBindActivity<ActivityOrderBinding, OrderViewModel>() {

    override fun getLayoutId() = R.layout.activity_order

    private var preSelectTab: Int = 0
    /**
     * Set once in initData and compared with each order's start and expiry times, so a row's
     * reading status reflects when the screen opened, not the live clock.
     */
    private var currentTime: Long = 0

    override fun initData() {
        currentTime = System.currentTimeMillis()
        // A missing intent or extra gives 0, which keeps the view model's default tab.
        preSelectTab = intent?.getIntExtra("preSelectTab", 0) ?: 0

        setupListeners()
        setupRecyclerViews()

        // 加载数据
        mViewModel.getOrderInfo()

        // 设置初始选中的 Tab
        if (preSelectTab != 0) {
            // Only non-zero values switch tabs: 1 selects coupons, and any other non-zero value,
            // for example 2, selects orders.
            if (preSelectTab == 1) {
                mViewModel.selectTab(OrderTab.COUPONS)
            } else {
                mViewModel.selectTab(OrderTab.ORDERS)
            }
        }
    }

    override fun initObserver() {
        // 观察选中 Tab 状态
        lifecycleScope.launchWhenResumed {
            // collectLatest drops an unfinished update when a newer tab arrives, and
            // launchWhenResumed pauses collection while the activity is not resumed.
            mViewModel.selectedTab.collectLatest { tab ->
                updateTabs(tab)
            }
        }

        // 观察订单列表状态
        lifecycleScope.launchWhenResumed {
            mViewModel.orderListState.collectLatest { state ->
                if (state.isOrderListLoadSuccess == true) {
                    // Orders are not paged, so each success replaces every row with the new list.
                    mBinding.rvOrder.models = state.orderList
                    if (mBinding.rvOrder.models.isNullOrEmpty()) {
                        mBinding.prlOrder.showEmpty()
                    } else {
                        mBinding.prlOrder.showContent()
                    }
                } else if (state.isOrderListLoadSuccess == false) {
                    // A failed load shows the error page only when nothing is displayed yet; rows
                    // already on screen stay visible.
                    if (mBinding.rvOrder.models.isNullOrEmpty()) {
                        mBinding.prlOrder.showError()
                    } else {
                        mBinding.prlOrder.showContent()
                    }
                }
            }
        }

        // 观察优惠券列表状态
        lifecycleScope.launchWhenResumed {
            mViewModel.couponListState.collectLatest { state ->
                if (state.isCouponListLoadSuccess == true) {
                    // Resetting the index to the layout's start index makes the following addData
                    // treat this result as a fresh first page, replacing old rows instead of
                    // appending to them.
                    if (state.couponPage == 1) {
                        mBinding.prlCoupon.index = PageRefreshLayout.startIndex
                    }
                    // The lambda's result tells the layout whether more pages exist, which decides
                    // whether load-more stays enabled.
                    mBinding.prlCoupon.addData(state.couponList) {
                        state.isCouponListHasMoreData
                    }

                    // The warning text appears only while at least one coupon is shown, after the
                    // empty or error pages are decided.
                    if (mBinding.rvCoupon.models.isNullOrEmpty()) {
                        mBinding.tvWarningCoupon.visibility = View.GONE
                        mBinding.prlCoupon.showEmpty()
                    } else {
                        mBinding.tvWarningCoupon.visibility = View.VISIBLE
                        mBinding.prlCoupon.showContent()
                    }
                } else if (state.isCouponListLoadSuccess == false) {
                    if (mBinding.rvCoupon.models.isNullOrEmpty()) {
                        mBinding.tvWarningCoupon.visibility = View.GONE
                        mBinding.prlCoupon.showError()
                    } else {
                        mBinding.tvWarningCoupon.visibility = View.VISIBLE
                        mBinding.prlCoupon.showContent()
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        // 返回按钮
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        // Tab 点击
        mBinding.tvOrder.setOnClickListener {
            mViewModel.selectTab(OrderTab.ORDERS)
        }

        mBinding.tvCoupon.setOnClickListener {
            mViewModel.selectTab(OrderTab.COUPONS)
        }

        // 发票列表按钮
        mBinding.tvInvoice.setOnClickListener {
            startActivity(Intent(this, InvoiceListActivity::class.java))
        }
    }

    private fun setupRecyclerViews() {
        // 订单列表
        mBinding.prlOrder.onRefresh {
            // Pull-to-refresh re-requests the whole order list.
            mViewModel.getOrderInfo()
        }

        mBinding.rvOrder.linear().divider {
            // A 20 dp divider, with the second argument marking the width as dp, that is also
            // drawn at the list's edges.
            setDivider(20, true)
            setIncludeVisible(true)
        }.setup {
            addType<OrderV2>(R.layout.item_order)

            onBind {
                val binding = getBinding<ItemOrderBinding>()
                val strategy = getModel<OrderV2>()

                val orderTv = binding.numTv
                val nameTv = binding.nameTv
                val dateTv = binding.dateTv
                val orderStatusTv = binding.orderStatusTv
                val moneyTv = binding.moneyTv
                val expiredTv = binding.expiredTv
                val studyTv = binding.studyTv

                orderTv.text = strategy.userOrderNo
                nameTv.text = strategy.goodsTitle
                dateTv.text = strategy.buyTime
                // Whether buyTime is empty decides both the purchase status text and the reading
                // label.
                val buyTime = strategy.buyTime

                orderStatusTv.text = if (!TextUtils.isEmpty(buyTime)) "购买成功" else "购买失败"

                // Both date strings are parsed with this pattern, and the results are compared
                // with currentTime below.
                val beginTime = YUtils.strDateTolong(strategy.startTime, "yyyy-MM-dd HH:mm:ss")
                val lastTime = YUtils.strDateTolong(strategy.expireTime, "yyyy-MM-dd HH:mm:ss")

                // Checks run in order: unpaid first, then not yet started, then expired, else
                // active. For example, a paid order valid from 10:00 to 12:00 and opened at 11:00
                // falls through to the last branch.
                if (TextUtils.isEmpty(buyTime)) {
                    studyTv.text = "未支付"
                    studyTv.setTextColor(Color.parseColor("#CCCCCC"))
                } else if (currentTime < beginTime) {
                    studyTv.text = "待阅读"
                    studyTv.setTextColor(Color.parseColor("#FF7448"))
                } else if (currentTime > lastTime) {
                    studyTv.text = "已过期"
                    studyTv.setTextColor(Color.parseColor("#CCCCCC"))
                } else {
                    studyTv.text = "阅读中"
                    studyTv.setTextColor(Color.parseColor("#008AF9"))
                }

                expiredTv.text = "有效期：" + YUtils.switchYMdHms2YpMpd(strategy.startTime) + "-" + YUtils.switchYMdHms2YpMpd(strategy.expireTime)

                // Currency codes "2" to "7" pick a currency suffix, and any other value, including
                // null, falls back to 元.
                when (strategy.payCurrency) {
                    "2" -> moneyTv.text = strategy.orderAmount.toString() + "美元"
                    "3" -> moneyTv.text = strategy.orderAmount.toString() + "加元"
                    "4" -> moneyTv.text = strategy.orderAmount.toString() + "英镑"
                    "5" -> moneyTv.text = strategy.orderAmount.toString() + "欧元"
                    "6" -> moneyTv.text = strategy.orderAmount.toString() + "新西兰元"
                    "7" -> moneyTv.text = strategy.orderAmount.toString() + "澳元"
                    else -> moneyTv.text = strategy.orderAmount.toString() + "元"
                }
            }
        }

        // 优惠券列表
        mBinding.prlCoupon.onRefresh {
            // Refresh calls getCouponInfo without a page argument, while load-more passes the
            // layout's current index as the page to fetch.
            mViewModel.getCouponInfo()
        }.onLoadMore {
            mViewModel.getCouponInfo(index)
        }

        mBinding.rvCoupon.linear().divider {
            setDivider(20, true)
            setIncludeVisible(true)
        }.setup {
            addType<CouponInfo>(R.layout.item_coupon)

            onBind {
                val binding = getBinding<ItemCouponBinding>()
                val strategy = getModel<CouponInfo>()

                val tvCouponAmount = binding.tvAmountOfMoney
                val tvCouponName2 = binding.tvCouponName2
                val tvTip1 = binding.tvTip1
                val tvUseRange2 = binding.tvUseRange2
                val tvTip2 = binding.tvTip2
                val tvCouponTag = binding.tvCouponTag

                tvCouponAmount.text = strategy.couponAmount.toString()
                tvCouponName2.text = strategy.couName
                // The first tip is built from the coupon's product name and amount.
                tvTip1.text = "1、购买${strategy.productName}即可立减${strategy.couponAmount}元"
                // The range runs from startTime to periodValidity and is reused in both the range
                // view and the second tip.
                val time = YUtils.switchYMdHms2YpMpd(strategy.startTime) + "-" + YUtils.switchYMdHms2YpMpd(strategy.periodValidity)
                tvUseRange2.text = time
                tvTip2.text = "2、使用时间：${time}"

                // State 1 hides the tag, while 2 and 3 show it with their own text and colours.
                // Any other value sets nothing, so a recycled row keeps the tag settings left by
                // its previous binding.
                when (strategy.activeState) {
                    1 -> tvCouponTag.visibility = View.GONE
                    2 -> {
                        tvCouponTag.visibility = View.VISIBLE
                        tvCouponTag.text = "已使用"
                        tvCouponTag.setTextColor(Color.parseColor("#FF78D2A6"))
                        tvCouponTag.setBackgroundColor(Color.parseColor("#4478D2A6"))
                    }
                    3 -> {
                        tvCouponTag.visibility = View.VISIBLE
                        tvCouponTag.text = "已作废"
                        tvCouponTag.setTextColor(Color.parseColor("#FFFFFFFF"))
                        tvCouponTag.setBackgroundColor(Color.parseColor("#FFD0CFCF"))
                    }
                }
            }
        }
    }

    /**
     * The selected header gets blue, 18sp bold text and its indicator, and the other header gets
     * black, 16sp normal text. Only the matching container is made visible: prlOrder for orders,
     * llCoupon for coupons.
     */
    private fun updateTabs(tab: OrderTab) {
        when (tab) {
            OrderTab.ORDERS -> {
                mBinding.tvOrder.setTextColor(Color.parseColor("#FF008AF9"))
                mBinding.tvCoupon.setTextColor(Color.parseColor("#FF000000"))

                mBinding.tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                mBinding.tvCoupon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                mBinding.tvOrder.setTypeface(null, Typeface.BOLD)
                mBinding.tvCoupon.setTypeface(null, Typeface.NORMAL)

                mBinding.vOrder.visibility = View.VISIBLE
                mBinding.vCoupon.visibility = View.GONE

                mBinding.prlOrder.visibility = View.VISIBLE
                mBinding.llCoupon.visibility = View.GONE
            }
            OrderTab.COUPONS -> {
                mBinding.tvOrder.setTextColor(Color.parseColor("#FF000000"))
                mBinding.tvCoupon.setTextColor(Color.parseColor("#FF008AF9"))

                mBinding.tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                mBinding.tvCoupon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

                mBinding.tvOrder.setTypeface(null, Typeface.NORMAL)
                mBinding.tvCoupon.setTypeface(null, Typeface.BOLD)

                mBinding.vOrder.visibility = View.GONE
                mBinding.vCoupon.visibility = View.VISIBLE

                mBinding.prlOrder.visibility = View.GONE
                mBinding.llCoupon.visibility = View.VISIBLE
            }
        }
    }
}
