/*
 * Drives an invite-with-gift campaign screen: on first resume it requests the campaign home page,
 * fills totals, banners and labels from it, and only after that response arrives requests the
 * prize tiers and the scrolling barrage with the returned activity id. Every resume also
 * re-fetches the user's awards and splits them into pending and received lists, which the my-award
 * entry passes to the next screen. Two share paths build a bitmap, either an off-screen poster
 * with a generated QR code or the view of a long-VIP dialog, hand it to WeChat, then log the
 * outcome and report participation. Leaving by the back arrow or the back key first asks the
 * server whether the user has participated; if not, a retention dialog offers to reopen the share
 * sheet. Fields set from the home page response are the state that the click handlers and share
 * code read, so several handlers show a toast or return early until that response has arrived.
 */
package com.pelralia.melmenex.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.lfutils.LUtils

import coil.imageLoader
import coil.request.ImageRequest

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref
import com.kongzue.dialogx.interfaces.OnBindView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.youth.banner.adapter.BannerAdapter
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.weekly.WeeklyShareActivity
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.AwardPending
import com.pelralia.melmenex.bean.BarrageBean
import com.pelralia.melmenex.bean.InviteBannerImage
import com.pelralia.melmenex.bean.PrizeItem
import com.pelralia.melmenex.bean.RulePictureBean
import com.pelralia.melmenex.bean.UserInvitationBean
import com.pelralia.melmenex.databinding.ActivityNewInviteWithGiftBinding
import com.pelralia.melmenex.databinding.ItemInviteGift2Binding
import com.pelralia.melmenex.databinding.ItemInviteWithGiftBannerBinding
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.SQShareToWxUtils
import com.pelralia.melmenex.utils.ZXingUtils
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.view.CustomToast

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Most fields below start empty or null and are filled by network callbacks that run on the main
 * thread, so every handler that reads them must cope with the data not being there yet.
 */
class InviteWithGiftActivity : SqBaseActivity() {

    /**
     * Reading this property for the first time inflates the layout and sets it as the content
     * view, so the first read has to come after super.onCreate; initBanner, called from initView,
     * is that first read.
     */
    private val binding: ActivityNewInviteWithGiftBinding by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.setContentView(this, R.layout.activity_new_invite_with_gift)
    }


    // 存储待发放和已发放奖品数据
    private var pendingAwards: List<AwardPending>? = null
    private var receivedAwards: List<AwardPending>? = null

    /**
     * Stays at 1 until the home page response overwrites it; initPrizeItemData reads it only after
     * that, through the onComplete callback.
     */
    private var activityId = 1
    /**
     * Both rule image fields are filled from the home page response, and the rule button picks one
     * by device type; before that response they are empty strings.
     */
    private var phoneRulePic = ""
    private var ipadRulePic = ""
    /**
     * Starts empty so the banner can be built in onCreate, and is replaced as a whole by the home
     * page response rather than changed in place.
     */
    private var bannerImageUrls: List<String> = emptyList()
    /**
     * Null until the home page response parses; the poster share and the long-VIP dialog both read
     * share URLs and poster images from it.
     */
    var homePageBean: UserInvitationBean? = null
    /**
     * Both must be non-null before the award and invitation record entries can open the history
     * screen.
     */
    private var qrCodeUrl: String? = null
    private var cumulativeAmount: Int? = null
    private var weekShareImg: String? = null
    private var inviteShareImg: String? = null
    /**
     * -1 means the screen was not opened from a push; the share log branches compare it with 0.
     */
    private var pushRecordId: Int = -1
    private var bannerAdapter: InviteBannerAdapter? = null



    companion object {
        private const val TAG = "InviteWithGiftIII"
        const val BUNDLE_SOURCE = "bundle_source"
        const val BUNDLE_PUSH_RECORD_ID = "BUNDLE_PUSH_RECORD_ID"

        /**
         * Leaving out pushRecordId gives -1, the value onCreate also reads when the extra is
         * missing.
         */
        fun startActivity(context: Context, source: String, pushRecordId: Int = -1) {
            context.startActivity(Intent(context, InviteWithGiftActivity::class.java).apply {
                putExtra(BUNDLE_SOURCE, source)
                putExtra(BUNDLE_PUSH_RECORD_ID, pushRecordId)
            })
        }
    }

    /**
     * initView must run before initData because it creates the banner adapter, which the home page
     * response updates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        AnalyticsManager.pushLogReferral(this, 2, "2")
    }

    // 成功参与邀请活动上报
    private fun reportParticipation() {
        // The result is only logged; nothing on screen depends on this call, and a failed request
        // is logged and then ignored.
        val params = hashMapOf("userId" to SPManager.getUid(this), "activityType" to "2")

        ApiService.getInstance(this@InviteWithGiftActivity)
            .getUid("promotion/successParticipateActivities", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    val httpResult = HttpResult(response.body())
                    Log.d(TAG, "successParticipateActivities: ${httpResult.isSuccess}")
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    Log.e(TAG, "上报参与活动失败", t)
                }
            })
    }

    private fun initView() {

        initBanner()

        // A missing extra becomes an empty string, which is then sent as is in the share log and
        // in the participation check.
        val source = intent.getStringExtra(BUNDLE_SOURCE) ?: ""
        pushRecordId = intent.getIntExtra(BUNDLE_PUSH_RECORD_ID, -1)

        // An award list is attached only when it is non-null and non-empty, so the next screen
        // must handle a missing extra as well as a missing list.
        binding.lyMyAward?.singleClick {
            val intent = Intent(this, NewInviteMyAwardActivity::class.java)
            // 传递待发放和已发放的奖品数据
            pendingAwards?.let {
                if (it.isNotEmpty())
                    intent.putParcelableArrayListExtra("pending_awards", ArrayList(it))
            }
            receivedAwards?.let {
                if (it.isNotEmpty())
                    intent.putParcelableArrayListExtra("received_awards", ArrayList(it))
            }
            startActivity(intent)
        }

        // Pads only the left, right and bottom by the system bar insets; the top stays at 0, so
        // the content draws under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val leftN = systemBars.left
            val bottomN = systemBars.bottom
            val rightN = systemBars.right

            v.setPadding(leftN, 0, rightN, bottomN)
            insets
        }

        // Both values come from the home page response; tapping before it arrives, or after a
        // response that lacks them, shows the error toast instead of navigating.
        binding.ivAward.singleClick {
            if (cumulativeAmount == null) {
                CustomToast.showToast(this, "后台数据出错，请稍后再试")
                return@singleClick
            }
            if (qrCodeUrl == null) {
                CustomToast.showToast(this, "后台数据出错，请稍后再试")
                return@singleClick
            }
            // These elvis returns give the compiler a non-null local to pass on, because a mutable
            // class property cannot be smart-cast after the null checks above.
            val amount = cumulativeAmount ?: return@singleClick
            val url = qrCodeUrl ?: return@singleClick
            InviteHistoryActivity.startActivity(this, amount, url)
        }
        // Same checks and the same target screen as the award icon above.
        binding.lyInvitationRcord?.singleClick {
            if (cumulativeAmount == null) {
                CustomToast.showToast(this, "后台数据出错，请稍后再试")
                return@singleClick
            }
            if (qrCodeUrl == null) {
                CustomToast.showToast(this, "后台数据出错，请稍后再试")
                return@singleClick
            }
            val amount = cumulativeAmount ?: return@singleClick
            val url = qrCodeUrl ?: return@singleClick
            InviteHistoryActivity.startActivity(this, amount, url)
        }

        // Does not finish directly; the participation check decides between finishing and showing
        // the retention dialog.
        binding.ivBack.setOnClickListener {
            checkUserParticipationStatus(source)
        }
        binding.ivWeekShare.singleClick {
            WeeklyShareActivity.startActivity(this, "1", "1", "0")
        }
        // Sends a share log with isSuccess "0" before the sheet even opens; the outcome is logged
        // again after the user picks a target and shares.
        binding.ivShareBtn?.singleClick {
            val params: MutableMap<String, String> = HashMap()
            params["userId"] = SPManager.getUid(this)
            params["type"] = "2"
            params["source"] = source
            params["isSuccess"] = "0"
            params["appVersion"] = LUtils.GetVersion(this)
            params["inviteGiftUserType"] = SPManager.getInviteWithGiftUserType(this).toString()
            AnalyticsManager.pushLogWithIdDiff(this, "logs/invWithGifts", params)
            showSimpleBottomSheetGrid(source)
        }


        binding.ivPendant.singleClick {
            showLongVipPosterDialog(source)
        }
        // Before the home page response arrives, the extra passed here is an empty string.
        binding.ivRule.singleClick {
            startActivity(Intent(this, InviteWithGiftRuleActivity::class.java).apply {
                putExtra("rulePic", if (isPad()) ipadRulePic else phoneRulePic)
            })
        }

    }


    /**
     * The adapter is built with the list that exists at this point, which is empty during
     * onCreate; the home page response later replaces its data through updateData.
     */
    private fun initBanner() {
        val binding = binding

        // 创建 Banner 适配器（先使用空列表，后续会被动态更新）
        bannerAdapter = InviteBannerAdapter(bannerImageUrls)

        binding.bannerTop.apply {
            // Not null here, since it was assigned on the line just above.
            setAdapter(bannerAdapter!!)
            //设置Gallery风格轮播效果
            if (isPad()) {
                // The pad and phone layouts use different gallery effect values; only the first
                // two arguments differ between them.
                setBannerGalleryEffect(110, 36, 1.0f)
            } else {
                setBannerGalleryEffect(10, 32, 1.0f)
            }
        }
    }

    private fun initData() {
        // The block runs once the activity is first resumed. showLoading here and again inside
        // initBaseActivityData only sets the white cover to visible twice.
        lifecycleScope.launchWhenResumed {
            showLoading()
            try {
                coroutineScope {
                    // initBaseActivityData only enqueues a request and returns, so coroutineScope
                    // finishes at once; the two follow-up loads run later from the Retrofit
                    // callback, and only when the home page bean parses.
                    initBaseActivityData {
                        initPrizeItemData()
                        loadBarrageData()
                    }
                }
            } catch (e: Exception) {
                // Catches only exceptions thrown while the request is being set up; an exception
                // inside a Retrofit callback never reaches this catch.
                e.printStackTrace()
            }
        }
    }

    private fun loadRulePicture() {
        val apiService = ApiService.getInstance(this)
        apiService.getUid("promotion/ruleDetail", null)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        try {
                            val rulePictureBean = JSON.parseObject(
                                httpResult.resultStr,
                                RulePictureBean::class.java
                            )

                            Log.d("Invite", "phoneRulePic: $phoneRulePic")
                            Log.d("Invite", "ipadRulePic: $ipadRulePic")
                        } catch (e: Exception) {
                            Log.e("Invite", "获取规则背景图失败", e)
                        }
                    }


                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    Log.e("Invite", "获取规则背景图请求失败", t)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            launch {
                // Runs on every resume, so the award lists are refreshed after returning from the
                // award or share screens.
                checkAwards()
            }
        }
    }

    /**
     * 获取奖品
     */
    private fun checkAwards() {
        // The award request sends only the user id and the app version.
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = SPManager.getUid(this)
        params["appVersion"] = LUtils.GetVersion(this)

        val apiService = ApiService.getInstance(this)
        apiService.getUid("promotion/canReceivePrize", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    // Skips the update once the activity is finishing or destroyed, since the
                    // response can arrive after the screen has closed.
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        try {
                            // A null or unparseable result leaves both award lists null or
                            // unchanged; items whose state is neither "0" nor "1" end up in
                            // neither list.
                            val list: List<AwardPending>? = JSON.parseArray(
                                httpResult.resultStr,
                                AwardPending::class.java
                            )

                            // 拆分
                            pendingAwards = list?.filter { it.state == "0" }
                            receivedAwards = list?.filter { it.state == "1" }

                            // 判断待发放奖品是否已到预计发放日期
                            if (!pendingAwards.isNullOrEmpty()) {
                                pendingAwards?.forEach {
                                    if (isDateReached(it.expectedReceiveTime)) {
                                        return
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            Log.e("Invite", "获取奖品失败", e)
                        }
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    Log.e("Invite", "获取奖品网络请求失败", t)
                }
            })
    }

    /**
     * 为视图设置防抖点击并启动呼吸缩放动画
     * @param debounceTime  点击防抖时间（毫秒）
     * @param onClick 点击回调
     */
    fun View.addPulsatingAnimation(
        minScaleRatio: Float = 0.9f,
        maxScaleRatio: Float = 1.1f,
        pulseDuration: Long = 1000L,
        debounceTime: Long = 250L,
        onClick: () -> Unit
    ) {
        // 防抖
        var lastClickTime = 0L
        this.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > debounceTime) {
                lastClickTime = currentTime
                onClick.invoke()
            }
        }

        // 放大缩小
        startAnimation(ScaleAnimation(minScaleRatio, maxScaleRatio, minScaleRatio, maxScaleRatio,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = pulseDuration
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        })
    }

    // 呼吸缩放动画
    private fun setScaleAnimation(view: View) {
        val scaleAnimation = ScaleAnimation(
            0.9f,
            1.1f,
            0.9f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        view.startAnimation(scaleAnimation)
    }

    /**
     * Hides the white cover along with the base loading view, so it is shown only while the first
     * home page load is running.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        binding.whiteBackground.visibility = View.GONE
    }

    override fun showLoading() {
        super.showLoading()
        binding.whiteBackground.visibility = View.VISIBLE
    }

    // 直接调用父类的加载框，不改变白色背景
    private fun parentShowLoading() {
        super.showLoading()
    }

    /**
     * Pairs with parentShowLoading so that the participation check shows a spinner without
     * changing the white cover.
     */
    private fun parentDismissLoading() {
        super.dismissLoading()
    }


    /**
     * Fills the screen from the promotion/homePage response and then calls onComplete with the new
     * activity id. Every path ends in dismissLoading: a null bean, a non-success result, an
     * exception and a failed request.
     */
    private fun initBaseActivityData(onComplete: (activityId: Int) -> Unit) {
        showLoading()
        val source = intent.getStringExtra(BUNDLE_SOURCE) ?: ""
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = SPManager.getUid(this)
        params["accountId"] = SPManager.getAccountid(this)
        params["sid"] = SPManager.getSid(this) ?: ""
        params["entranceType"] = source
        params["appVersion"] = LUtils.GetVersion(this)

        val apiService: ApiService = ApiService.getInstance(this)
        apiService.getUid("promotion/homePage", params).enqueue(object: Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                // Activity 已销毁时不再更新界面
                if (isFinishing || isDestroyed) {
                    return
                }

                val httpResult = HttpResult(response.body())
                if (httpResult.isSuccess) {
                    try {
                        // Parses data as a whole object, unlike the other loaders, which parse
                        // resultStr.
                        homePageBean =
                            JSON.parseObject(httpResult.data.toString(), UserInvitationBean::class.java)

                        homePageBean?.let { bean ->
                            binding.tvTotalRevenue?.text = "${bean.cumulativeAmount}"
                            binding.tvTotalGift?.text = "${bean.prizeNum}"

                            // Stored as strings built from the bean fields; the rule button
                            // chooses between them.
                            phoneRulePic = "${bean.ruleImg}"
                            ipadRulePic = "${bean.ipadRuleImg}"

                            cumulativeAmount = bean.cumulativeAmount
                            qrCodeUrl = bean.qrCode
                            weekShareImg = bean.weekShareImg
                            inviteShareImg = bean.inviteShareImg
                            activityId = bean.activityId

                            // 更新 Banner 图片数据
                            val isPadDevice = isPad()

                            // The banner order is fixed as activity prize, short prize, long
                            // prize; a missing image info is skipped, so the list holds 0 to 3
                            // URLs. For example, if only the short prize info is present, the
                            // banner shows a single page.
                            val newBannerUrls = mutableListOf<String>()
                            selectBannerUrl(bean.bannerInfo?.inviteActivityPrizeBannerImg, isPadDevice)
                                ?.let(newBannerUrls::add)
                            selectBannerUrl(bean.bannerInfo?.inviteShortPrizeBannerImg, isPadDevice)
                                ?.let(newBannerUrls::add)
                            selectBannerUrl(bean.bannerInfo?.inviteLongPrizeBannerImg, isPadDevice)
                                ?.let(newBannerUrls::add)

                            bannerImageUrls = newBannerUrls.toList()
                            // bannerImageUrls is replaced before the adapter is told, so the field
                            // and the adapter hold the same list.
                            bannerAdapter?.updateData(bannerImageUrls)

                            // 动态加载底部 Banner 图片（支持移动端和平板端）
                            val bottomBannerUrl = selectBannerUrl(bean.bannerInfo?.bottomBannerInfo, isPadDevice)
                            // When no bottom banner URL is available, the share button keeps the
                            // image it already has.
                            if (!bottomBannerUrl.isNullOrEmpty()) {
                                Log.i("Invite", "Banner: $bottomBannerUrl ispad $isPadDevice")
                                binding.ivShareBtn?.let { imageView ->
                                    imageView.context.imageLoader.enqueue(
                                        ImageRequest.Builder(imageView.context)
                                            .data(bottomBannerUrl)
                                            .target(imageView)
                                            .build()
                                    )
                                }
                            }

                            // Called before the friend labels and background are set, so both
                            // follow-up requests are already queued when an exception later in
                            // this block jumps to the catch.
                            onComplete(activityId)

                            // The three tiers ask for n, n+1 and n+2 friends; with
                            // needInvitePersonCount = 2 the labels read 2, 3 and 3 or more.
                            binding.tvInviteOneFriend.text = "成功邀请${bean.needInvitePersonCount}位好友"
                            binding.tvInviteTwoFriend.text =
                                "成功邀请${bean.needInvitePersonCount + 1}位好友"
                            binding.tvInviteThreeFriend.text =
                                "成功邀请${bean.needInvitePersonCount + 2}位及以上好友"


                            // Uses the same isPad check as the banners to pick the phone or the
                            // pad background.
                            Glide.with(this@InviteWithGiftActivity)
                                .load(if (!isPad()) bean.phoneImg else bean.ipadImg)
                                .into(binding.inviteBackground)

                            // Reached only when the bean is non-null; the elvis after the block
                            // handles a null bean, because this call returns Unit and the elvis
                            // therefore fires only on null.
                            dismissLoading()
                        } ?: dismissLoading()
                    } catch (e: Exception) {
                        Log.e("Invite", e.toString())
                        dismissLoading()
                        e.printStackTrace()
                    }
                } else {
                    // A non-success result leaves every field at its previous value.
                    dismissLoading()
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                dismissLoading()
            }

        })
    }

    /**
     * 初始化奖品图标数据
     */
    private fun initPrizeItemData() {
        // Sends the activity id from the home page, sorts the prize tiers by prizeId and fills the
        // three fixed slots in that order. A list with fewer than three entries throws on the
        // missing index; the catch below then logs it, the slots already filled stay as they are,
        // and the progress bar is not updated.
        val activityId = activityId.toString()
        val params = mapOf(
            "activityId" to activityId,
            "userId" to SPManager.getUid(this)
        )

        val apiService: ApiService = ApiService.getInstance(this)
        apiService.getUid("promotion/activityPrize", params).enqueue(object: Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                // 组件销毁了，不执行后续操作
                if (isFinishing || isDestroyed) return

                val httpResult = HttpResult(response.body())
                if (httpResult.isSuccess) {
                    try {
                        // 已解锁的最高奖品档位
                        var highestPrize = 0

                        val rvNumberGiftItems = httpResult.resultStr
                        val prizeList = JSON.parseArray(
                            rvNumberGiftItems,
                            PrizeItem::class.java
                        )

                        // 按照prize_id从小到大排序
                        if (prizeList.size > 1) {
                            // Sorting is in place and ascending, so slot 1 always shows the
                            // smallest prizeId returned.
                            prizeList.sortBy { it.prizeId }
                        }

                        // Only the first three tiers are shown; any further entries are ignored.
                        for (index in 0 until 3) {
                            val item = prizeList[index]

                            // The progress node turns red only when the tier is both unlocked and
                            // has state 1; any other combination gets the white node.
                            val resId: Int = if (item.isUnlock == 1 && item.state == 1) {
                                R.drawable.ic_new_invite_condition_normal_red
                            } else {
                                R.drawable.ic_new_invite_condition_normal_white
                            }

                            when (index) {
                                0 -> {
                                    Glide.with(this@InviteWithGiftActivity)
                                        .load(item.prizeImg)
                                        .into(binding.ivRewardItem1)
                                    binding.tvRewardItem1.text = item.title
                                    // The lock shows only when isUnlock is exactly 0, and the
                                    // tvMen view only when state is exactly 0; any other value
                                    // hides them.
                                    binding.lock1.visibility =
                                        if (item.isUnlock == 0) View.VISIBLE else View.GONE
                                    binding.tvMen1.visibility =
                                        if (item.state == 0) View.VISIBLE else View.GONE
                                    if (item.isUnlock == 1) {
                                        // maxOf keeps the highest unlocked slot number, so
                                        // highestPrize does not depend on lower slots. For
                                        // example, slots 1 and 3 unlocked with slot 2 locked gives
                                        // 3.
                                        highestPrize = maxOf(highestPrize, 1)
                                    }

                                    binding.ivProgressNode1.setImageResource(resId)
                                }

                                1 -> {
                                    Glide.with(this@InviteWithGiftActivity)
                                        .load(item.prizeImg)
                                        .into(binding.ivRewardItem2)
                                    binding.tvRewardItem2.text = item.title
                                    binding.lock2.visibility =
                                        if (item.isUnlock == 0) View.VISIBLE else View.GONE
                                    binding.tvMen2.visibility =
                                        if (item.state == 0) View.VISIBLE else View.GONE
                                    if (item.isUnlock == 1) {
                                        highestPrize = maxOf(highestPrize, 2)
                                    }

                                    binding.ivProgressNode2.setImageResource(resId)
                                }

                                2 -> {
                                    Glide.with(this@InviteWithGiftActivity)
                                        .load(item.prizeImg)
                                        .into(binding.ivRewardItem3)
                                    binding.tvRewardItem3.text = item.title
                                    binding.lock3.visibility =
                                        if (item.isUnlock == 0) View.VISIBLE else View.GONE
                                    binding.tvMen3.visibility =
                                        if (item.state == 0) View.VISIBLE else View.GONE
                                    if (item.isUnlock == 1) {
                                        highestPrize = maxOf(highestPrize, 3)
                                    }

                                    binding.ivProgressNode3.setImageResource(resId)
                                }
                            }
                        }

                        // Receives 0 to 3, the number of the highest unlocked slot.
                        updateProgressBar(highestPrize)

                    } catch (e: Exception) {
                        Log.e("Invite", e.toString())
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
            }
        })
    }

    /**
     * 通用的 Banner URL 选择逻辑：
     * 1) 根据设备类型优先选择对应的图片字段
     * 2) 如果第一选择为空，则回退到另一个字段
     */
    private fun selectBannerUrl(imgInfo: InviteBannerImage?, isPadDevice: Boolean): String? {
        // Prefers the field for the current device and falls back to the other one when the
        // preferred value is null or empty; the fallback is returned as is, so the result can
        // still be null or empty.
        if (imgInfo == null) return null
        val preferred = if (isPadDevice) imgInfo.ipadImg else imgInfo.img
        val fallback = if (isPadDevice) imgInfo.img else imgInfo.ipadImg
        return preferred?.takeIf { it.isNotEmpty() } ?: fallback
    }

    /**
     * 根据已解锁的最高奖品档位设置进度条进度
     */
    private fun updateProgressBar(prize: Int) {
        // Maps the tier number to a fixed position: 0→0, 1→15, 2→50, and 3 or more→100. A negative
        // value leaves the bar unchanged.
        if (prize == 0) {
            binding.progressInvite.setProgress(0)
        } else if (prize == 1) {
            binding.progressInvite.setProgress(15)
        } else if (prize == 2) {
            binding.progressInvite.setProgress(50)
        } else if (prize > 2) {
            binding.progressInvite.setProgress(100)
        }
    }

    /**
     * 分享至微信(带海报)
     * @param isCircle 是否分享至朋友圈，否则为分享至微信
     * @param source 入口来源
     */
    private fun shareWxImg(isCircle: Boolean, source: String) {
        // Returns without a message when the bean, its share URL or its poster image is missing.
        if (homePageBean == null || homePageBean!!.shareUrl.isNullOrEmpty() || homePageBean!!.posterImg.isNullOrEmpty()) {
            return
        }

        // The QR code encodes the home page share URL and is drawn 85 dp square into the hidden
        // poster layout.
        val qrCodeBitmap: Bitmap = ZXingUtils.createQRCodeBitmap(
            homePageBean!!.shareUrl,
            85.dp,
            85.dp,
            "UTF-8",
            "L",
            "1",
            Color.BLACK,
            Color.WHITE
        )

        binding.ivQrcode.setImageBitmap(qrCodeBitmap)

        // The poster layout must be visible to be laid out and drawn; it is hidden again after the
        // capture and after a load failure.
        binding.clPosters.visible()

        // 加载海报背景图
        Glide.with(this@InviteWithGiftActivity)
            .asBitmap()
            .load(homePageBean!!.posterImg)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {

                    // Sets the poster image as the layout background, and post then waits for the
                    // next layout pass before capturing.
                    binding.clPosters.background = BitmapDrawable(resources, resource)

                    // 调用 post 方法，在布局完成后生成 Bitmap
                    binding.clPosters.post {
                        // 生成最终的 Bitmap，使用 250.dp 宽度和 450.dp 高度
                        val viewBitmap =
                            Bitmap.createBitmap(250.dp, 450.dp, Bitmap.Config.ARGB_8888)
                        // The bitmap is always 250 dp by 450 dp whatever the poster layout
                        // measures, so anything outside that area is cut off.
                        val canvas = Canvas(viewBitmap)

                        // 在 Canvas 上绘制 clPosters 布局
                        binding.clPosters.draw(canvas)

                        // 将最终的 Bitmap 传递给分享方法
                        shareImage(viewBitmap, isCircle, source)

                        // Hidden right after the share call returns; the bitmap already holds the
                        // drawn poster.
                        binding.clPosters.gone()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // On a failed load, nothing is shared and neither a share log nor a participation
                // report is sent.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    CustomToast.showToast(this@InviteWithGiftActivity, "图片加载失败")
                    binding.clPosters.gone()
                }
            })
    }

    /**
     * 分享长期VIP海报图片
     * @param isCircle 是否分享至朋友圈
     * @param source 入口来源
     */
    private fun shareLongVipPoster(isCircle: Boolean, source: String, dialog: CustomDialog?, view: View?) {
        // 1. 检查传入的视图是否存在
        if (view == null) {
            // The view and the dialog come from showLongVipShareBottomSheet; a null view shows a
            // toast and nothing is shared.
            CustomToast.showToast(this, "视图未准备好，请稍后再试")
            return
        }

        // 获取图片视图的引用，用于绘制前去除圆角
        val posterImageView = view.findViewById<QMUIRadiusImageView>(R.id.ivLongVipPoster)

        // 2. 使用post()方法确保在视图布局完成后再进行操作
        view.post {
            // Measures with UNSPECIFIED to see whether the view has any content size. If that
            // gives zero, it falls back to the laid-out size, and if both are zero it shows a
            // toast.
            try {
                // 3. 以 UNSPECIFIED 强制视图进行测量
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val measuredWidth = view.measuredWidth
                val measuredHeight = view.measuredHeight

                // 4. 测量尺寸有效时直接绘制
                if (measuredWidth > 0 && measuredHeight > 0) {
                    // Both positive branches call the same method, which checks the laid-out width
                    // and height again before drawing.
                    drawViewToBitmap(view, isCircle, source, dialog, posterImageView)
                } else {
                    // 如果测量尺寸为0，尝试使用视图的现有尺寸
                    val currentWidth = view.width
                    val currentHeight = view.height

                    if (currentWidth > 0 && currentHeight > 0) {
                        drawViewToBitmap(view, isCircle, source, dialog, posterImageView)
                    } else {
                        // 如果所有尺寸都为0，说明视图可能完全没有布局信息
                        CustomToast.showToast(this@InviteWithGiftActivity, "视图尺寸异常，请稍后再试")
                    }
                }
            } catch (e: Exception) {
                // 5. 异常处理
                Log.e(TAG, "绘制视图失败", e)
                CustomToast.showToast(this@InviteWithGiftActivity, "分享失败，请稍后再试")
            }
        }
    }

    /**
     * 将视图绘制到Bitmap并分享
     * @param dialog 对话框，用于在分享成功后关闭（可选）
     * @param posterImageView 图片视图，用于绘制前隐藏圆角（可选）
     */
    private fun drawViewToBitmap(view: View, isCircle: Boolean, source: String, dialog: CustomDialog?, posterImageView: QMUIRadiusImageView? = null) {
        // Runs on two posts in a row: the first removes the poster's corners and border, and the
        // second waits for that change to take effect before capturing. The dialog is dismissed
        // only when the share reports success.
        try {
            // 使用post确保在视图绘制完成后执行
            view.post {
                try {
                    // 绘制前去除圆角和边框
                    posterImageView?.setCornerRadius(0)
                    // The radius and border set to 0 here are not restored afterwards, so the
                    // dialog, if it stays open, shows the square poster.
                    posterImageView?.setBorderWidth(0)
                    posterImageView?.setBorderColor(0)

                    // 等待圆角更新生效
                    posterImageView?.post {
                        try {
                            // 检查视图尺寸
                            val width = view.width
                            val height = view.height

                            // drawToBitmap needs a laid-out view with a non-zero size, so a zero
                            // size shows a toast and skips the share.
                            if (width <= 0 || height <= 0) {
                                CustomToast.showToast(this@InviteWithGiftActivity, "视图尺寸异常，请稍后再试")
                                return@post
                            }

                            // 使用 drawToBitmap 生成位图

                            shareImageWithCallback(view.drawToBitmap(), isCircle, source, true) {
                                // 分享成功后关闭弹窗
                                dialog?.dismiss()
                            }

                        } catch (e: Exception) {
                            Log.e(TAG, "绘制视图失败", e)
                            CustomToast.showToast(this@InviteWithGiftActivity, "分享失败，请稍后再试")
                        }
                    }

                } catch (e: Exception) {
                    Log.e(TAG, "绘制视图失败", e)
                    CustomToast.showToast(this@InviteWithGiftActivity, "分享失败，请稍后再试")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "绘制视图失败", e)
            CustomToast.showToast(this@InviteWithGiftActivity, "分享失败，请稍后再试")
        }
    }

    /**
     * 分享图片
     */
    private fun shareImage(bitmap: Bitmap, isCircle: Boolean, source: String) {
        // The invite poster path, logged as type "2" with no success callback.
        shareImageWithCallback(bitmap, isCircle, source, false, null)
    }

    /**
     * 分享图片并在成功后执行回调
     * @param isLongVip 是否为长期VIP海报分享
     * @param onSuccess 分享成功后的回调
     */
    private fun shareImageWithCallback(bitmap: Bitmap, isCircle: Boolean, source: String, isLongVip: Boolean, onSuccess: (() -> Unit)?) {
        // 根据是否为长期VIP海报选择不同的type值
        val type = if (isLongVip) "3" else "2"
        // 调用微信分享
        val shareSuccess = SQShareToWxUtils.shareImageToWx(
            this,
            bitmap,
            if (isCircle) 1 else 0
        )

        // 根据分享结果更新状态并调用回调
        if (shareSuccess) {
            // onSuccess runs only when shareImageToWx returns true; on false the fail log is sent
            // instead and any dialog stays open.
            onShareSuccess(type, source)
            // 调用成功后的回调
            onSuccess?.invoke()
        } else {
            // Whichever branch runs, reportParticipation below is always called as well.
            onShareFail(type, source)
        }

        // 无论分享是否成功都上报参与
        reportParticipation()
    }

    // 分享弹窗
    private fun showSimpleBottomSheetGrid(source: String) {
        // Sends referral step "3" before opening the sheet; the long-VIP entry below sends the
        // same step.
        AnalyticsManager.pushLogReferral(this, 2, "3")
        showShareBottomSheet(source)
    }

    /**
     * 显示长期VIP海报的分享面板
     */
    fun showLongVipShareBottomSheet(source: String, dialog: CustomDialog?, view: View?) {
        // Uses the same sheet as the invite poster, but the long-VIP flag sends the choice to
        // shareLongVipPoster with this dialog and view.
        AnalyticsManager.pushLogReferral(this, 2, "3")
        showShareBottomSheet(source, true, dialog, view)
    }

    /**
     * The WeChat chat item carries tag 0 and the moments item tag 1; the chosen tag selects both
     * the share target and the log type.
     */
    private fun showShareBottomSheet(source: String, isLongVip: Boolean = false, longVipDialog: CustomDialog? = null, longVipView: View? = null) {

        val builder = QMUIBottomSheet.BottomGridSheetBuilder(this)
        builder.addItem(
            R.drawable.umeng_socialize_wechat,
            "分享到微信",
            0,
            QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE
        )
            .addItem(
                R.drawable.umeng_socialize_wxcircle,
                "分享到朋友圈",
                1,
                QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE
            )
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { dialog, itemView ->
                dialog.dismiss()
                // The cast relies on each item having been added with an Int tag, as the two
                // addItem calls above do.
                val type = itemView.tag as Int
                val isCircle = type == 1

                // 调用上报
                val params: MutableMap<String, String> = HashMap()
                params["userId"] = SPManager.getUid(this)
                params["type"] = if (isCircle) "0" else "1" // 分享至朋友圈为0，分享至微信为1
                params["source"] = source
                params["isSuccess"] = "0"
                params["appVersion"] = LUtils.GetVersion(this)
                params["inviteGiftUserType"] = SPManager.getInviteWithGiftUserType(this).toString()
                AnalyticsManager.pushLogWithIdDiff(this, "logs/invWithGifts", params)

                // 分享海报
                if (isLongVip) {
                    // The long-VIP path captures the dialog's view, while the other path builds
                    // the hidden poster layout.
                    shareLongVipPoster(isCircle, source, longVipDialog, longVipView)
                } else {
                    shareWxImg(isCircle, source)
                }
            }
            .build()
            .apply {
                setOnDismissListener {
                }
            }.apply {
                // 显示弹窗
                if (!isFinishing && !isDestroyed) {
                    // Skips showing the sheet once the activity is finishing or destroyed.
                    show()
                }
            }
    }

    /**
     * 显示长期VIP海报弹窗
     */
    private fun showLongVipPosterDialog(source: String) {
        // 1. 检查数据是否准备就绪
        if (homePageBean == null || homePageBean!!.longVipPosterImg.isNullOrEmpty() || homePageBean!!.longVipShareUrl.isNullOrEmpty()) {
            // Opening needs the bean with both a long-VIP poster image and a share URL; the dialog
            // reference created below is passed to the binder before CustomDialog.show fills it
            // in.
            CustomToast.showToast(this, "数据加载中，请稍后再试")
            return
        }

        // 2. 弹窗引用，分享时取用
        val dialog = Ref.ObjectRef<CustomDialog?>()

        // 3. 使用 CustomDialog 显示弹窗（海报、二维码、分享与关闭按钮）
        dialog.element = CustomDialog.show(LongVipPosterOnBindView(Ref.ObjectRef(), this, source, dialog))
            .setCancelable(false) // 点击外部和返回键不关闭
            .setMaskColor(Color.parseColor("#80000000"))

    }

    // 通用上报逻辑
    private fun onShareSuccess(type: String, source: String) {
        // Logs with isSuccess "1" through the default argument, then sends referral step "4".
        requestInviteLogs(type, source)
        if (source == "3" && pushRecordId > 0) {
            logInviteLogs("3")
        }
        AnalyticsManager.pushLogReferral(this, 2, "4") // 分享成功
    }

    private fun onShareFail(type: String, source: String) {
        // The same log as onShareSuccess but with isSuccess "0"; no referral step is sent on
        // failure.
        requestInviteLogs(type, source, "0")
        if (source == "3" && pushRecordId > 0) {
            logInviteLogs("4")
        }
    }

    /**
     * Parses a yyyy-MM-dd string and compares it with today's local midnight, so today or any
     * earlier day gives true and a later day gives false. A date string that fails to parse gives
     * false.
     */
    private fun isDateReached(dateString: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The parsed date is midnight of that day in the default time zone, which is why a
            // target of today equals currentDate exactly.
            val targetDate = sdf.parse(dateString)

            // 获取当前日期（去除时间部分）
            val currentDate = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time

            // 只比较年月日，判断目标日期是否小于或等于当前日期（即已到或已过）
            targetDate?.let { targetDate.before(currentDate) || currentDate == targetDate } ?: false
        } catch (e: Exception) {
            // The exception is printed and the date is then treated as not reached.
            e.printStackTrace()
            false
        }
    }

    override fun onDestroy() {
        // Resets a shared AnalyticsManager field when the screen is destroyed, so a later screen
        // does not read this visit's push log id.
        super.onDestroy()
        // 重置推送记录标记
        AnalyticsManager.referralAppPushLogId = 0
    }

    /**
     * Does not call super, so the back key only closes the screen through the participation check
     * below.
     */
    override fun onBackPressed() {
        checkUserParticipationStatus(intent.getStringExtra(BUNDLE_SOURCE) ?: "")
    }

    // 判断是否已完成成功参与，未完成弹窗
    private fun checkUserParticipationStatus(source: String) {
        // Asks whether the user has completed participation in activity type 2. A value of 1
        // closes the screen, any other value opens the retention dialog, and an exception or
        // network failure shows a toast and closes the screen.
        val params = hashMapOf(
            "userId" to SPManager.getUid(this),
            "activityType" to "2"  // 邀请有礼活动类型
        )

        // Shows only the base spinner, so the white cover stays as it was while the check runs.
        parentShowLoading()

        val apiService: ApiService = ApiService.getInstance(this)
        apiService.getUid("promotion/userIsSuccessParticipateActivities", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    parentDismissLoading()
                    try {
                        val httpResult = HttpResult(response.body())

                        Log.d(TAG, "response.body(): ${response.body()}")
                        Log.d(TAG, "result.isSuccess: ${httpResult.isSuccess}")

                        // Reads data.data from the parsed result when there is one, otherwise the
                        // top-level data of the raw body; a missing value counts as 0, meaning not
                        // yet participated.
                        var isUserParticipationStatus =
                            if (httpResult.data != null) httpResult.data?.getInteger("data") ?: 0
                            else if (response.body() != null) response.body()!!.getIntValue("data")
                            else 0

                        if (isUserParticipationStatus == 1) {
                            this@InviteWithGiftActivity.finish()
                        } else {
                            // 显示退出确认弹窗
                            showExitConfirmationDialog(source)
                        }

                    } catch (e: Exception) {
                        // Any parsing or reading error still closes the screen, so the user cannot
                        // get stuck on back.
                        e.printStackTrace()
                        CustomToast.showToast(this@InviteWithGiftActivity, "网络异常，请重试")
                        this@InviteWithGiftActivity.finish()
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    // Uses the override, which also hides the white cover, before closing.
                    this@InviteWithGiftActivity.dismissLoading()
                    CustomToast.showToast(this@InviteWithGiftActivity, "网络错误，加载失败")
                    this@InviteWithGiftActivity.finish()
                }
            })
    }

    // 显示退出确认弹窗
    private fun showExitConfirmationDialog(source: String) {
        // A plain Dialog with a transparent window, so only the layout's own images show.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_invite_gift_keep)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Not cancelable, so the back key and outside taps do nothing; only the two buttons close
        // it.
        dialog.setCancelable(false)

        // 点击关闭按钮
        val btnExit = dialog.findViewById<ImageView>(R.id.btn_exit)
        // Logs operateType "1" and closes the screen.
        btnExit.setOnClickListener {
            dialog.dismiss()
            sendAnalyticsEvent(source, "1") // 关闭按钮
            this@InviteWithGiftActivity.finish()
        }

        // 点击留下按钮
        val btnRemain = dialog.findViewById<ImageView>(R.id.btn_remain)
        // Logs operateType "2" and opens the same share sheet as the share button; the screen
        // stays open.
        btnRemain.setOnClickListener {
            dialog.dismiss()
            sendAnalyticsEvent(source, "2") // 留下按钮

            showSimpleBottomSheetGrid(source)
        }

        dialog.show()
    }

    /**
     * 加载弹幕数据，并按顺序插入到 List<BarrageBean> 中
     */
    private fun loadBarrageData() {
        // Loads the barrage list once per home page load and hands it to viewBarrage in
        // interleaved order.
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = SPManager.getUid(this)

        val accountId = ZKSpUtil.getInstance().getStringValue("accountId")

        Log.d("Invite", params.toString())
        Log.d("Invite", accountId)

        ApiService.getInstance(this@InviteWithGiftActivity)
            .getUid("promotion/barrage", params).enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    // runCatching discards any exception thrown while parsing or while updating
                    // the view, so a bad response simply leaves the barrage unchanged.
                    runCatching {
                        val bodyData = response.body()?.getJSONArray("data")
                        val barrages = bodyData?.let {
                            JSON.parseArray(it.toString(), BarrageBean::class.java)
                        }

                        // Splits every bean into an invite-only copy with the withdrawal amount
                        // zeroed and a cash-only copy with the invite count zeroed; a bean with
                        // both values positive appears once in each list, and a bean with neither
                        // appears in neither.
                        val inviteModels = barrages?.fold(
                            mutableListOf<BarrageBean>() to mutableListOf<BarrageBean>()
                        ) { (inviteList, cashList), bean ->
                            inviteList.apply { if (bean.inviteCount > 0) add(bean.copy(successWithdrawalAmount = 0)) }
                            cashList.apply { if (bean.successWithdrawalAmount > 0) add(bean.copy(inviteCount = 0)) }
                            inviteList to cashList
                        }?.let { (inviteList, cashList) ->
                            inviteList.shuffle()
                            // Each list is shuffled on its own, so the order differs on every load
                            // while the alternation below stays fixed.
                            cashList.shuffle()

                            // Interleave the two shuffled lists as invite, cash, invite, cash…
                            // Padding both sides with nulls lets zip run for every entry, and
                            // listOfNotNull drops the padding. With 3 invites and 1
                            // cash entry the list is i1, c1, i2, i3. With 1 invite and 3 cash
                            // entries the list is i1, c1, c2, c3.
                            (inviteList + List(cashList.size) { null }).zip(cashList + List(inviteList.size) { null })
                                .flatMap { (invite, cash) -> listOfNotNull(invite, cash) }
                                .take(inviteList.size + cashList.size)
                        }.orEmpty()

                        // A missing data array gives an empty list, which is still set and played.
                        binding.viewBarrage.apply {
                            setModels(inviteModels)
                            startPlay()
                        }
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    // A failed request shows a toast and leaves the barrage empty.
                    CustomToast.showToast(this@InviteWithGiftActivity, "网络错误，加载失败")
                }
            })
    }

    // 统一分析事件发送方法
    private fun sendAnalyticsEvent(source: String, operateType: String) {
        // The event is sent only once AnalyticsManager supplies a non-null idDiff; when it is null
        // nothing is sent.
        AnalyticsManager.getIdDiff(this) { idDiff ->
            if (idDiff != null) {
                val params = hashMapOf(
                    "userId" to SPManager.getUid(this),
                    "idDiff" to idDiff,
                    "entranceType" to source,
                    "operateType" to operateType,
                    "source" to "2",
                    "appVersion" to LUtils.GetVersion(this),
                    "inviteGiftUserType" to SPManager.getInviteWithGiftUserType(this).toString()
                )

                AnalyticsManager.requestApi(
                    this,
                    "logs/inviteAndWeekShareRetentionDialog",
                    params,
                    { }, { }
                )
            }
        }
    }

    /**
     * 上报接口
     * @param type 分享类型 2-邀请海报 3-长期VIP海报
     * @param source 入口来源
     * @param isSuccess 是否成功
     */
    private fun requestInviteLogs(type: String, source: String, isSuccess: String = "1") {
        // The same idDiff gate as sendAnalyticsEvent, posting to the same log path that the share
        // button uses without an idDiff.
        AnalyticsManager.getIdDiff(this) { idDiff ->
            if (idDiff != null) {
                val params: MutableMap<String, String> = HashMap()
                params["userId"] = SPManager.getUid(this)
                params["type"] = type
                params["idDiff"] = idDiff
                params["source"] = source
                params["isSuccess"] = isSuccess
                params["appVersion"] = LUtils.GetVersion(this)
                params["inviteGiftUserType"] = SPManager.getInviteWithGiftUserType(this).toString()

                // Uses the overload without callbacks, so the result of the log call is ignored.
                AnalyticsManager.requestApi(this, "logs/invWithGifts", params)

            }
        }
    }

    private fun logInviteLogs(status: String) {
    }

    /**
     * Banner 适配器：支持邀请数量礼遇 Banner 与普通图片 Banner
     */
    private inner class InviteBannerAdapter(imageUrls: List<String>) :
        BannerAdapter<String, InviteBannerAdapter.VH>(imageUrls) {

        /**
         * Holds the generic binding so that onBindView can choose its layout handling by the
         * binding's concrete type.
         */
        inner class VH(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Inflates the same banner layout for every view type.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater = LayoutInflater.from(parent.context)
            // 使用统一的Banner布局
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_invite_with_gift_banner,
                parent,
                false
            )
            return VH(binding)
        }

        /**
         * Fills the holder according to its binding type. The ordinary image banner gets one of
         * three backgrounds chosen by position and the URL loaded with Glide.
         */
        override fun onBindView(holder: VH, data: String, position: Int, size: Int) {
            // 邀请数量礼遇 Banner
            if (holder.binding is ItemInviteGift2Binding) {
                val binding = holder.binding
                binding.apply {
                    handleInviteNumberGift(binding)
                }
            } else if (holder.binding is ItemInviteWithGiftBannerBinding) {
                // 普通图片 Banner
                val binding = holder.binding
                binding.apply {
                    // 动态设置背景图，循环使用3个背景图，每个Banner对应自己的背景图
                    val bgResId = when (position % 3) {
                        0 -> R.drawable.ic_invite_gift_bg_mumber  // 第1次、第4次、第7次使用
                        1 -> R.drawable.ic_invite_gift_bg_invite  // 第2次、第5次、第8次使用
                        else -> R.drawable.ic_invite_gift_bg_vip  // 第3次、第6次、第9次使用
                    }
                    // Position 4 gives 4 % 3 = 1, the invite background.
                    ivBannerBackground.setImageResource(bgResId)

                    // 使用Glide加载Banner图片，支持网络图片
                    Glide.with(this@InviteWithGiftActivity)
                        .load(data)
                        .into(ivBannerImage)
                }
            }
        }

        /**
         * 更新Banner数据并刷新显示
         */
        fun updateData(newData: List<String>) {
            // setDatas replaces the adapter's list, and notifyDataSetChanged then rebinds every
            // visible page.
            setDatas(newData)
            notifyDataSetChanged()
        }

        /**
         * 处理邀请数量礼遇 Banner
         */
        private fun handleInviteNumberGift(binding: ItemInviteGift2Binding) {
            // Sets the grid to two columns, with the column gap larger on a pad than on a phone,
            // and shows four fixed labels in a fixed order.
            binding.rvNumber.grid(2)
                .dividerSpace(if (isPad()) 32.dp else 17.dp)
                .dividerSpace(16.dp, DividerOrientation.VERTICAL)
                .setup {
                    addType<String>(R.layout.item_invite_number_gift)
                }.models = listOf("邀请1人", "邀请3人", "邀请5人", "邀请10人")
        }

    }

}
