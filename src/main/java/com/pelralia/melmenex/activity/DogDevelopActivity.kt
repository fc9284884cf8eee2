/*
 * Runs a virtual pet page: page data from the view model is copied into fields, drawn as name,
 * level, coins and experience, and used to restart the hunger and cleanliness countdowns. Dog
 * state emissions choose a speech text, a voice clip and an action whose animated WebP segments
 * come from DogAnimationResourceManager. The segments play in ivDog through Glide listeners
 * chained back to front: each segment's end callback loads the next one, and the last segment
 * either loops or reports completion. The atomic isExe flag keeps a new action from starting while
 * a sequence runs. A reading-task panel shows up to three tasks on a piecewise progress bar and
 * flips open or closed ten seconds after each resume. A costume id returned by the scene screen is
 * stored and consumed by the next dog state handled.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import butterknife.BindView
import butterknife.ButterKnife
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.SoundUtils
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.setVisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.dog.DogAIChatActivity
import com.pelralia.melmenex.activity.dog.DogMemoirActivity
import com.pelralia.melmenex.activity.dog.DogSceneActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityDogDevelopBinding
import com.pelralia.melmenex.databinding.DialogDogNameChangeBinding
import com.pelralia.melmenex.dialog.DogCalendarDialog
import com.pelralia.melmenex.dialog.DogDevCommonDialog
import com.pelralia.melmenex.dialog.DogDevRulesNewDialog
import com.pelralia.melmenex.dialog.showDogUpgradeDialog
import com.pelralia.melmenex.dialog.showDogGuideDialogType1
import com.pelralia.melmenex.dialog.showDogGuideDialogType2
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.DebouncedClickListener
import com.pelralia.melmenex.utils.DogAnimationResourceManager
import com.pelralia.melmenex.utils.MediaPlayerManager
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.isVisible
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.loadWebPImageWithCache
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.utils.dayOfWeekToNumber
import com.pelralia.melmenex.utils.getCurrentDateAndDayOfWeek
import com.pelralia.melmenex.utils.formatTime
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.startNewTaskMainActivity
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView
import com.pelralia.melmenex.viewmodel.DogDevViewModel
import com.pelralia.melmenex.viewmodel.DogEvent
import com.pelralia.melmenex.viewmodel.DogState
import com.pelralia.melmenex.viewmodel.DogStateMsg
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * Page data arrives through the view model and is read back through fields on each refresh, so
 * setView must run before code that relies on level, coins or the countdown fields.
 */
class DogDevelopActivity : SqBindActivity<ActivityDogDevelopBinding, DogDevViewModel>() {
    /**
     * Every view below is injected by ButterKnife.bind in initData; because they are lateinit,
     * touching one before that call throws.
     */
    @BindView(R.id.clPage)
    lateinit var clPage: ConstraintLayout

    @BindView(R.id.ivBg)
    lateinit var ivBg: ImageView

    @BindView(R.id.ivDogText)
    lateinit var ivDogText: TextView

    @BindView(R.id.ivDogFake)
    lateinit var ivDogFake: ImageView

    @BindView(R.id.ivDog)
    lateinit var ivDog: ImageView

    @BindView(R.id.ivBack)
    lateinit var ivBack: ImageView

    @BindView(R.id.ivRule)
    lateinit var ivRule: ImageView

    @BindView(R.id.ivMusic)
    lateinit var ivMusic: ImageView

    @BindView(R.id.ivGetCoin)
    lateinit var ivGetCoin: ImageView

    @BindView(R.id.ivEat)
    lateinit var ivEat: ImageView

    @BindView(R.id.ivEatBubble)
    lateinit var ivEatBubble: ImageView

    @BindView(R.id.ivWash)
    lateinit var ivWash: ImageView

    @BindView(R.id.ivWashBubble)
    lateinit var ivWashBubble: ImageView

    @BindView(R.id.tvEatTime)
    lateinit var tvEatTime: TextView

    @BindView(R.id.tvWashTime)
    lateinit var tvWashTime: TextView

    @BindView(R.id.tvCoin)
    lateinit var tvCoin: AliFangYuanTiVFTextView

    @BindView(R.id.tvExperience)
    lateinit var tvExperience: AliFangYuanTiVFTextView

    @BindView(R.id.tvLevel)
    lateinit var tvLevel: AliFangYuanTiVFTextView

    @BindView(R.id.pbExperience)
    lateinit var pbExperience: ProgressBar

    @BindView(R.id.task_details)
    lateinit var taskDetails: ConstraintLayout

    @BindView(R.id.btn_fold)
    lateinit var btnFold: ImageView

    @BindView(R.id.pbRing)
    lateinit var pbRing: ProgressBar

    @BindView(R.id.tvTime)
    lateinit var tvTime: TextView

    @BindView(R.id.tv_time_text_1)
    lateinit var tvTimeText1: TextView

    @BindView(R.id.tv_time_text_2)
    lateinit var tvTimeText2: TextView

    @BindView(R.id.pbCountDown)
    lateinit var pbCountDown: ProgressBar

    @BindView(R.id.ic_bottom_finish_1)
    lateinit var icBottomFinish1: ImageView

    @BindView(R.id.ic_bottom_finish_2)
    lateinit var icBottomFinish2: ImageView

    @BindView(R.id.ic_bottom_finish_3)
    lateinit var icBottomFinish3: ImageView

    @BindView(R.id.ic_bottom_time_text_1)
    lateinit var bottomTimeText1: TextView

    @BindView(R.id.ic_bottom_time_text_2)
    lateinit var bottomTimeText2: TextView

    @BindView(R.id.ic_bottom_time_text_3)
    lateinit var bottomTimeText3: TextView

    /**
     * Holds the WebpDrawable most recently set to play once by a chained listener; it is cleared
     * when that segment hands off to another segment.
     */
    var mWebpDrawable: WebpDrawable? = null

    // 服务端数据 start
    var dogPageInfo: HaplessdogPageInitDataDTO? = null
    /**
     * Taken from the first entry of statusArray, or 4 when the array is empty; tap handlers replay
     * the state only while it is nonzero.
     */
    var dogStatus: Int = 0
    /**
     * The theme entry checks this and opens only at level 3 or above.
     */
    var level = 1
    var experience: Int = 0
    /**
     * Experience still needed for the next level, or -1 at max level; updateDogLevelInfo adds it
     * to experience to get the bar maximum.
     */
    var nextLevelExperience: Int = 0
    var coinNum: Int = 0
    var name = "倒霉狗"

    // 首页数据
    private var readtaskNeedTime: Int = 0//打卡最低阅读时长（分钟）
    private var canBuyNewTheme: Boolean = false//商城是否有新主题
    /**
     * Reset to seven zeros on each page load before the check-in status is refreshed in the
     * background.
     */
    var peerWeekCheckInData: IntArray? = null

    // 首页数据 end

    // 页面布局接口数据
    private var cumulativeScore: Int = 0//累积积分
    private var isVip = false
    private var isButtonForbidden: Boolean = false
    private var cardReplacementNum: Int = 0 //复活卡
    private var bgResUrl: String? = null // 背景图片地址
    /**
     * Decremented once per tick by the eat countdown; reaching zero triggers a page reload.
     */
    var remainFullTime: Long = 0L// 饥饿倒计时（秒）
    /**
     * Decremented once per tick by the wash countdown, in the same way as remainFullTime.
     */
    var remainCleanTime: Long = 0L// 清洁倒计时（秒）
    private var eatCountDownTimer: CountDownTimer? = null
    private var washCountDownTimer: CountDownTimer? = null
    private var dogAiEnable: Boolean = false
    private var dogUseTime: Long = 0L

    // 成员变量
    private var currentClothingId: Int = -1
    /**
     * True until the first setView finishes. That first call stops background music, may open AI
     * chat, and keeps Default and Hungry states from showing speech text.
     */
    private var isFirst = true
    /**
     * True while an action animation sequence runs. It is set when a sequence starts and cleared
     * when its looping segment is ready, a one-shot sequence ends or a segment fails to load.
     */
    val isExe = AtomicBoolean(false)
    private var todayFullWeekShowed = false
    /**
     * player1 carries voice lines and player3 the background music; stopBgm stops all three.
     */
    private val player1 = MediaPlayerManager()
    private val player2 = MediaPlayerManager()
    private val player3 = MediaPlayerManager()
    private var isStartPlay = false
    private var todayReadTime = 0L
    /**
     * Shared completion listener that hides the speech text once a single clip ends.
     */
    private val onCompletionListener = MediaPlayer.OnCompletionListener {
        ivDogText.gone()
    }

    private val TAG_CHECK = 1
    private var firstUncompletedTaskIndex: Int? = null
    /**
     * Process-wide manager that maps clothing and action ids to animation URLs; it is released in
     * onDestroy.
     */
    private val animationResourceManager = DogAnimationResourceManager.getInstance()
    private var tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_dog_develop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start time for the usage-duration report sent from onDestroy.
        dogUseTime = System.currentTimeMillis()
    }

    override fun initData() {
        // Binding must come first because initListener and initTaskView use the bound views right
        // away.
        ButterKnife.bind(this)
        // Stores today's weekday number from dayOfWeekToNumber.
        CURRENT_WEEK_NUM = dayOfWeekToNumber(getCurrentDateAndDayOfWeek().second)
        // Stops any sound still playing through the shared SoundUtils player before this page
        // starts its own audio.
        SoundUtils.getInstance().stop()
        // Falls back to 0 when the launching intent has no todayReadTime extra.
        todayReadTime = intent.getLongExtra("todayReadTime", 0L)
        initListener()
        initTaskView()
        setupObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消延迟任务，防止Handler内存泄漏
        cancelDelayedToggleTask()
        val currentTime = System.currentTimeMillis()
        // Whole seconds on the page; staying less than one second gives 0, and the guard below
        // then skips the report.
        val duration = (currentTime - dogUseTime) / 1000
        if (duration > 0 && dogUseTime > 0) {
            val params = hashMapOf<String, String>(
                "time" to duration.toString()
            )
            AnalyticsManager.pushLogWithIdDiff(
                QDApplication.getContext(),
                "logs/reportHdUseTime",
                params
            )
        }
        stopBgm()
        eatCountDownTimer?.cancel()
        washCountDownTimer?.cancel()
        // Releases the shared animation manager's resources when the page closes.
        animationResourceManager.release()
    }

    // 预加载当前服装的动画资源
    private fun preloadAnimationResources(clothingId: Int, onComplete: (() -> Unit)? = null) {
        // The clothing id is set first, so any URL lookup made after this call resolves against
        // the new clothing.
        setCurrentClothingId(clothingId)
        // onComplete runs on every path: after the manager finishes preloading, or at once when
        // the animation list is null or empty.
        dogPageInfo?.animationList?.let { animationList ->
            if (animationList.isNotEmpty()) {
                // 缓存动画资源映射
                animationResourceManager.cacheAnimationResources(animationList)
                animationResourceManager.preloadAllAnimations(
                    context = this,
                    animationList = animationList
                ) {
                    onComplete?.invoke()
                }
            } else {
                println("没有动画数据，跳过预加载")
                onComplete?.invoke()
            }
        } ?: run {
            println("没有动画数据，跳过预加载")
            onComplete?.invoke()
        }
    }

    // 设置服装ID
    private fun setCurrentClothingId(clothingId: Int) {
        currentClothingId = clothingId
        animationResourceManager.currentClothingId = clothingId
    }

    internal val REQUEST_CODE_SCENE = 100

    private val needHandleCostume = AtomicInteger(0)

    private fun hasTriggeredSeparationToday(): Boolean {
        // Compares today's date in yyyy-MM-dd form with the stored date, so the separation scene
        // plays at most once per calendar day on this device.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val cachedDate = SPUtil.getStringValue(this, SEPARATION_TRIGGERED_KEY)
        return cachedDate == today
    }

    private fun markSeparationTriggeredToday() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Overwrites the stored date with today; a later call on the same day makes
        // hasTriggeredSeparationToday return true.
        SPUtil.setStringValue(this, SEPARATION_TRIGGERED_KEY, today)
    }

    /**
     * 加载狗狗动画，url为空时加载本地资源
     */
    fun loadDogAnimation(
        url: String,
        listener: RequestListener<Drawable>? = null,
        localResource: Int = R.drawable.ic_dog_status1_1,
    ) {
        Log.w(TAG, "loadDogAnimation url: $url")
        // A non-empty URL goes through the cached network loader with localResource as its
        // placeholder. An empty URL loads localResource itself. Chain callers pass 0 as
        // localResource together with a real URL.
        if (url.isNotEmpty()) {
            ivDog.loadWebPImageWithCache(
                context = this,
                imageUrl = url,
                listener = listener,
                resourcePlaceholder = localResource
            )
        } else {
            ivDog.loadWebPImage(
                context = this,
                resource = localResource,
                listener = listener
            )
        }
    }

    private fun loadDogAnimationLocal(
        resId: Int,
        listener: RequestListener<Drawable>? = null,
        placeholderResource: Int = 0
    ) {
        // Loads a bundled animation resource; the chain uses this when a link names a local
        // resource instead of a URL.
        ivDog.loadWebPImage(
            context = this,
            resource = resId,
            listener = listener,
            resourcePlaceholder = placeholderResource
        )
    }

    // 动态构建Glide监听器链
    private fun getDynamicGlideListener(
        nextAnimationUrl: String? = null,
        nextListener: RequestListener<Drawable>? = null,
        nextLocalResource: Int = 0,
        onAnimationComplete: () -> Unit = {}
    ): RequestListener<Drawable> {
        // Builds one link of a segment chain. The returned listener makes the loaded WebP play
        // once. When it ends, the listener loads nextAnimationUrl, or else nextLocalResource,
        // using nextListener; with neither, it calls onAnimationComplete. Called with no
        // arguments, it is a one-shot last link that the wrapper listeners reuse for failure
        // handling and one-shot setup.
        return object : RequestListener<Drawable> {
            /**
             * Shows a fixed fallback image. A failed segment also ends the chain: no later
             * segment follows, isExe is released and onAnimationComplete runs. Returning false leaves Glide's own failure
             * handling in place.
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                ivDog.setImageResource(R.drawable.ic_dog_status8_1)
                isExe.set(false)
                onAnimationComplete()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // A drawable that is not a WebpDrawable gets no end callback, so no next segment
                // loads and onAnimationComplete is not called from here.
                if (resource is WebpDrawable) {
                    mWebpDrawable = resource
                    // A single pass lets onAnimationEnd fire, and that callback is what moves the
                    // chain forward.
                    resource.setLoopCount(1)
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)

                            // 如果有下一个动画，先释放当前资源
                            if (nextAnimationUrl != null || nextLocalResource != 0) {
                                mWebpDrawable = null
                            }
                            // When both are given, the URL wins over the local resource.
                            if (nextAnimationUrl != null) {
                                loadDogAnimation(
                                    nextAnimationUrl,
                                    nextListener,
                                    nextLocalResource
                                )
                            } else if (nextLocalResource != 0) {
                                loadDogAnimationLocal(nextLocalResource, nextListener)
                            } else {
                                onAnimationComplete()
                            }
                        }

                        // Animatable2Compat.AnimationCallback 没有 onAnimationClear，这里不是覆盖，也不会被调用
                        fun onAnimationClear(drawable: Drawable?) {
                        }
                    })
                }
                // Returning false lets Glide put the drawable into the target view as usual.
                return false
            }
        }

    }

    private fun stopBgm() {
        player1.stop()
        player2.stop()
        player3.stop()
    }

    override fun onResume() {
        super.onResume()
        // Background music resumes only when the user turned it on with the music button.
        if (isStartPlay)
            player3.playMp3(R.raw.bg_dog_dev, onCompletionListener)
        // Every resume reloads page data and the mission list, so state changed on other screens
        // shows on return.
        getPageInfo()
        mViewModel.updateMissionList()
        // Shows the task panel again, which openAIChatActivity hides.
        mBinding.layoutNewTask?.let { it.visible() }
        mBinding.ivChatText.setVisible(dogAiEnable)
        mBinding.ivAIChat.setVisible(dogAiEnable)
        mBinding.ivChatHistory.setVisible(dogAiEnable)
        // Schedules one panel toggle ten seconds from now; onPause cancels it.
        startDelayedToggleTask()
    }

    override fun onPause() {
        super.onPause()
        // Only the voice player stops here; background music keeps playing until onStop calls
        // stopBgm.
        player1.stop()
        cancelDelayedToggleTask()
    }

    override fun onStop() {
        super.onStop()
        stopBgm()
    }

    /**
     * canBugNewTheme, hungerCountdown, dirtyCountdown and enableAi are asserted non-null with !!,
     * so the data must carry them or this throws a NullPointerException.
     */
    private fun initPageInfo(dogPageInfo: HaplessdogPageInitDataDTO) {
        name = dogPageInfo.name ?: "倒霉狗"
        experience = dogPageInfo.experience ?: 0
        nextLevelExperience = dogPageInfo.needExperience ?: 0
        readtaskNeedTime = (dogPageInfo.checkInNeedReadTime ?: 0) / 60
        canBuyNewTheme = dogPageInfo.canBugNewTheme!!
        peerWeekCheckInData = intArrayOf(0, 0, 0, 0, 0, 0, 0)
        loadCurrentWeekCheckinStatus()
        isVip = MySelfInfo.getInstance().isVip
        bgResUrl = dogPageInfo.themeInfo?.backgroundImg // 背景图片地址
        // Only the first status in the array drives the page; an empty array gives status 4.
        dogStatus = dogPageInfo.statusArray.firstOrNull() ?: 4
        level = dogPageInfo.level ?: 1
        coinNum = dogPageInfo.coin ?: 0
        cumulativeScore = 0
        remainFullTime = dogPageInfo.hungerCountdown!!
        remainCleanTime = dogPageInfo.dirtyCountdown!!
        dogAiEnable = dogPageInfo.enableAi!!
        // The memoir entry is shown or hidden from the server flag on each load.
        mBinding.ivMemoir.setVisible(dogPageInfo.isEnableGrowMemoirs)
    }

    /**
     * 处理狗状态变化
     */
    private fun handleDogStatus(preloadOnly: Boolean = false) {
        Log.d(TAG, "handleDogStatus !  isExe =" + isExe.get())
        // Ignored while a sequence runs, so repeated taps cannot restart an animation halfway
        // through.
        if (isExe.get()) return
        // Replays the flow's current state; copy keeps the state and changes only the preloadOnly
        // flag.
        handleAllDogState(mViewModel.dogStateFlow.value.copy(preloadOnly = preloadOnly))
    }

    fun feedAction(action: Int) {
        // isExe is checked and then set, which blocks a second feed or wash tap until this
        // one-shot sequence ends.
        if (isExe.get()) return
        isExe.set(true)
        SoundUtils.getInstance().playMp3(R.raw.voice_dog_feed_v3)
        // One-shot, not looping: when it ends or fails, page data reloads with preloadOnly set to
        // true.
        playActionSequenceLoopLast(action, loop = false) {
            // 动画结束后刷新页面
            getPageInfo(true)
        }
    }

    fun showerAction(action: Int) {
        if (isExe.get()) return
        isExe.set(true)
        SoundUtils.getInstance().playMp3(R.raw.voice_dog_shower_v3)
        // Same flow as feedAction, with the wash sound and the same reload when it ends.
        playActionSequenceLoopLast(action, loop = false) {
            // 动画结束后刷新页面
            getPageInfo(true)
        }
    }

    private fun setView(dogPageInfo: HaplessdogPageInitDataDTO?, isOperation: Boolean = false) {
        if (dogPageInfo == null) return
        // Fields are refreshed first, so the views and countdowns below read the new values.
        initPageInfo(dogPageInfo)
        if (isFirst) {
            ivMusic.setImageResource(R.drawable.ic_music_stop_dog_dev)
            player3.stop()
            // On first render only, AI chat opens by itself when a round id exists, AI is enabled
            // and hasGuide equals 0.
            if (dogPageInfo.aiRoundId != null && dogPageInfo.enableAi == true && dogPageInfo.hasGuide == 0) {
                openAIChatActivity(dogPageInfo)
            }
        }
        val serviceClothingId = dogPageInfo.useClothingId ?: 0
        // currentClothingId starts at -1, so the first load preloads even when the server sends
        // clothing id 0 or none.
        if (serviceClothingId != currentClothingId) {
            // 服装编号发生变化，预加载所有动画资源
            preloadAnimationResources(serviceClothingId)
        }
        val url = dogPageInfo.themeInfo?.backgroundImg
        // With no theme background, the bundled default is shown; otherwise Coil loads the URL
        // straight into ivBg.
        if (url.isNullOrEmpty()) {
            ivBg.setImageResource(R.drawable.ic_bg_dog_dev)
        } else {
            val imageLoader = Coil.imageLoader(ivBg.context)
            val request = ImageRequest.Builder(ivBg.context).data(url).target(ivBg).build()
            imageLoader.enqueue(request)
        }

        mBinding.tvDogName.text = this.name
        updateDogLevelInfo()

        mBinding.ivThemeDot.setVisible(canBuyNewTheme)

        mBinding.tvCoin.singleClick {
            mViewModel.getLastMonthBehaviour(this@DogDevelopActivity)
        }

        mBinding.ivTheme.singleClick {
            // Below level 3 the entry shows only a toast; at 3 or above it stops audio and opens
            // the scene screen for a result.
            if (level >= 3) {
                stopBgm()//装扮系统
                MobConstants.pushWithDefault(
                    QDApplication.getContext(), "dress_up_entrance_click"
                )
                // REQUEST_CODE_SCENE ties the returned clothing id to onActivityResult.
                startActivityForResult(Intent(this, DogSceneActivity::class.java).apply {
                    putExtra("coin", coinNum)
                    putExtra("level", level)
                }, REQUEST_CODE_SCENE)
            } else {
                "装扮系统需达到3级解锁".tips()
            }
        }

        mBinding.ivAIChat.singleClick {
            openAIChatActivity(dogPageInfo)
        }

        mBinding.ivAIChat.loadWebPImage(
            context = this@DogDevelopActivity,
            resource = R.drawable.animate_ai_default_icon,
        )

        mBinding.ivChatHistory.singleClick {
            startActivity(Intent(this, DmHistoryChatActivity::class.java))
        }

        // Cleared before the visibility calls, so later emissions treat the page as already shown.
        isFirst = false
        mBinding.ivChatText.setVisible(dogAiEnable)
        mBinding.ivAIChat.setVisible(dogAiEnable)
        mBinding.ivChatHistory.setVisible(dogAiEnable)

        // 最后显示页面内容
        clPage.visible()
    }

    /**
     * Called from updateDogLevelInfo on every page load, so both countdowns restart from the
     * server values each time.
     */
    private fun startRemindCountDown() {
        //进度启动
        if (remainFullTime <= 0L)
            tvEatTime.text = "00:00:00"
        // Cancelling first keeps only one eat timer running after repeated reloads.
        eatCountDownTimer?.cancel()
        eatCountDownTimer = object : CountDownTimer(remainFullTime * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The seconds field is decremented per tick and the page is refreshed when it
                // reaches zero. If skipped ticks keep it above zero, onFinish refreshes instead.
                remainFullTime--
                tvEatTime.text = formatTime(millisUntilFinished)
                if (remainFullTime == 0L) {
                    getPageInfo()
                }
            }

            override fun onFinish() {
                if (remainFullTime > 0L) getPageInfo()
            }
        }
        eatCountDownTimer?.start()

        if (remainCleanTime <= 0L)
            tvWashTime.text = "00:00:00"
        // Same rule as the eat timer: cancel the old one, and a zero or negative value only zeroes
        // the label.
        washCountDownTimer?.cancel()
        washCountDownTimer =
            object : CountDownTimer(remainCleanTime * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    remainCleanTime--
                    tvWashTime.text = formatTime(millisUntilFinished)
                    if (remainCleanTime == 0L) {
                        getPageInfo()
                    }
                }

                override fun onFinish() {
                    if (remainCleanTime > 0L) getPageInfo()
                }
            }
        washCountDownTimer?.start()
    }

    private fun openAIChatActivity(dogPageInfo: HaplessdogPageInitDataDTO) {
        val intent = Intent(this@DogDevelopActivity, DogAIChatActivity::class.java)
        // The round id must be read before it is cleared below.
        intent.putExtra("roundId", dogPageInfo.aiRoundId)
        startActivity(intent)
        // Clearing the round id on the shared data object keeps later setView calls from reopening
        // the same chat round.
        dogPageInfo.aiRoundId = null
        stopBgm()
        // Hides the AI entry views and the task panel; onResume shows them again, the AI views
        // according to dogAiEnable.
        mBinding.ivChatText.gone()
        mBinding.ivAIChat.gone()
        mBinding.layoutNewTask.gone()
    }


    /**
     * 初始化监听器
     */
    private fun initListener() {
        // Collection runs only while the page is resumed, and collectLatest drops a slower setView
        // when newer data arrives.
        lifecycleScope.launchWhenResumed {
            mViewModel.dogInitInfo.collectLatest {
                dogPageInfo = it
                setView(it)
            }
        }
        mViewModel.dogEvent.observe(this) {
            when (it) {
                is DogEvent.ToRead -> {
                    // Closes this page first, then asks the main activity, if it still exists and
                    // is not destroyed, to show its reading list.
                    finish()
                    QDMainActivity.instance?.takeIf { main -> !main.isDestroyed }?.showReadRecycler()
                }

                is DogEvent.PlayVoice -> {
                    // Voice events from the view model play on the voice player, not on the music
                    // player.
                    player1.playMp3(it.res)
                }

                else -> {}
            }
        }
        ivBack.setOnClickListener {
            finish()
        }

        mBinding.ivMemoir.singleClick {
            startActivity(Intent(this@DogDevelopActivity, DogMemoirActivity::class.java))
        }
        // Tapping the page background only dismisses a visible eat or wash bubble.
        DebouncedClickListener.create(clPage){
            if (hideBubble()) return@create
        }
        DebouncedClickListener.create(ivDogFake) {
            // A tap that dismisses a bubble does nothing else; the next tap replays the dog state
            // if the status is nonzero.
            if (hideBubble()) return@create
            if (dogStatus != 0) {
                handleDogStatus()
            }
        }

        DebouncedClickListener.create(ivMusic) {
            if (hideBubble()) return@create
            // Flips the stored flag so that onResume knows whether to restart the music.
            isStartPlay = !isStartPlay
            if (isStartPlay) {
                ivMusic.setImageResource(R.drawable.ic_music_dog_dev)
                player3.playMp3(R.raw.bg_dog_dev)
            } else {
                ivMusic.setImageResource(R.drawable.ic_music_stop_dog_dev)
                player3.stop()
            }
        }

        DebouncedClickListener.create(ivRule) {
            if (hideBubble()) return@create
            DogDevRulesNewDialog().show(supportFragmentManager, "weeklyShareRulesDialog")
        }

        DebouncedClickListener.create(mBinding.ivDays) {
            // The click is logged before the bubble check, so a tap that only dismisses a bubble
            // is still counted.
            MobConstants.pushWithDefault(
                QDApplication.getContext(), "checkin_calendar_entrance_click"
            )
            if (hideBubble()) return@create
            DogCalendarDialog(this).show()
        }

        DebouncedClickListener.create(ivEat) {
            // Blocked while an animation sequence runs. VIP users choose a feed type from a sheet,
            // and the request is posted; other users only see the current state replayed.
            if (isExe.get()) return@create
            if (isVip) {
                mViewModel.showDogFeedTypeSheet { id, action ->
                    postFeedingDog(id, action)
                }
            } else if (dogStatus != 0) handleDogStatus()
        }

        DebouncedClickListener.create(ivWash) {
            // Same branching as the eat button, with the bath type sheet and postShowerDog.
            if (isExe.get()) return@create
            if (isVip) {
                mViewModel.showDogBathTypeSheet { washId, action ->
                    postShowerDog(washId, action)
                }
            } else if (dogStatus != 0) handleDogStatus()
        }


        mBinding.ivChangeDogName.singleClick {
            MobConstants.pushWithDefault(
                QDApplication.getContext(), "unlucky_dog_rename_click"
            )
            showChangeDogNameDialog()
        }
    }

    private fun hideBubble(): Boolean {
        // Hides both bubbles and returns true when either was visible, so callers can treat the
        // tap as used up.
        val isShow = ivEatBubble.isVisible()
        if (isShow) {
            ivEatBubble.setVisible(false)
        }
        val isShow2 = ivWashBubble.isVisible()
        if (isShow2) {
            ivWashBubble.setVisible(false)
        }
        return isShow || isShow2
    }

    fun showEatFullDialog(activity: DogDevelopActivity) {
        DogDevCommonDialog(
            activity,
            false,
            R.drawable.ic_bg_eat_full_dog_dev,
            R.drawable.ic_content_eat_full_dog_dev,
            R.drawable.corner17_ff9500,
            "确定"
        ).show()
    }

    fun showWashFullDialog(activity: DogDevelopActivity) {
        DogDevCommonDialog(
            activity,
            false,
            R.drawable.ic_bg_wash_full_dog_dev,
            R.drawable.ic_content_wash_full_dog_dev,
            R.drawable.corner17_007aff,
            "确定"
        ).show()
    }

    /**
     * The dialog's single button opens the main task activity; its cancel and confirm callbacks do
     * nothing.
     */
    fun showInsufficientCoinDialog(activity: DogDevelopActivity) {
        val dialog = DogDevCommonDialog(
            activity,
            false,
            R.drawable.ic_bg_reduce_coin_dog_dev,
            R.drawable.ic_content_reduce_coin_dog_dev,
            R.drawable.corner17_007aff,
            "去阅读"
        )
        dialog.clickListener = (object : DogDevCommonDialog.ClickListener {
            override fun onSingleClick() {
                this@DogDevelopActivity.startNewTaskMainActivity()
            }

            override fun onCancelClick() {

            }

            override fun onSureClick() {

            }
        })
        dialog.show()
    }

    private fun getPageInfo(preloadOnly: Boolean = false) {
        // preloadOnly is passed through to the view model; state handlers read it to skip voice
        // clips.
        mViewModel.getDogPageInitInfo(preloadOnly)
    }

    private fun loadCurrentWeekCheckinStatus() {
        // Runs refreshCurrentWeekCheckinStatus on the Default dispatcher, and only after the page
        // reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                refreshCurrentWeekCheckinStatus(this@DogDevelopActivity)
            }
        }
    }

    fun postFeedingDog(id: Int, action: Int) {
        // activeType 1 marks a feeding in the activity log; postShowerDog sends 2.
        val params = hashMapOf<String, String>(
            "activeType" to "1"  // 饲喂
        )
        AnalyticsManager.pushLogWithIdDiff(
            QDApplication.getContext(),
            "logs/reportHdActive",
            params
        )
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                // This call has three arguments, so it goes to a different postFeedingDog
                // function, not back into this two-argument member.
                postFeedingDog(this@DogDevelopActivity, id, action)
            }
        }
    }

    fun postShowerDog(washId: Int, action: Int) {
        val params = hashMapOf<String, String>(
            "activeType" to "2"  // 清洗
        )
        AnalyticsManager.pushLogWithIdDiff(
            QDApplication.getContext(),
            "logs/reportHdActive",
            params
        )
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                // Like feeding, this call goes to a three-argument postShowerDog function on the
                // Default dispatcher.
                postShowerDog(this@DogDevelopActivity, washId, action)
            }
        }
    }

    //更新等级金币界面数据
    fun updateDogLevelInfo() {
        mBinding.tvLevel.text = "等级 Lv$level"
        mBinding.tvCoin.text = "金币 $coinNum"
        // -1 marks max level: the bar is drawn full as 100 of 100, and only current experience is
        // shown.
        if (nextLevelExperience == -1) {
            mBinding.tvExperience.text = "经验 $experience"
            mBinding.tvNextLevel.text = "倒霉狗已满级"
            mBinding.pbExperience.max = 100
            mBinding.pbExperience.progress = 100
        } else {
            // The maximum is current plus remaining experience: 30 experience with 70 still needed
            // shows 30/100, and the bar is 30 of 100.
            mBinding.tvExperience.text = "经验 $experience/${(nextLevelExperience + experience)}"
            mBinding.tvNextLevel.text = "下一等级Lv${level + 1}"
            mBinding.pbExperience.max = (nextLevelExperience + experience)
            mBinding.pbExperience.progress = experience
        }
        // Countdowns restart here, so any caller of this method also resets both timers.
        startRemindCountDown()
    }

    private fun setupObservers() {
        mViewModel.upgradeDialogEvent.observe(this) {
            // Refusing reloads the page; confirming upgrades the dog, then reloads it.
            showDogUpgradeDialog({ getPageInfo() }, UpgradeDogAction(this))
        }

        mViewModel.guideDialogEvent.observe(this) {
            // Guide step 1 opens the task panel and, when done, posts step 2; step 2 points at the
            // theme button and runs StartSceneAction.
            if (it == 1) {
                taskDetails.visibility = View.VISIBLE
                showDogGuideDialogType1(
                    mBinding,
                    { mViewModel.guideDialogEvent.postValue(2) },
                    { toggleTaskViewVisibility() }
                )
            } else if (it == 2) {
                showDogGuideDialogType2(
                    mBinding.ivTheme,
                    {},
                    StartSceneAction(this)
                )
            }
            // Voice playback stops whenever a guide step is shown.
            player1.stop()
        }

        // 观察任务状态
        lifecycleScope.launchWhenResumed {
            // Task state from the view model is handled by TaskStateCollector, which is given this
            // activity.
            mViewModel.taskState.collect(TaskStateCollector(this@DogDevelopActivity))
        }

        // 观察狗状态变化
        lifecycleScope.launchWhenResumed {
            mViewModel.dogStateFlow.collectLatest {
                // collectLatest lets a newer state cancel the handling of an older one that is
                // still running.
                handleAllDogState(it)
            }
        }
    }

    /**
     * 处理狗状态变化
     */
    fun handleAllDogState(msg: DogStateMsg) {
        val isPreload = msg.preloadOnly
        val status = msg.state.actionId
        Log.d(TAG, "status: ${status} preloadOnly=${isPreload}")
        // getAndSet(-1) takes a pending costume id only once. A scene result of 12 makes the next
        // emission call handleChangeCostume(12) and skip state handling; 0 or -1 falls through to
        // the normal state switch.
        val needHandle = needHandleCostume.getAndSet(-1)
        if (needHandle > 0) {
            mViewModel.handleChangeCostume(needHandle)
            return
        }
        when (msg.state) {
            is DogState.Init -> {
            }

            is DogState.FirstAdopted -> {
                // 构造三段文案与资源，使用统一方法播放
                val texts = listOf(
                    "主人你好呀，我是你的倒霉狗",
                    "谢谢你领养我，希望我们能够成为最好的朋友",
                    "接下来让我带你熟悉一下我们的小窝吧~"
                )
                val voices = listOf(
                    R.raw.dog_voice_guide_2,
                    R.raw.dog_voice_guide_3,
                    R.raw.dog_voice_guide_4
                )
                // Plays three lines in order with the adoption animation; after the last clip,
                // guide step 1 is posted.
                playAdoptedUnified(
                    action = mapDogStatusToAction(status),
                    texts = texts,
                    voiceResources = voices,
                ) {
                    mViewModel.guideDialogEvent.postValue(1)
                }
            }

            is DogState.Separation -> {
                // When separation was already shown today, the page reloads instead, so the dog
                // moves on to its next state.
                if (hasTriggeredSeparationToday()) {
                    Log.d(TAG, "离别状态今天已经触发过，跳过")
                    getPageInfo()
                    return
                }
                markSeparationTriggeredToday()
                ivDogText.visible()
                val groupEndDays = dogPageInfo?.groupEndDays
                // groupEndDays 0 and 1 each have their own line and clip; any other value, null
                // included, uses the third pair.
                val pair = when (groupEndDays) {
                    0 -> Pair(
                        "这里就是我们的小天地，希望你能每天都来看我！",
                        R.raw.dog_voice_days_19
                    )

                    1 -> Pair(
                        "你是我在这个世界上最重要的小伙伴，没有你我会很孤单的...",
                        R.raw.dog_voice_days_18
                    )

                    else -> Pair(
                        "和你在一起的每一天都好开心，真希望时间过得慢一点...",
                        R.raw.dog_voice_days_17
                    )
                }
                ivDogText.text = pair.first
                // When the clip ends, the text hides and page data reloads with preloadOnly set,
                // so the next state plays without its voice.
                player1.playMp3(pair.second, MediaPlayer.OnCompletionListener {
                    ivDogText.gone()
                    getPageInfo(true)
                })

                // 播放动画
                val animationUrls = animationResourceManager.getCurrentAnimationUrls(status)
                // Only the first segment loads, with no listener chain, and isExe is left
                // unchanged.
                if (!animationUrls.isNullOrEmpty()) {
                    loadDogAnimation(animationUrls.first())
                }
            }

            is DogState.Default -> {
                // Speech text appears only after first render; the voice is skipped when
                // preloadOnly is set.
                if (!isFirst) {
                    ivDogText.visible()
                    ivDogText.text = " 阅读10分钟即可完成今日打卡！"
                    if (!isPreload)
                        player1.playMp3(R.raw.voice_dog_annimtor_23, onCompletionListener)
                }
                // mapDogStatusToAction returns the status unchanged, so the state's action id
                // picks the animation.
                playActionSequenceLoopLast(mapDogStatusToAction(status))
            }

            is DogState.ChangeClothes -> {
                // The new clothing id is set before the URL lookup in playAdoptedUnified, so the
                // change animation resolves against the new clothing.
                preloadAnimationResources(msg.state.clothingId)
                val text = listOf(
                    Pair("这件衣服好漂亮啊！我真的好喜欢~谢谢你！", R.raw.dog_voice_dress_20_),
                    Pair("又有新衣服啦~我要跟神气猫炫耀一下！", R.raw.dog_voice_dress_21)
                ).random()
                // With preloadOnly set the voice list is empty, so playVoiceSequence calls its
                // completion at once and the page reloads with no clip.
                val voices = if (isPreload) emptyList() else listOf(text.second)
                ivDogText.visible()
                ivDogText.text = text.first
                playAdoptedUnified(
                    action = mapDogStatusToAction(status),
                    texts = listOf(text.first),
                    voiceResources = voices,
                ) {
                    getPageInfo()
                }
            }

            is DogState.Hungry -> {
                // Same pattern as Default: text and voice only after first render, voice skipped
                // on preloadOnly, last segment looped.
                if (!isFirst) {
                    ivDogText.visible()
                    ivDogText.text = "我的肚子都饿扁了，快帮我填饱肚子吧！"
                    if (!isPreload)
                        player1.playMp3(R.raw.voice_dog_annimtor_24, onCompletionListener)
                }
                playActionSequenceLoopLast(mapDogStatusToAction(status))
            }

            is DogState.Dirty -> {
                // Unlike Default and Hungry, Dirty, Bored, NearlyBored and FinishRead show their
                // text on first render too.
                ivDogText.visible()
                ivDogText.text = "我身上太脏了，可以帮我洗香香吗？"
                if (!isPreload)
                    player1.playMp3(R.raw.voice_dog_annimtor_25, onCompletionListener)
                playActionSequenceLoopLast(mapDogStatusToAction(status))
            }

            is DogState.Bored -> {
                ivDogText.visible()
                ivDogText.text = "我今天还没有阅读，陪我一起阅读完成今日打卡助我升级吧！"
                if (!isPreload)
                    player1.playMp3(R.raw.voice_dog_annimtor_26, onCompletionListener)
                playActionSequenceLoopLast(mapDogStatusToAction(status))

            }

            is DogState.NearlyBored -> {
                ivDogText.visible()
                ivDogText.text = "今天的故事好有趣啊，陪我再读一会儿吧，可以获得更多金币哦！"
                if (!isPreload)
                    player1.playMp3(R.raw.voice_dog_annimtor_27, onCompletionListener)
                playActionSequenceLoopLast(mapDogStatusToAction(status))

            }

            is DogState.FinishRead -> {
                ivDogText.visible()
                ivDogText.text = "今天阅读的好开心啊，真是收获满满的一天！"
                if (!isPreload)
                    player1.playMp3(R.raw.voice_dog_annimtor_28, onCompletionListener)
                playActionSequenceLoopLast(mapDogStatusToAction(status))
            }

        }
    }

    /**
     * 统一播放“初次领养 / 服装变更”动画 + 语音顺序
     * @param action 动作编号
     * @param texts 每段语音对应文本
     * @param voiceResources 每段语音资源id（与texts同长度）
     * @param onAllComplete 全部语音播完回调
     */
    private fun playAdoptedUnified(
        action: Int,
        texts: List<String>,
        voiceResources: List<Int>,
        onAllComplete: () -> Unit
    ) {
        // With no URLs for the action, only the voice sequence runs and isExe is not touched.
        val animationUrls = animationResourceManager.getCurrentAnimationUrls(action)
        if (animationUrls.isNullOrEmpty()) {
            playVoiceSequence(texts, voiceResources, onAllComplete)
            return
        }
        // Set before the first load so taps are blocked until the looping segment is ready.
        isExe.set(true)
        // 最后一段循环播放
        val loopingListener = getDynamicGlideListener().let { baseListener ->
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = baseListener.onLoadFailed(e, model, target, isFirstResource)

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The base listener sets one pass and registers its callback, and the loop
                    // count is then overwritten to forever.
                    baseListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    if (resource is WebpDrawable) {
                        resource.setLoopCount(WebpDrawable.LOOP_FOREVER)
                    }
                    // The lock is released when the looping segment is ready, not when the voice
                    // lines finish.
                    isExe.set(false)
                    return false
                }
            }
        }
        var nextListener: RequestListener<Drawable> = loopingListener
        // Links are built from the tail: each names the URL to load when the current segment ends
        // and the listener for that load. With URLs a and b, the loop is empty: a plays once, then
        // b loads with the looping listener.
        for (i in animationUrls.size - 2 downTo 1) {
            nextListener = getDynamicGlideListener(
                nextAnimationUrl = animationUrls[i],
                nextListener = nextListener
            )
        }
        val firstListener = getDynamicGlideListener(
            nextAnimationUrl = animationUrls.last(),
            nextListener = nextListener
        )
        // Local resource 0 is passed because the first URL is non-empty; the voice lines start
        // right after, alongside the animation.
        loadDogAnimation(animationUrls.first(), firstListener, 0)
        // 语音序列逻辑
        playVoiceSequence(texts, voiceResources, onAllComplete)
    }

    private fun playVoiceSequence(
        texts: List<String>,
        voiceResources: List<Int>,
        onAllComplete: () -> Unit
    ) {
        // Each clip's completion plays the next index, and the sequence stops at the shorter list.
        // Three texts and three clips play indexes 0, 1 and 2, then onAllComplete runs after the
        // third clip; empty lists call it at once.
        fun playAt(index: Int) {
            if (index < texts.size && index < voiceResources.size) {
                ivDogText.visible()
                ivDogText.text = texts[index]
                player1.playMp3(voiceResources[index], MediaPlayer.OnCompletionListener {
                    playAt(index + 1)
                })
            } else {
                onAllComplete()
            }
        }
        playAt(0)
    }

    private fun playActionSequenceLoopLast(
        action: Int,
        loop: Boolean = true,
        onAnimationFinishedOrCanceled: (() -> Unit)? = null
    ) {
        val animationUrls = animationResourceManager.getCurrentAnimationUrls(action)
        // With no URLs, a static image is shown, the lock is released and the callback runs at
        // once, so feeding and washing still reload the page.
        if (animationUrls.isNullOrEmpty()) {
            ivDog.setImageResource(R.drawable.ic_dog_status1_1)
            isExe.set(false)
            onAnimationFinishedOrCanceled?.invoke()
            return
        }
        // Set here as well as by feedAction and showerAction, so state-driven sequences also block
        // taps.
        isExe.set(true)

        // 无限循环播放的监听器
        val loopingForeverListener = getDynamicGlideListener().let { baseListener ->
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = baseListener.onLoadFailed(e, model, target, isFirstResource)

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    baseListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    // The looping segment releases the lock as soon as it is ready; it never
                    // reports completion.
                    if (resource is WebpDrawable) {
                        resource.setLoopCount(WebpDrawable.LOOP_FOREVER)
                    }
                    isExe.set(false)
                    return false
                }
            }
        }

        // A single segment either loops from its first frame or plays once and then reports
        // completion through its own end callback.
        if (animationUrls.size == 1) {
            // 只有一段动画
            if (loop) {
                loadDogAnimation(animationUrls.first(), loopingForeverListener, 0)
            } else {
                // 只播放一次，结束后回调
                val singlePlayListener = getDynamicGlideListener().let { baseListener ->
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean = baseListener.onLoadFailed(e, model, target, isFirstResource)
                            .also { onAnimationFinishedOrCanceled?.invoke() }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            baseListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                            if (resource is WebpDrawable) {
                                // This second callback runs alongside the base one, which has no
                                // next segment; the base calls its empty completion, and this one
                                // releases the lock and reports.
                                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                    override fun onAnimationEnd(drawable: Drawable?) {
                                        super.onAnimationEnd(drawable)
                                        isExe.set(false)
                                        onAnimationFinishedOrCanceled?.invoke()
                                    }
                                })
                            }
                            return false
                        }
                    }
                }
                loadDogAnimation(animationUrls.first(), singlePlayListener, 0)
            }
            return
        }

        // 多段动画：最后一段结束后按需循环或回调
        val finalAnimationListener = getDynamicGlideListener().let { baseListener ->
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = baseListener.onLoadFailed(e, model, target, isFirstResource)
                    .also { onAnimationFinishedOrCanceled?.invoke() }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    baseListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    if (resource is WebpDrawable) {
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                super.onAnimationEnd(drawable)
                                if (loop) {
                                    loadDogAnimation(animationUrls.last(), loopingForeverListener, 0)
                                } else {
                                    isExe.set(false)
                                    onAnimationFinishedOrCanceled?.invoke()
                                }
                            }
                        })
                    }
                    return false
                }
            }
        }
        var nextListener: RequestListener<Drawable> = finalAnimationListener

        // 从后往前构建监听器链
        for (i in animationUrls.size - 2 downTo 1) {
            // Middle links carry the caller's callback as their completion, so a failed middle
            // segment also reports through onLoadFailed.
            nextListener = getDynamicGlideListener(animationUrls[i], nextListener, 0) { onAnimationFinishedOrCanceled?.invoke() }
        }

        // 加载第一段动画开始播放
        val firstListener = getDynamicGlideListener(animationUrls.last(), nextListener, 0) { onAnimationFinishedOrCanceled?.invoke() }
        loadDogAnimation(animationUrls.first(), firstListener, 0)
    }

    private var isTaskDialogShowing = false

    fun checkIfNeedFullWeekTip() {
    }

    private var CURRENT_WEEK_NUM = 0


    private fun mapDogStatusToAction(dogStatus: Int): Int {
        // Status ids are used directly as action ids for animation lookup.
        return dogStatus
    }

    // 初始化任务界面
    private fun initTaskView() {
        // The fold button flips the panel by hand, separate from the ten-second automatic toggle.
        btnFold.setOnClickListener {  toggleTaskViewVisibility() }
    }

    // 更新任务界面
    fun updateTaskViews(tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo>, firstUncompletedIndex: Int?) {
        // Kept so that later updates can read which task is next.
        firstUncompletedTaskIndex = firstUncompletedIndex  // 存储 index

        // Fills at most three rows; needReadTime is in seconds and shown in whole minutes, so 600
        // becomes 10 minutes, and coinReward is shown as the gain.
        for (i in 0 until minOf(tasks.size, 3)) {  // 最多显示3个任务
            val task = tasks[i]
            // needReadTime is asserted non-null; a task without it throws here.
            val time = (task.taskInfo.needReadTime!! / 60).toString()
            val coin = task.taskInfo.coinReward

            when (i) {
                0 -> {
                    bottomTimeText1.text = "阅读${time}分钟"
                    mBinding.icBottomCoinText1.text = "+${coin}金币"
                }

                1 -> {
                    bottomTimeText2.text = "阅读${time}分钟"
                    mBinding.icBottomCoinText2.text = "+${coin}金币"
                }

                2 -> {
                    bottomTimeText3.text = "阅读${time}分钟"
                    mBinding.icBottomCoinText3.text = "+${coin}金币"
                }
            }
        }

        updateGotoReadButtons(firstUncompletedIndex)
        val taskState = mViewModel.taskState.value
        // 更新顶部文案
        if (firstUncompletedIndex != null) {
            // An index above 2, or no index at all, means every task is done and shows the
            // all-done text; otherwise the completed count comes from the current task state.
            if (firstUncompletedIndex > 2) {
                // 全部任务都完成
                tvTimeText2.text = "今日已完成3个阅读任务，你简直太棒啦！"
            } else {
                // 还有未完成任务，显示已完成任务数
                tvTimeText2.text = "今日已经完成${taskState.completedTasksCount}个任务，继续加油！"
            }
        } else {
            // 没有未完成任务
            tvTimeText2.text = "今日已完成3个阅读任务，你简直太棒啦！"
        }
        if (taskState.tasks.isNotEmpty())
            // Shows minutes read, capped at the first task's requirement: 450 of 600 seconds shows
            // 7, and 900 shows 10.
            tvTime.text = if (taskState.readTime < taskState.tasks[0].taskInfo.needReadTime!!) {
                (taskState.readTime/60).toString()
            } else {
                (taskState.tasks[0].taskInfo.needReadTime!!/60).toString()
            }

        // While the first task is unfinished, the remaining minutes are readtaskNeedTime minus
        // whole minutes read: 10 - 450/60 gives 3.
        if (firstUncompletedIndex != null && firstUncompletedIndex == 0 && taskState.tasks.isNotEmpty()) {
            val time = (readtaskNeedTime - taskState.readTime/60)
            val originalText = "还需阅读${time}分钟完成打卡"
            val spannableString = SpannableString(originalText)
            // The prefix has no digits, so indexOf finds the number itself; the span covers it
            // plus the next two characters.
            val start = originalText.indexOf(time.toString())
            val end = start + time.toString().length + 2
            val color = ForegroundColorSpan(Color.parseColor("#FF5F2A"))
            spannableString.setSpan(color, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTimeText1.text = spannableString
        } else {
            // 打卡任务已完成，显示完成文案
            tvTimeText1.text = "恭喜你已完成今日打卡任务！"
        }

        updateObtainedCoins(tasks, taskState.completedTasksCount)
    }

    fun updateObtainedCoins(tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo>, completedTasksCount: Int) {
        // Adds coinReward for the first completedTasksCount tasks, ignoring counts past the list:
        // rewards 10, 20 and 30 with count 2 show +30.
        var obtainedCoin = 0
        // 遍历已完成的任务，累加已获得的金币
        for (i in 0 until completedTasksCount) {
            if (i < tasks.size) {
                obtainedCoin += tasks[i].taskInfo.coinReward!!
            }
        }
        mBinding.obtainedCoin.text = "+${obtainedCoin}"
    }

    fun updateProcess(){
        val taskState = mViewModel.taskState.value
        // A zero or negative total time resets the bar and skips both the marker math and the task
        // icons.
        if (taskState.totalTime <= 0) {
            pbCountDown.progress = 0
            return
        }

        // Read time in seconds becomes fractional minutes to match marker times, which are also
        // whole minutes.
        val progress = calculateProgressWithFixedMarkers(taskState.readTime / 60f, taskState.tasks.map { it: HaplessdogPageInitDataDTO.ReadTaskInfo ->
            return@map it.taskInfo.needReadTime!! / 60
        })

        // 更新进度条
        pbCountDown.progress = (progress * 100).toInt().coerceIn(0, 100)

        // 更新任务状态（达成标记）
        updateAllTaskStatus(taskState.tasks, taskState.readTime)
    }

    private fun calculateProgressWithFixedMarkers(currentTime: Float, markerTimes: List<Int>): Float {
        /**
         * 根据任务时间节点计算进度条百分比
         * marker比例：16% → 58% → 100%
         */
        // 获取最后一个时间标记（总任务时间）
        val totalTaskTime = markerTimes.last().toFloat()

        val p1 = markerTimes[0].toFloat()
        val p2 = markerTimes[1].toFloat()

        // 进度条目标比例：16% → 58% → 100%
        val barP1 = 0.16f
        val barP2 = 0.58f
        val barP3 = 1.0f

        // With markers 10, 30 and 60 minutes: 5 maps to 0.08, 20 to 0.16 + 10/20 × 0.42 = 0.37, 45
        // to 0.58 + 15/30 × 0.42 = 0.79, and 70 to 1.0.
        return when {
            currentTime <= p1 -> (currentTime / p1) * barP1
            currentTime <= p2 -> barP1 + (currentTime - p1) / (markerTimes[1] - markerTimes[0]) * (barP2 - barP1)
            currentTime <= totalTaskTime -> barP2 + (currentTime - p2) / (markerTimes[2] - markerTimes[1]) * (barP3 - barP2)
            else -> barP3
        }
    }

    private fun calculateCompletedTaskCount(tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo>, currentTime: Int): Int {
        // Counts completed tasks from the start of the list in seconds. With requirements 600,
        // 1800 and 3600 and 2000 seconds read, the count is 2.
        var completedCount = 0
        for (task in tasks) {
            val taskNeedTime = (task.taskInfo.needReadTime!!).toInt()
            // Counting stops at the first unfinished task, so a later task can never be counted
            // ahead of an earlier one.
            if (currentTime >= taskNeedTime) {
                completedCount++
            } else {
                // 遇到未完成的任务即停止计数
                break
            }
        }
        return completedCount
    }

    private fun updateAllTaskStatus(tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo>, currentTime: Int) {
        val completedCount = calculateCompletedTaskCount(tasks, currentTime)

        val totalTasks = tasks.size
        // Only indexes 0 to 2 have icons; any further tasks are skipped.
        for (i in 0 until totalTasks) {
            val isCompleted = i < completedCount
            when (i) {
                0 -> setTaskUICompleted(0, isCompleted)
                1 -> setTaskUICompleted(1, isCompleted)
                2 -> setTaskUICompleted(2, isCompleted)
            }
        }
        // 实时更新已获得金币
        updateObtainedCoins(tasks, completedCount)
    }

    // 辅助方法：设置任务完成状态UI
    private fun setTaskUICompleted(taskIndex: Int, completed: Boolean) {
        // Icon images for indexes 0 to 2; other indexes change nothing.
        val drawableRes = if (completed) {
            R.drawable.ic_dog_finished
        } else {
            R.drawable.ic_dog_unfinished
        }
        when (taskIndex) {
            0 -> icBottomFinish1.setImageResource(drawableRes)
            1 -> icBottomFinish2.setImageResource(drawableRes)
            2 -> icBottomFinish3.setImageResource(drawableRes)
        }
    }

    fun calculateRingProgress(currentRingTime: Int, totalReadTime: Int): Int {
        // Percentage clamped to 0 to 100: 30 of 120 gives 25, at or above the total gives 100, and
        // a total of zero or less gives 0.
        return when {
            totalReadTime <= 0 -> 0
            currentRingTime >= totalReadTime -> 100
            else -> ((currentRingTime * 100).toFloat() / totalReadTime).toInt().coerceIn(0, 100)
        }
    }

    private fun toggleTaskViewVisibility() {
        // Only VISIBLE counts as open; GONE or INVISIBLE opens the panel on the next toggle.
        val isOpened = taskDetails.visibility == View.VISIBLE
        if (isOpened) {
            // 收起状态
            mBinding.layoutNewTask.setBackgroundResource(R.drawable.bg_task_fold_9)
            taskDetails.visibility = View.GONE
        } else {
            // 展开状态
            mBinding.layoutNewTask.setBackgroundResource(R.drawable.bg_task_unfold_9)
            taskDetails.visibility = View.VISIBLE
        }
    }

    /**
     * Kept so the pending toggle can be removed from the handler.
     */
    private var toggleTaskRunnable: Runnable? = null
    internal val TAG = "DogDevelopActivity"

    /**
     * Runs on the main looper, so the toggle touches views on the UI thread.
     */
    private val delayedTaskHandler = android.os.Handler(Looper.getMainLooper())
    // SharedPreferences key for tracking separation status trigger
    private val SEPARATION_TRIGGERED_KEY = "dog_separation_triggered_date"

    private fun startDelayedToggleTask() {
        // Cancelling first stops repeated resumes from stacking toggles; each resume leaves
        // exactly one pending.
        cancelDelayedToggleTask()
        toggleTaskRunnable = Runnable {
            // 10秒后切换任务视图
            toggleTaskViewVisibility()
        }
        // Flips whichever state the panel is in ten seconds later, so it can close a panel the
        // user just opened.
        delayedTaskHandler.postDelayed(toggleTaskRunnable!!, 10000) // 10秒
    }

    private fun cancelDelayedToggleTask() {
        // Called from onPause and onDestroy; it does nothing when no toggle is pending.
        toggleTaskRunnable?.let {
            delayedTaskHandler.removeCallbacks(it)
            toggleTaskRunnable = null
        }
    }

    private fun startReadingActivity(taskId: Int) {
        // The dogEvent observer handles ToRead by finishing this page and asking the main activity
        // to show its reading list.
        mViewModel.dogEvent.postValue(DogEvent.ToRead)
    }

    //更换狗狗昵称
    private fun showChangeDogNameDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_dog_name_change) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val dialogCommonStyleCancelBinding = DialogDogNameChangeBinding.bind(v)

                // The field starts with the current name; DogNameTextWatcher gets this activity
                // and the dialog binding for each edit.
                dialogCommonStyleCancelBinding.etChangeDogName.setText(name)

                dialogCommonStyleCancelBinding.etChangeDogName.addTextChangedListener(DogNameTextWatcher(this@DogDevelopActivity, dialogCommonStyleCancelBinding))

                dialogCommonStyleCancelBinding.btnCancel.singleClick {
                    dialog.dismiss()
                }

                dialogCommonStyleCancelBinding.btnConfirm.singleClick {
                    // An empty name sends no request, but the dialog still closes.
                    if (dialogCommonStyleCancelBinding.etChangeDogName.text.toString().isNotEmpty()) {
                        val newDogName = dialogCommonStyleCancelBinding.etChangeDogName.text.toString()
                        // 改名成功后再更新页面上的名字（同 ConfirmRenameClickAction）
                        mViewModel.changeDogName(newDogName) {
                            runOnUiThread {
                                name = newDogName
                                mBinding.tvDogName.text = name
                            }
                        }
                    }
                    dialog.dismiss()
                }
            }
        }).setMaskColor(Color.parseColor("#88000000"))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scene result counts; a missing extra stores -1, which
        // handleAllDogState treats as nothing pending.
        if (requestCode == REQUEST_CODE_SCENE && resultCode == RESULT_OK) {
            val scenedata = data?.getIntExtra("KEY_CLOTHING_ID", -1) ?: -1
            // The id is not applied here; the next dog state emission takes it and hands it to the
            // view model.
            needHandleCostume.set(scenedata)
        }
    }

    private fun updateGotoReadButtons(firstUncompletedIndex: Int?) {
    }


    companion object {
        /**
         * 从 index 开始播放语音序列（同 playVoiceSequence 里的 playAt），每条播完由
         * PlayAtCompletionListener 接着播下一条，两个列表较短者播完后调用 onAllComplete。
         */
        fun playVoiceSequencePlayAt(
            texts: List<String>,
            voiceResources: List<Int>,
            onAllComplete: () -> Unit,
            activity: DogDevelopActivity,
            index: Int
        ) {
            // Uses the activity's voice player and speech view; an index past either list ends the
            // sequence without touching any view.
            if (index < texts.size && index < voiceResources.size) {
                activity.ivDogText.visible()
                activity.ivDogText.text = texts[index]
                activity.player1.playMp3(
                    voiceResources[index],
                    PlayAtCompletionListener(index, texts, voiceResources, onAllComplete, activity)
                )
            } else {
                onAllComplete()
            }
        }
    }
}
