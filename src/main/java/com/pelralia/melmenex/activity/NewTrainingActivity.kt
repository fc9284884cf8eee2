/*
 * Shows the training-camp landing page: images set by LandingPageDetailBean, a feedback carousel,
 * an auto-scrolling list of recent buyers, an FAQ list and three buy buttons. Data flows one way.
 * The view model publishes page detail, pay requests, pay result data and retention text as
 * observables, and the observers here bind views, hand the request to the WeChat API or open
 * dialogs. Each buy button calls createOrder, and onResume reads the payment outcome back from
 * shared preferences and turns it into a result dialog through the view model. A back press first
 * asks the view model for retention text and leaves only once hasShownRetentionDialog is set, and
 * each finish call posts an exit event on LiveEventBus.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lorrarex.lib_wenchang.utils.singleClick
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.UserFeedbackBannerAdapter
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.FAQItem
import com.pelralia.melmenex.bean.LandingPageDetailBean
import com.pelralia.melmenex.bean.PayBean
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.bean.RecentPurchase
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityNewTrainingMarketBinding
import com.pelralia.melmenex.dialog.NewPayAddTeacherDialog
import com.pelralia.melmenex.dialog.Vip118DialogUtils
import com.pelralia.melmenex.event.TrainingMarket118ExitEvent
import com.pelralia.melmenex.utils.BDPushHelper
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.NewTrainingMarketViewModel

/**
 * 训练营落地页（118页）
 */
class NewTrainingActivity :
    SqBindActivity<ActivityNewTrainingMarketBinding, NewTrainingMarketViewModel>() {

    /**
     * newIntent writes these extra keys and onCreate reads them back. CACHE_KEY_TOP_IMAGE_URL is
     * the SPUtil key for the last top image that loaded successfully.
     */
    companion object {
        const val CACHE_KEY_TOP_IMAGE_URL = "cache_key_top_new_training_image_url"
        const val EXTRA_IS_STORY = "isStory"
        const val EXTRA_SOURCE_PAGE = "sourcePage"
        const val EXTRA_READ_PARCELABLE = "readParcelable"

        /**
         * If readParcelable is given and carries a sourcePage, onCreate uses that value instead of
         * the sourcePage argument. If its sourcePage is null, the argument is kept.
         */
        fun newIntent(
            context: Context,
            isStory: Boolean = false,
            sourcePage: String = "",
            readParcelable: ReadParcelable? = null
        ): Intent {
            return Intent(context, NewTrainingActivity::class.java).apply {
                putExtra(EXTRA_IS_STORY, isStory)
                putExtra(EXTRA_SOURCE_PAGE, sourcePage)
                putExtra(EXTRA_READ_PARCELABLE, readParcelable)
            }
        }
    }

    /**
     * When retention is done, handleBackPressed opens StoryIndexActivity if this is true and calls
     * finish otherwise.
     */
    private var isStory: Boolean = false
    private var sourcePage: String = ""
    private var readParcelable: ReadParcelable? = null
    /**
     * onCreate creates this and only the payRequestData observer uses it. The safe call there
     * skips sending while it is null.
     */
    private var api: IWXAPI? = null

    /** 最近购买列表自动滚动 */
    private var buyersAdapter: BindingAdapter? = null
    /**
     * The handler runs on the main looper, so the runnable may touch the RecyclerView.
     * autoScrollRunnable holds the one scheduled runnable so that stopBuyersAutoScroll can remove
     * it.
     */
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null

    /** FAQ 列表适配器 */
    private var faqAdapter: BindingAdapter? = null

    /** 用户反馈轮播适配器 */
    private var feedbackBannerAdapter: UserFeedbackBannerAdapter? = null

    /** 是否已经弹出过挽留弹窗 */
    private var hasShownRetentionDialog: Boolean = false

    override fun getLayoutId() = R.layout.activity_new_training_market

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        api = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID")

        // The extras are read before the two tracking calls, so both events carry the final
        // sourcePage, including a value taken from readParcelable.
        isStory = intent.getBooleanExtra(EXTRA_IS_STORY, false)
        sourcePage = intent.getStringExtra(EXTRA_SOURCE_PAGE) ?: ""
        readParcelable = intent.getParcelableExtra(EXTRA_READ_PARCELABLE)
        if (readParcelable != null) {
            sourcePage = readParcelable?.sourcePage ?: sourcePage
        }

        MobConstants.pushWithSourcePage(
            this,
            "118buypage_show",
            sourcePage
        )

        // 落地页打点
        MobConstants.NaturalFlow118.trackLandingPage(
            this,
            eventType = "1",
            fromBanner = sourcePage
        )

        initView()
    }

    private fun initView() {
        // Shows the top image that bindPageDetail cached on an earlier successful load before the
        // page detail arrives. The identity callback leaves the request unchanged. A null value
        // means nothing has been cached, so the layout's own drawable stays.
        val bgUrl = SPUtil.getStringValue(this, null, CACHE_KEY_TOP_IMAGE_URL, null)
        if (bgUrl != null) {
            loadImage(bgUrl, mBinding.ivImage1) { it }
        }
        setupFeedbackBanner()
        setupBuyersList()
        setupFaqList()
    }

    override fun initData() {
        // Setting lifecycleOwner lets the LiveData-bound expressions in the layout update while
        // this activity is active.
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this

        mBinding.btnBack.setOnClickListener {
            handleBackPressed()
        }
        // All three buy buttons share this listener. It logs the click with sourcePage and asks
        // the view model for an order, whose pay request comes back through payRequestData.
        val buyClickListener = View.OnClickListener {
            MobConstants.pushWithSourcePage(this, "118buypage_buybtn_click", sourcePage)
            mViewModel.createOrder()
        }
        mBinding.ivBuyBtn1.singleClick { buyClickListener.onClick(it) }
        mBinding.ivBuyBtn2.singleClick { buyClickListener.onClick(it) }
        mBinding.ivBuyBtn3.singleClick { buyClickListener.onClick(it) }
    }

    private fun setupFeedbackBanner() {
        feedbackBannerAdapter = UserFeedbackBannerAdapter(this)
        mBinding.bannerFeedback.apply {
            setAdapter(feedbackBannerAdapter!!)
            registerLifecycleObserver(lifecycle)
            setIndicatorVisibility(View.GONE)
            setUserInputEnabled(false)
            setAutoPlay(true)
            setInterval(4000)
            setCanLoop(true)
            // On a 1080 px wide screen, each side reveals 216 px of the neighbouring cards and
            // pages sit 54 px apart. User swiping is off, so only autoplay moves the banner, every
            // 4000 ms and looping.
            val screenWidth = resources.displayMetrics.widthPixels.toDouble()
            val revealWidth = (screenWidth * 0.2).toInt()
            val marginMiddle = (screenWidth * 0.05).toInt()
            setRevealWidth(revealWidth, revealWidth)
            setPageMargin(marginMiddle)
            create()
        }
    }

    private fun setupBuyersList() {
        // Binds only the nickname of each RecentPurchase. bindPageDetail sets the models later and
        // starts the auto-scroll at the same time.
        buyersAdapter = mBinding.rvBuyers.linear().setup {
            addType<RecentPurchase>(R.layout.item_buyer_record)
            onBind {
                val item = getModel<RecentPurchase>()
                findView<com.google.android.material.textview.MaterialTextView>(R.id.tvName)
                    .text = item.nickName
            }
        }
        // While a gesture moves inside the list, the parent is told not to intercept, so the
        // enclosing scrolling view doesn't take the drag. On down, up and cancel, interception is
        // allowed again. Returning false leaves every event to the RecyclerView's normal handling.
        mBinding.rvBuyers.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                rv.parent.requestDisallowInterceptTouchEvent(
                    when (e.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> false
                        else -> true
                    }
                )
                return false
            }
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
            override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) = Unit
        })
    }

    private fun startBuyersAutoScroll() {
        // Stopping first keeps at most one runnable queued, because both onResume and
        // bindPageDetail call this. If the layout manager is not a LinearLayoutManager, nothing is
        // scheduled.
        stopBuyersAutoScroll()
        val rv = mBinding.rvBuyers
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        // 关闭嵌套滚动和条目预取
        rv.isNestedScrollingEnabled = false
        layoutManager.isItemPrefetchEnabled = false
        autoScrollRunnable = object : Runnable {
            override fun run() {
                // With zero or one item, the runnable returns without reposting itself. Scrolling
                // then stays stopped until startBuyersAutoScroll runs again, for example on the
                // next onResume.
                val itemCount = buyersAdapter?.itemCount ?: 0
                if (itemCount <= 0) return

                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                if (itemCount <= 1) return

                // 平滑滚动到下一个条目
                val smoothScroller = object : LinearSmoothScroller(rv.context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }.apply {
                    // SNAP_TO_START aligns the target row to the top, so each tick moves one row.
                    // With rows 0 to 2 visible, the target is 1 and row 1 ends up at the top.
                    targetPosition = first + 1
                }
                layoutManager.startSmoothScroll(smoothScroller)

                // 根据最后可见位置决定是否循环
                if (last >= itemCount - 1) {
                    rv.scrollToPosition(0)
                }

                // Reposts every 3000 ms. The first run is also delayed by 3000 ms, so the list
                // stands still for the first three seconds after each start.
                autoScrollHandler.postDelayed(this, 3000)
            }
        }
        autoScrollHandler.postDelayed(autoScrollRunnable!!, 3000)
    }

    private fun stopBuyersAutoScroll() {
        // Removing by the stored reference cancels the pending run. Clearing the field lets the
        // next start build a fresh runnable.
        autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
        autoScrollRunnable = null
    }

    private fun setupFaqList() {
        // The transparent drawable makes the divider show only as a gap between FAQ items.
        mBinding.rvFaq.divider {
            setDivider(12, true)
            setDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        faqAdapter = mBinding.rvFaq.linear().setup {
            addType<FAQItem>(R.layout.item_faq)
            onBind {
                val model = getModel<FAQItem>()
                findView<QMUIAlphaTextView>(R.id.tvQuestion).text = model.question
                findView<QMUIAlphaTextView>(R.id.tvAnswer).text = model.answer
            }
        }
    }

    override fun initObserver() {
        mViewModel.goodsInfo.observe(this) { }

        // The request is handed to the WeChat API. goodType 1, stored in the "支付套餐" preferences,
        // is what checkPaymentStatus reads back on return.
        mViewModel.payRequestData.observe(this) { request ->
            if (request != null) {
                api?.sendReq(request)
                SPManager.setRefresh(this, true)
                SPUtil.putInt(this, "支付套餐", "goodType", 1)
            }
        }

        mViewModel.payDialogData.observe(this) { payBean ->
            if (payBean != null) {
                showPayResultDialog(payBean)
            }
        }

        mViewModel.errorMessage.observe(this) { errorMsg ->
            if (errorMsg != null) {
                // Uses the application context and shows the message for 2000 ms.
                CustomToast.showToast(QDApplication.getContext(), errorMsg, 2000)
            }
        }

        mViewModel.pageDetail.observe(this) { detail ->
            detail ?: return@observe
            bindPageDetail(detail)
        }

        // Completes the back flow started in handleBackPressed. A null value is ignored and
        // non-empty text opens the retention dialog. Empty text marks retention as done and closes
        // the page, and that finish posts the exit event.
        mViewModel.retentionDialogText.observe(this) { text ->
            text ?: return@observe
            if (text.isNotEmpty()) {
                showRetentionDialog(text)
            } else {
                // 没有可展示的挽留数据，直接结束页面
                hasShownRetentionDialog = true
                finish()
            }
        }
    }

    /**
     * Every section and field is optional. A null leaves the matching views as they were, so a
     * partial detail updates only what it carries.
     */
    private fun bindPageDetail(detail: LandingPageDetailBean) {
        // 顶部区域
        detail.topSection?.let { top ->
            top.image?.let { url ->
                loadImage(url, mBinding.ivImage1) { builder ->
                    builder.listener(object : RequestListener<Drawable> {
                        // The URL is cached only after Glide delivers the image. Returning false
                        // in both callbacks lets Glide still put the image or error into the view.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            SPUtil.setStringValue(this@NewTrainingActivity, null, CACHE_KEY_TOP_IMAGE_URL, url)
                            return false
                        }
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean = false
                    })
                }
            }
            top.buttonImage?.let { loadImage(it, mBinding.ivBuyBtn1) }
            top.text?.let { mBinding.tvBuyText1.text = it }
        }

        // 中间大图（原图），第二购买区
        detail.middleImage?.let { loadOriginalImage(it, mBinding.ivImage2) }
        detail.secondBuySection?.let { section ->
            section.image?.let { loadImage(it, mBinding.ivImage3) }
            section.buttonImage?.let { loadImage(it, mBinding.ivBuyBtn2) }
            section.text?.let { mBinding.tvBuyText2.text = it }
        }

        // 第三张插图（原图）
        detail.thirdSectionImage?.let { loadOriginalImage(it, mBinding.ivImage4) }

        // 用户反馈轮播
        detail.progressShowcase?.let { showcase ->
            showcase.titleImage?.let { loadImage(it, mBinding.ivFeedbackTitle) }
            showcase.itemList?.let { list ->
                mBinding.bannerFeedback.refreshData(list)
            }
        }

        // 其他人都在买
        detail.everyoneIsBuyingSection?.let { buying ->
            buying.headerImage?.let { loadImage(it, mBinding.ivBuyersBack) }
            // Only the number is coloured red. A count of 25 gives "今日已有25人购买", and indexOf finds
            // "25" at 4, so the span covers 4 to 6. The prefix holds no digits, so the first match
            // is the count.
            buying.todayPurchaseCount?.let { count ->
                val prefix = "今日已有"
                val suffix = "人购买"
                val text = "$prefix$count$suffix"
                val builder = android.text.SpannableStringBuilder(text)
                val startIndex = text.indexOf("$count")
                if (startIndex >= 0) {
                    builder.setSpan(
                        android.text.style.ForegroundColorSpan(Color.RED),
                        startIndex,
                        startIndex + "$count".length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                mBinding.tvTodayPurchaseCount.text = builder
            }
            // The adapter gets the list before the scroll starts, because the runnable reads
            // buyersAdapter.itemCount on each tick.
            buying.recentPurchaseList?.let { list ->
                buyersAdapter?.models = list
                startBuyersAutoScroll()
            }
            buying.bottomImage?.let { loadImage(it, mBinding.ivBuyersBottom) }
        }

        // FAQ 区
        detail.faqList?.let { list ->
            faqAdapter?.models = list
        }

        // 底部购买区
        detail.bottomBuySection?.let { section ->
            section.buttonImage?.let { loadImage(it, mBinding.ivBuyBtn3) }
            section.text?.let { mBinding.tvBuyText3.text = it }
        }

        // 页面最底部大图
        detail.bottomImage?.let { loadImage(it, mBinding.ivBottom) }
    }

    override fun onResume() {
        super.onResume()
        // Payment finishes outside this activity, so its outcome is checked each time the page
        // returns to the foreground. startBuyersAutoScroll resumes the loop that onPause stopped.
        checkPaymentStatus()
        startBuyersAutoScroll()
    }

    /**
     * Reads the "支付状态" preferences. isPayBack "true" with type 0 counts as success, and any other
     * type as failure. If the keys are missing, they default to "false" and -3, and nothing
     * happens. Success also marks retention as done, so a later back press skips the dialog. Both
     * paths report to BDPushHelper and load dialog data, which returns through payDialogData to
     * showPayResultDialog.
     */
    private fun checkPaymentStatus() {
        val prefs = QDApplication.getContext().getSharedPreferences("支付状态", MODE_PRIVATE)
        val payBack = prefs.getString("isPayBack", "false")
        val type = prefs.getInt("type", -3)
        val goodType = SPUtil.getInt(this, "支付套餐", "goodType", 0)
        if (payBack == "true") {
            if (type == 0) {
                hasShownRetentionDialog = true
                MobConstants.pushWithSourcePage(this, "118buypage_buy_success", sourcePage)
                BDPushHelper.consumeCachedPurchaseAndReport(true)
                loadPayDialogData("success", goodType)
            } else {
                BDPushHelper.consumeCachedPurchaseAndReport(false)
                loadPayDialogData("error", goodType)
            }
        }
    }

    private fun loadPayDialogData(type: String, goodType: Int) {
        mViewModel.loadPayDialogData(type, goodType)
    }

    override fun onPause() {
        super.onPause()
        // Stops the 3000 ms loop while the page is not in front. onResume starts it again.
        stopBuyersAutoScroll()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBuyersAutoScroll()
    }

    /**
     * Uses the view's current drawable as the placeholder and skips animation, so a replaced image
     * keeps showing the old one until the new one arrives. builderCallback may add options, such
     * as the listener in bindPageDetail, and returns the builder to load. No load starts once the
     * activity is finishing or destroyed.
     */
    private fun loadImage(
        url: String,
        imageView: android.widget.ImageView,
        builderCallback: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null
    ) {
        if (isFinishing || isDestroyed) return
        val defaultReq = imageView.drawable
        var requestBuilder = Glide.with(this)
            .load(url)
            .dontAnimate()
            .placeholder(defaultReq)
        if (builderCallback != null) {
            requestBuilder = builderCallback(requestBuilder)
        }
        requestBuilder.into(imageView)
    }

    /**
     * Works like loadImage, but Target.SIZE_ORIGINAL makes Glide decode the image at its own size
     * rather than the view's. The middle and third large images use it.
     */
    private fun loadOriginalImage(
        url: String,
        imageView: android.widget.ImageView,
        builderCallback: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null
    ) {
        if (isFinishing || isDestroyed) return
        val defaultReq = imageView.drawable
        var requestBuilder = Glide.with(this)
            .load(url)
            .override(Target.SIZE_ORIGINAL)
            .dontAnimate()
            .placeholder(defaultReq)
        if (builderCallback != null) {
            requestBuilder = builderCallback(requestBuilder)
        }
        requestBuilder.into(imageView)
    }

    /**
     * No dialog is shown once the activity is finishing or destroyed. Save and add-teacher call
     * the dialog's own methods and leave it open. Only close dismisses it.
     */
    private fun showPayResultDialog(payBean: PayBean) {
        if (isFinishing || isDestroyed) return
        val dialog = NewPayAddTeacherDialog(this, payBean)
        dialog.clickListener = (object : NewPayAddTeacherDialog.ClickListener {
            override fun onSaveImageClick() = dialog.saveImage()

            override fun onAddTeacherClick() = dialog.addTeacher()

            override fun onCloseClick() = onClick()

            fun onClick() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * System back goes through the same retention flow as btnBack. super is not called, so back
     * leaves the page only through the branches of handleBackPressed.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * While hasShownRetentionDialog is false, a press only requests retention text. The page
     * leaves on a later press, once a retention button, empty retention text or a successful
     * payment has set the flag. In the story branch, CLEAR_TOP with SINGLE_TOP brings an existing
     * StoryIndexActivity forward and clears the activities above it, and this method does not call
     * finish itself.
     */
    private fun handleBackPressed() {
        // 如果还没有弹出过挽留弹窗，先请求挽留数据
        if (!hasShownRetentionDialog) {
            mViewModel.loadRetentionDialogData()
        } else {
            // 已经弹出过挽留弹窗，根据 isStory 标记跳转到对应页面
            if (isStory) {
                val intent = Intent(this, StoryIndexActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("like", "")
                startActivity(intent)
            } else {
                finish()
            }
        }
    }

    /**
     * 显示挽留弹窗
     */
    private fun showRetentionDialog(richText: String) {
        // The tracking code is "1" when the dialog shows, and "2" or "3" from its two callbacks.
        // Either callback sets the flag, so the next back press leaves the page.
        MobConstants.NaturalFlow118.trackRetentionPage(this, "1")
        Vip118DialogUtils.show118RetainedDialog(
            this,
            richText,
            {
                MobConstants.NaturalFlow118.trackRetentionPage(this, "2")
                hasShownRetentionDialog = true
            },
            {
                MobConstants.NaturalFlow118.trackRetentionPage(this, "3")
                hasShownRetentionDialog = true
            }
        )
    }

    /**
     * Runs on every finish call, whichever path leads here, so each call posts one event after
     * super.finish().
     */
    override fun finish() {
        super.finish()
        // 发出退出训练营落地页的事件
        LiveEventBus.get(TrainingMarket118ExitEvent::class.java).post(TrainingMarket118ExitEvent())
    }
}
