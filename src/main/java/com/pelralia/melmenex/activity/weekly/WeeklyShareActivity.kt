/*
 * Shows a three-step weekly sharing screen where step images and a step view switch between three
 * fragments that stay alive in one container. Config, activity info and barrage lists come from
 * the view model as flows. Their collectors set visibility, prize texts, the countdown and the
 * background colour, and rebuild a two-row vertical ticker of participant messages driven by a
 * main-thread handler. Deep-link intents pass teacher info and a source to the view model, while
 * launch extras reach setSourceData in initData. Leaving asks the server whether the user took
 * part, then either finishes or shows a retention dialog, and a reminder icon inserts calendar
 * events once calendar permission is granted.
 */
package com.pelralia.melmenex.activity.weekly

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Application
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.view.CircleImageView

import coil.Coil
import coil.request.ImageRequest

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.Fragment.weekly.WeeklyExchangeFragment
import com.pelralia.melmenex.Fragment.weekly.WeeklyPosterFragment
import com.pelralia.melmenex.Fragment.weekly.WeeklyUploadFragment
import com.pelralia.melmenex.bean.WeeklyCalenderBean
import com.pelralia.melmenex.bean.weekly.WeeklyBarrage
import com.pelralia.melmenex.bean.weekly.WeeklyShareActivityInfo
import com.pelralia.melmenex.bean.weekly.isUmc
import com.pelralia.melmenex.databinding.ActivityWeeklyShareBinding
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.CalendarReminderUtils
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.stepview.StepProgressView
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.weekly.WeeklyEvent
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.WeeklyShareRulesDialog

class WeeklyShareActivity : WeeklyBaseActivity<ActivityWeeklyShareBinding, WeeklyShareViewModel>() {

    /**
     * Created once per activity instance. Indices 0, 1 and 2 match the step images, the three step
     * nodes and the step argument of applyStepUi. Each fragment keeps its state after its first
     * add, because showFragment only hides and shows.
     */
    private val fragments = listOf(
        WeeklyPosterFragment(),
        WeeklyUploadFragment(),
        WeeklyExchangeFragment()
    )

    companion object {
        // Request code shared by requestPermissions in checkCalendarPermission and the check in
        // onRequestPermissionsResult, so the two must stay equal.
        private const val REQUEST_WRITE_CALENDAR = 10001
        // Turns the string arguments into int extras that initData reads back with a default of 0.
        // A null argument becomes 0, while non-numeric text makes toInt throw before anything
        // starts. An Application context gets FLAG_ACTIVITY_NEW_TASK, since starting an activity
        // from outside an activity context needs a new task.
        fun startActivity(
            context: Context,
            entranceType: String?,
            source: String?,
            referralAppPushLogId: String?
        ) {
            context.startActivity(Intent(
                context,
                WeeklyShareActivity::class.java
            ).apply {
                putExtra("entranceType", if (entranceType == null) 0 else entranceType.toInt())
                putExtra("source", if (source == null) 0 else source.toInt())
                putExtra("referralAppPushLogId", if (referralAppPushLogId != null) referralAppPushLogId.toInt() else 0)
                if (context is Application) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            })
        }
    }

    private val TAG = "WeeklyShareActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Holds the last nonzero source from a deep link, so a link without a usable source keeps the
     * earlier value. Only handleIntent uses it; initData has a local of the same name taken from
     * the launch extras.
     */
    private var source = 0

    private fun handleIntent(intent: Intent?) {
        Log.w(TAG, "handleIntent: $intent")
        val uri = intent?.data
        if (uri != null) {
            val isVipTeacher = uri.getQueryParameter("isVipTeacher")
            val teacherId = uri.getQueryParameter("teacherId")
            // runCatching turns a non-numeric value into 0 and the elvis turns a missing parameter
            // into 0, so source=abc and no source both give 0.
            val tempSource = runCatching { uri.getQueryParameter("source")?.toInt() }.getOrDefault(0) ?: 0
            // Example: a link with source=5 followed by a link without source leaves the field at
            // 5.
            source = tempSource.takeIf { it != 0 } ?: source
            // A non-numeric isVipTeacher or teacherId makes toInt throw inside this block, and the
            // exception is swallowed, so setTeacherInfo is not called at all. Missing parameters
            // are passed as 0 instead.
            runCatching {
                mViewModel.setTeacherInfo(
                    isVipTeacher?.toInt() ?: 0,
                    teacherId?.toInt() ?: 0,
                    source
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the config collector in initObserver refreshes the first-share
        // tip and the calendar icon each time the user comes back.
        mViewModel.requestWeeklyConfig()
    }

    override fun initData() {
        // 初始化数据
        val entranceType = intent.getIntExtra("entranceType", 0)
        val source = intent.getIntExtra("source", 0)
        val referralAppPushLogId = intent.getIntExtra("referralAppPushLogId", 0)
        // This local source shadows the field of the same name and comes only from the launch
        // extras.
        mViewModel.setSourceData(entranceType, source, referralAppPushLogId)

        initClickEvents()
        // Three nodes at the positions given to StepProgressView, starting at index 0 to match the
        // first fragment.
        mBinding.weeklyStepView.submitSteps(
            listOf(
                StepProgressView.StepNode(15f, listOf("第1步")),
                StepProgressView.StepNode(50f, listOf("第2步")),
                StepProgressView.StepNode(85f, listOf("第3步"))
            ),
            0
        )
        applyStepUi(0)
        // showFragment applies the step UI again, so after these two calls step 0 is shown and
        // fragment 0 has been added.
        showFragment(0)
        // 请求活动配置
        mViewModel.requestWeeklyActivityInfo()
        // 请求弹幕数据
        mViewModel.getActivityBarrage()
    }

    private fun initClickEvents() {
        mBinding.apply {
            icBack.singleClick {
                onRequestFinish()
            }
            btnRule.singleClick {
                WeeklyShareRulesDialog().show(supportFragmentManager, "weeklyShareRulesDialog")
            }
            // Both reminder icons take the same path. With no remind date loaded yet, only a tip
            // is shown and no permission is requested.
            icSetRemind.singleClick {
                mViewModel.calendarRemindDate.value?.let {
                    checkCalendarPermission(it)
                } ?: run {
                    tips("日期为空")
                }
            }
            icAddRemind.singleClick {
                mViewModel.calendarRemindDate.value?.let {
                    checkCalendarPermission(it)
                } ?: run {
                    tips("日期为空")
                }
            }
            // Both analytics calls run before the poster check, so a tap is logged even when no
            // poster is selected and nothing else happens.
            btnShareNow.singleClick{
                AnalyticsManager.pushLogWithIdDiff(
                    this@WeeklyShareActivity,
                    "promotion/successParticipateActivities",
                    hashMapOf("activityType" to "1")
                )
                AnalyticsManager.pushLogReferral(
                    this@WeeklyShareActivity,
                    1,
                    "3"
                )
                val currentPoster = mViewModel.currentPoster ?: return@singleClick
                // A poster for which isUmc holds opens the poster editor directly. Any other
                // poster logs the click and posts CreatePoster, which this activity's own
                // weeklyEvent observer ignores.
                if (currentPoster.isUmc()) {
                    gotoMakePoster()
                } else {
                    mViewModel.logShareClick(1)
                    mViewModel.weeklyEvent.postValue(WeeklyEvent.CreatePoster)
                }
            }
            // Starts the countdown at 0 until the activity info collector restarts it with
            // periodValidity.
            activityCountdown.startCountdown(0)
            ivStepOne.singleClick { showFragment(0) }
            ivStepTwo.singleClick { showFragment(1) }
            ivStepThree.singleClick { showFragment(2) }
        }
    }


    /**
     * Passes the poster data, the current poster and the share params as Serializable extras, so
     * each value must be Serializable or null, or the cast throws. Copywriting entries that are
     * null or have null content are dropped from contents.
     */
    private fun gotoMakePoster() {
        val copywriting = mViewModel.currentPoster
        val contents = mViewModel.weeklyActivityInfo.value?.copywriting?.mapNotNull { it?.content }
            ?: emptyList()
        val posterData = mViewModel.weeklyConfig.value?.userPosterData
        Intent(
            this,
            PosterMakeActivity::class.java
        ).apply {
            putExtra("readData", posterData as Serializable?)
            putExtra("postImg", copywriting as Serializable?)
            putExtra("share_params", mViewModel.shareParams.value as Serializable?)
            putStringArrayListExtra("contents", ArrayList(contents))
        }.also {
            startActivity(it)
        }
    }

    /**
     * Null until the first non-null config arrives. applyStepUi compares it with true, so null
     * acts like false.
     */
    var shouldShowCalendar: Boolean? = null

    override fun initObserver() {
        lifecycleScope.launch {
            mViewModel.weeklyConfig.collectLatest {
                if (it == null) return@collectLatest
                // 根据配置刷新ui
                mBinding.icFirstShareTips.setVisible(it.successCommitRecordCount < 1)
                mBinding.icSetRemind.setVisible(it.isShowCalender)
                // icAddRemind picks this value up only the next time applyStepUi runs, so a config
                // that arrives while step 1 is shown leaves that icon unchanged until the step
                // changes.
                shouldShowCalendar = it.isShowCalender
            }
        }
        lifecycleScope.launch {
            mViewModel.weeklyActivityInfo.collectLatest {
                if (it == null) return@collectLatest
                with(mBinding) {
                    Coil.imageLoader(mBinding.icActivityImg.context).enqueue(
                        ImageRequest.Builder(mBinding.icActivityImg.context)
                            .data(it.backgroundImg)
                            .target(mBinding.icActivityImg)
                            .build()
                    )
                    // Restarts the countdown with periodValidity, or with 0 when it is null.
                    mBinding.activityCountdown.startCountdown(
                        it.periodValidity?.toLong() ?: 0
                    )
                    // A colour string that Color.parseColor rejects falls back to the dominant
                    // colour of the background image, and so does a missing one.
                    val bgColor = it.backgroundColor
                    if (bgColor != null) {
                        runCatching {
                            mBinding.main.setBackgroundColor(Color.parseColor(bgColor))
                        }.onFailure { e ->
                            getDominantColor(it)
                        }
                    } else {
                        getDominantColor(it)
                    }
                    mBinding.tvShareNow.text = "立刻分享领取${it.prizeAmount}钻石"
                    mBinding.tvFirstShare.text =
                        "首次分享\n额外获得${it.firstJoinPrizeAmount ?: 0}钻石"
                }
            }
        }
        lifecycleScope.launch {
            // Every non-null list rebuilds the ticker from scratch. An empty list returns early in
            // initScrollingText and leaves the previous rows in place.
            mViewModel.barrageList.collectLatest {
                if (it == null) return@collectLatest
                initScrollingText(it)
            }
        }
        // Only GotoMakePoster is handled here; every other event falls through to Unit.
        mViewModel.weeklyEvent.observe(this) {
            when (it) {
                is WeeklyEvent.GotoMakePoster -> gotoMakePoster()
                else -> Unit
            }
        }
    }

    /**
     * Main-looper handler that schedules each ticker step, so the views can be changed directly
     * from its callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Slide duration. Together with the 2500 ms pause, the shown message changes about every 3300
     * ms.
     */
    private val animDuration: Long = 800
    private val pauseDuration: Long = 2500
    /**
     * The two ticker rows swap roles after each slide: currentItem is the visible row, and
     * nextItem waits hidden one container height below.
     */
    private lateinit var currentItem: ViewGroup
    private lateinit var nextItem: ViewGroup
    /**
     * Index in barrageList of the message that currentItem shows.
     */
    private var currentIndex = 0

    /**
     * Builds rows for indices 0 and 1 and replaces the container contents with them.
     * createScrollItem wraps the index, so a single barrage fills both rows with the same message.
     */
    internal fun initScrollingText(barrages: List<WeeklyBarrage>) {

        if (barrages.isEmpty()) return

        currentItem = createScrollItem(0, barrages)
        nextItem = createScrollItem(1, barrages)

        mBinding.scrollContainer.removeAllViews()
        mBinding.scrollContainer.addView(currentItem)
        mBinding.scrollContainer.addView(nextItem)

        positionItems()
        startScrolling()
    }

    /**
     * Puts the visible row at the top, fully opaque, and the waiting row one container height
     * lower and transparent. It runs after each swap to move the old row back below.
     */
    private fun positionItems() {
        currentItem.translationY = 0f
        currentItem.alpha = 1f
        nextItem.translationY = mBinding.scrollContainer.height.toFloat()
        nextItem.alpha = 0f
    }

    /**
     * Posting to the container delays positioning until after layout, so the height is the
     * measured one rather than 0 for views that were just added.
     */
    private fun startScrolling() {
        mBinding.scrollContainer.post {
            positionItems()
            handler.postDelayed({ scrollToNext() }, pauseDuration)
        }
    }

    private fun scrollToNext() {
        // Reads barrageList again at each step, so a changed list is used at once. A null or empty
        // list stops the ticker, because no further step is scheduled.
        val barrages = mViewModel.barrageList.value ?: return

        // The index wraps around: with 3 barrages and currentIndex 2, nextIndex is (2 + 1) % 3 =
        // 0.
        if (barrages.isEmpty()) return
        // 计算下一个索引
        val nextIndex = (currentIndex + 1) % barrages.size

        // 更新待入场元素内容
        updateScrollItem(nextItem, nextIndex, barrages)

        // 创建动画
        val currentOut = ObjectAnimator.ofFloat(
            currentItem,
            "translationY",
            0f,
            -mBinding.scrollContainer.height.toFloat()
        ).apply {
            // Both animations share duration and interpolator. The outgoing row rises by one
            // container height while the incoming row rises from one height below, so the two move
            // in step.
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            // Alpha follows the animated fraction: the outgoing row fades from 1 to 0 while the
            // incoming one goes from 0 to 1.
            addUpdateListener { currentItem.alpha = 1 - it.animatedFraction }
        }

        val nextIn = ObjectAnimator.ofFloat(
            nextItem,
            "translationY",
            mBinding.scrollContainer.height.toFloat(),
            0f
        ).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { nextItem.alpha = it.animatedFraction }
        }

        currentOut.start()
        nextIn.start()


        // Only the outgoing animation's end drives the next cycle. Adding the listener after start
        // still catches the end, because the end comes on a later frame.
        currentOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // 交换元素角色
                val temp = currentItem
                // After the swap, the row now visible becomes currentItem, and positionItems moves
                // the old row back below, ready for new content.
                currentItem = nextItem
                nextItem = temp

                // 更新索引
                currentIndex = nextIndex

                positionItems()
                startScrolling()
            }
        })
    }


    private fun updateScrollItem(
        item: ViewGroup,
        index: Int,
        barrages: List<WeeklyBarrage>
    ) {
        // index must lie within barrages; scrollToNext passes only an index already reduced by the
        // list size. The casts rely on createScrollItem adding the icon as child 0 and the text as
        // child 1.
        val barrage = barrages[index]
        val icon = item.getChildAt(0) as ImageView
        val text = item.getChildAt(1) as TextView

        Coil.imageLoader(icon.context).enqueue(
            ImageRequest.Builder(icon.context).data(barrage.headImg).target(icon).build()
        )
        text.text = buildBarrageText(barrage)
    }


    /**
     * The index is reduced modulo the list size, so index 1 with a one-item list shows item 0. The
     * list must not be empty, which initScrollingText checks first.
     */
    private fun createScrollItem(index: Int, barrages: List<WeeklyBarrage>) =
        FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val barrage = barrages[index % barrages.size]
            // 添加图标
            addView(CircleImageView(context).apply {
                // Tablet and phone use different icon sizes and margins, and the text margin start
                // must leave room for the icon, so these dimensions change together.
                layoutParams = if (isPad()) {
                    FrameLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.dp20),
                        resources.getDimensionPixelSize(R.dimen.dp20)
                    ).apply {
                        marginStart = resources.getDimensionPixelSize(R.dimen.dp4)
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                } else {
                    FrameLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.dp16),
                        resources.getDimensionPixelSize(R.dimen.dp16)
                    ).apply {
                        marginStart = resources.getDimensionPixelSize(R.dimen.dp2)
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }

                }
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(barrage.headImg).target(this).build()
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            })

            // 添加文本
            addView(TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    marginStart = if (isPad()) {
                        resources.getDimensionPixelSize(R.dimen.dp28)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.dp22)
                    }
                }
                text = buildBarrageText(barrage)
                if (isPad()) {
                    setTextColor(Color.parseColor("#FF6C2C"))
                } else {
                    setTextColor(Color.parseColor("#000000"))

                }
                // A plain float textSize is read as sp.
                textSize = if (isPad()) 14f else 11f
            })
        }

    /**
     * The nickname decides first: without it, the generic text is used even when goodsName is set.
     * A nickname without a goods name gives the participation text, and only both together give
     * the exchange text, with the goods name right after the nickname.
     */
    private fun buildBarrageText(barrage: WeeklyBarrage): String {
        return when {
            barrage.nickname.isNullOrEmpty() -> "用户参与了活动"
            barrage.goodsName.isNullOrEmpty() ->
                "${barrage.nickname} 参与了活动"

            else -> "${barrage.nickname}兑换了${barrage.goodsName}"
        }
    }

    /**
     * submit().get() waits for the bitmap on a background thread. Any load or palette error is swallowed
     * and the background stays unchanged. The fixed colour is used only when the palette finds no
     * dominant swatch.
     */
    internal fun getDominantColor(info: WeeklyShareActivityInfo) {
        // lifecycleScope runs on the main thread, so only the blocking Glide get moves to IO and
        // the colour is applied back on the main thread. The job is cancelled with the activity.
        lifecycleScope.launch {
            runCatching {
                val bitmap = withContext(Dispatchers.IO) {
                    Glide.with(this@WeeklyShareActivity).asBitmap()
                        .load(info.backgroundImg).submit().get()
                }
                val color = Palette.from(bitmap).generate()
                    .getDominantColor(Color.parseColor("#C8D9FE"))
                mBinding.main.setBackgroundColor(color)
            }
        }
    }

    private var currentFragmentIndex = 0

    /**
     * Step 0 shows the share area and the countdown; step 1 shows the add-reminder icon only when
     * the config enabled the calendar. The share area's bottom constraint is released for step 0,
     * and for step 1 with the calendar shown. Otherwise it is pinned to the parent bottom with a
     * 30 or 20 getDp margin, and any other step value leaves the params unchanged.
     */
    private fun applyStepUi(step: Int) {
        with(mBinding) {
            ivStepOne.setImageResource(
                if (step == 0) R.drawable.ic_weekly_step_1_selected else R.drawable.ic_weekly_step_1
            )
            ivStepTwo.setImageResource(
                if (step == 1) R.drawable.ic_weekly_step_2_selected else R.drawable.ic_weekly_step_2
            )
            ivStepThree.setImageResource(
                if (step == 2) R.drawable.ic_weekly_step_3_selected else R.drawable.ic_weekly_step_3
            )

            weeklyStepView.setCurrentIndex(step)

            layoutShare.setVisible(step == 0)
            activityCountdown.setVisible(step == 0)
            icAddRemind.setVisible(step == 1 && shouldShowCalendar == true)

            // 按步骤调整分享区域的底部约束
            (mBinding.shareContainLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                when (step) {
                    0 -> it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    1 -> if (shouldShowCalendar == true) {
                        it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    } else {
                        it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        it.bottomMargin = if (isPad()) 30.getDp() else 20.getDp()
                    }

                    2 -> {
                        it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        it.bottomMargin = if (isPad()) 30.getDp() else 20.getDp()
                    }
                }
                // Setting the params back makes the view request layout, so the changed constraint
                // takes effect.
                mBinding.shareContainLayout.layoutParams = it
            }
        }
    }

    private fun showFragment(index: Int) {
        // Indices outside 0..2 are ignored without touching the UI. Every added fragment is hidden
        // in the same transaction, then the target is added on first use under the tag
        // fragment_index, or shown again. commit is asynchronous, and like any commit it throws if
        // called after the activity has saved its state.
        if (index !in fragments.indices) return

        supportFragmentManager.beginTransaction().apply {
            // 先隐藏所有 Fragment
            fragments.forEach { fragment ->
                if (fragment.isAdded) hide(fragment)
            }

            val target = fragments[index]
            if (!target.isAdded) {
                add(R.id.fragmentContainer, target, "fragment_$index")
            } else {
                show(target)
            }

            commit()
        }

        currentFragmentIndex = index
        applyStepUi(index)
    }


    /**
     * The dialog cannot be cancelled, so only its two buttons close it, and the layout must
     * contain btn_exit and btn_remain as buttons. Each button sends the retention log, with
     * operateType 1 for exit or 2 for stay, and only exit finishes the activity.
     */
    private fun showWeeklyShareKeepDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_share_weekly_keep)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnExit = dialog.findViewById<Button>(R.id.btn_exit)
        val btnRemain = dialog.findViewById<Button>(R.id.btn_remain)
        val log: Consumer<String?> = Consumer { type: String? ->
            val log =
                mutableMapOf<String, String>()
            // A null type is logged as an empty string.
            log["operateType"] = type ?: ""
            mViewModel.log("logs/inviteAndWeekShareRetentionDialog", log)
        }
        btnExit.setOnClickListener {
            dialog.dismiss()
            log.accept("1")
            finish()
        }
        btnRemain.setOnClickListener {
            log.accept("2")
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_weekly_share

    override fun onBackPressed() {
        onRequestFinish()
    }

    /**
     * The back key and the back icon both come here. The activity does not finish until the
     * participation check answers.
     */
    private fun onRequestFinish() {
        checkUserParticipationStatus()
    }

    /**
     * 调用接口检查用户是否参与了活动
     */
    private fun checkUserParticipationStatus() {
        val params = HashMap<String, String>()
        params["userId"] = SPManager.getUid(this)
        params["activityType"] = "1"
        ApiService.getInstance(this).getUid(
            "promotion/userIsSuccessParticipateActivities", params
        ).enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                try {
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        // 获取响应数据
                        val data = httpResult.data
                        // The flag is read from data inside the result, or from the body's own
                        // data field when that is null. A missing flag counts as 0 either way, so
                        // only an explicit 1 finishes directly.
                        val isParticipated =
                            if (data != null) {
                                data.getInteger("data") ?: 0
                            } else {
                                response.body()?.getIntValue("data") ?: 0
                            }

                        if (isParticipated == 1) {
                            // 用户参与了活动，直接结束页面
                            finish()
                        } else {
                            // 用户没有参与活动，展示挽留弹窗
                            showWeeklyShareKeepDialog()
                        }
                    } else {
                        // 接口返回错误，显示错误信息并结束页面
                        CustomToast.showToast(
                            this@WeeklyShareActivity,
                            "数据异常，请重试",
                            2000
                        )
                        // An unsuccessful result, an exception while reading the response and a
                        // network failure all show a toast and finish, so leaving is not blocked
                        // when the server fails.
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CustomToast.showToast(
                        this@WeeklyShareActivity,
                        "网络异常，请重试"
                    )
                    finish()
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                // 网络请求失败，直接结束页面
                CustomToast.showToast(this@WeeklyShareActivity, "网络错误，加载失败", 2000)
                finish()
            }
        })
    }

    private fun checkCalendarPermission(bean: WeeklyCalenderBean) {
        val logUrl = "logs/calendarClick"
        // The click is logged before the permission check, whether or not an event is added later.
        mViewModel.log(logUrl)
        // When permission is missing, the result arrives in onRequestPermissionsResult. That
        // handler reads calendarRemindDate again rather than using this bean.
        // Reading too: the event goes into a calendar looked up on the device.
        if (!CalendarReminderUtils.checkCalendarPermission(this)) {
            // 如果没有权限，请求权限
            ActivityCompat.requestPermissions(
                this, CalendarReminderUtils.getCalendarPermissions(),
                REQUEST_WRITE_CALENDAR
            )
        } else {
            // 已有权限，添加日历事件
            addCalendarEvent(bean)
        }
    }

    /**
     * 添加日历事件的核心方法
     */
    private fun addCalendarEvent(bean: WeeklyCalenderBean?): Boolean {
        // Both callers ignore the Boolean result; what the user sees is the toast or tip and the
        // hidden reminder icons.
        if (bean == null) return false
        try {
            val timeSlotList = bean.timeSlotList
            if (timeSlotList.isNullOrEmpty()) {
                CustomToast.showToast(this@WeeklyShareActivity, "日期数据为空，请重试")
                return false
            }

            // 构建描述内容
            val description = (bean.content + "\n\n" + "点击查看详情：" + bean.url)
            val title = bean.title
            // One calendar for all the slots, looked up once.
            val calendarId = CalendarReminderUtils.getCalendarId(this)

            // 遍历处理每个时间段
            for (slot in timeSlotList) {
                // 转换时间格式为时间戳
                val startTimestamp = parseDateStringToMillis(slot.startTime)
                val endTimestamp = parseDateStringToMillis(slot.endTime)

                // 校验时间解析是否成功
                if (startTimestamp <= 0 || endTimestamp <= 0) {
                    // A slot whose start or end fails to parse stops the loop, but events already
                    // inserted for earlier slots stay in the calendar.
                    CustomToast.showToast(this@WeeklyShareActivity, "时间数据错误，请重试")
                    return false
                }

                // 构建日历事件内容
                val eventUri = CalendarContract.Events.CONTENT_URI
                val eventDetails = ContentValues().apply {
                    put(CalendarContract.Events.CALENDAR_ID, calendarId) // 日历账户ID
                    put(CalendarContract.Events.TITLE, title)
                    put(CalendarContract.Events.DESCRIPTION, description)
                    put(CalendarContract.Events.DTSTART, startTimestamp)
                    put(CalendarContract.Events.DTEND, endTimestamp)
                    // The timestamps were parsed in the device default zone, so the event's time
                    // zone is set to the same zone.
                    put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                }

                // No writable calendar (id -1) or a refused insert gives null: a failure, not a success.
                contentResolver.insert(eventUri, eventDetails) ?: return false
            }
            // 隐藏设置日程的图标
            mBinding.icAddRemind.setVisible(false)
            // Only after every slot has been inserted are both reminder icons hidden and the view
            // model told of the success.
            mBinding.icSetRemind.setVisible(false)
            tips("活动日程添加成功")
            mViewModel.setCalendarSuccess()
            return true
        } catch (e: Exception) {
            // Any exception, such as a security exception from the resolver, gives false with no
            // toast.
            e.printStackTrace()
            return false
        }
    }


    /**
     * Parses the text in the device default time zone and returns epoch milliseconds. Null or
     * unmatched text is caught and gives 0, which addCalendarEvent treats as a failure, as it does
     * any time before the epoch. SimpleDateFormat is lenient by default, so out-of-range fields
     * roll over instead of failing.
     */
    fun parseDateStringToMillis(dateStr: String?): Long {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val date = formatter.parse(dateStr)
            return date?.time ?: 0L // 返回毫秒数（不是秒）
        } catch (e: Exception) {
            e.printStackTrace()
            return 0L // 解析失败返回 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The referral push log id lives on AnalyticsManager rather than on this activity, so it
        // would outlive the screen without this reset.
        AnalyticsManager.referralAppPushLogId = 0
    }

    /**
     * Only the first grant result is checked. On a grant, the current calendarRemindDate is used;
     * if it is null, addCalendarEvent returns false with no message.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_WRITE_CALENDAR) {
            // 处理权限请求结果
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予
                Toast.makeText(this, "权限已授予", Toast.LENGTH_SHORT).show()
                // 权限授予后，尝试添加日历事件
                addCalendarEvent(mViewModel.calendarRemindDate.value)
            } else {
                // 权限被拒绝，提示用户
                Toast.makeText(this, "权限被拒绝，无法添加日程", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
