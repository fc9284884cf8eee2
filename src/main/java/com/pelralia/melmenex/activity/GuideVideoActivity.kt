/*
 * Plays one guide video, keeps the submit button locked until that video's viewing rule is met,
 * and then reports completion and moves on. initData reads the route, cloud progress and video key
 * from the intent and resets the button and step view. For AFTER_REGISTRATION_COMPLETED it clears
 * stored positions and runs the redemption-code dialogs, then the parent-class link request, and
 * only then fetches the video. Other keys fetch the video at once. The guideVideoWrapper observer
 * sets up the player and the button. Player callbacks resume playback, run a 5-second progress
 * report loop and unlock the button. Submit reports completion, and the watchCompletionWrapper
 * observer then routes onward.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSONObject
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.onDismiss
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.utils.setVisible
import com.lorrarex.lib_wenchang.utils.toast
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ParentClassWebData
import com.pelralia.melmenex.databinding.ActivityGuideVideoBinding
import com.pelralia.melmenex.dialog.ParentClassWebDialog
import com.pelralia.melmenex.dialog.RedemptionCodeDialog
import com.pelralia.melmenex.dialog.ReminderRedemptionCodeDialog
import com.pelralia.melmenex.model.GuideVideoKey
import com.pelralia.melmenex.utils.SQJSONUtils
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.GuideJzvdStdListener
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.JZDataSource
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.JZMediaExo
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.Jzvd
import com.pelralia.melmenex.viewmodel.GuideVideoViewModel
import com.pelralia.melmenex.viewmodel.RedemptionCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuideVideoActivity : ZKBaseActivity<ActivityGuideVideoBinding, GuideVideoViewModel>() {
    /**
     * Wall-clock milliseconds at the last report or playback start. It stays null until the first
     * onStatePlaying, so reportWatchProgress sends nothing before playback has begun.
     */
    private var recordPlayerTime: Long? = null
    /**
     * The repeating report loop. It is launched only on the first play and cancelled in onDestroy.
     */
    private var reportTaskJob: Job? = null
    private val redemptionViewModel: RedemptionCodeViewModel by viewModels()
    /**
     * Latches true once playback reaches the minimum duration, so seeking back afterwards does not
     * lock the button again.
     */
    private var satisfyMinPlayDuration = false

    private var guideVideoKey: String? = null
    /**
     * Resume point in seconds from the intent (it is multiplied by 1000 before seeking). A
     * non-zero value wins over the locally saved position once and is then zeroed.
     */
    private var cloudSaveProgress = 0L
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Together with isOnPause, this makes onStatePlaying seek to the resume position only on the
     * first play or after onPause has released the player.
     */
    private var isOnePlay = true
    private var isOnPause = true
    private var parentClassDialog: ParentClassWebDialog? = null
    private var redemptionCodeBottomDialog: BottomDialog? = null

    /**
     * False while paused, so the 5-second loop's reports are skipped until playback resumes.
     */
    private var reportState = true
    /**
     * Whether submit completes the video. Only enabledButton sets it, and initButton clears it.
     */
    private var enabledSubmitState = false
    /**
     * Set when completion routes to another screen. onDestroy then clears the saved position.
     */
    private var clickSubmitState = false
    /**
     * Route name from the intent. A blank value makes completion return RESULT_OK instead of
     * opening a screen.
     */
    private var toActivity = ""

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_guide_video

    override fun initVariableId() = 5

    override fun initData() {
        super.initData()
        val inputParameter = intent
        if (inputParameter != null) {
            toActivity = inputParameter.getStringExtra("toActivity") ?: ""
            cloudSaveProgress = inputParameter.getLongExtra("cloudSaveProgress", 0)
            guideVideoKey = inputParameter.getStringExtra("videoKey")
        }

        // Must run after the extras are read, because it depends on cloudSaveProgress and
        // guideVideoKey.
        checkQuitReport()
        initButton()
        initStep()

        sharedPreferences = getSharedPreferences("GuideVideInfo", MODE_PRIVATE)
        guideVideoKey?.let {
            // First video: the stored positions of all three registration videos are reset to 0.
            // The video fetch is deferred to the dialog chain started by getIsNeededDialog, which
            // always ends in setupVideoView.
            if (guideVideoKey == "AFTER_REGISTRATION_COMPLETED") {
                val edit = sharedPreferences.edit()
                edit.putLong("AFTER_REGISTRATION_COMPLETED", 0)
                edit.putLong("BEFORE_CHARACTER_TEST", 0)
                edit.putLong("AFTER_CHARACTER_TEST_GUIDANCE", 0)
                edit.apply()

                redemptionViewModel.getIsNeededDialog()
            } else {
                // The hide variant shows the title and subtitle views. It still fetches its video
                // directly.
                if (guideVideoKey == GuideVideoKey.BEFORE_CHARACTER_TEST_WITH_HIDE.getKey()) {
                    binding.tvTitle.setVisible(true)
                    binding.tvSubtitle.setVisible(true)
                }
                viewModel.getGuideVideo(guideVideoKey as String)
            }
        }
        binding.jzPlayer.setListener(object : GuideJzvdStdListener {
            override fun start() {
            }

            override fun seekTo(seekBar: Int) {

            }

            override fun speedClick(speed: Float) {

            }

            override fun goAnswer() {

            }

            // Only strategy 3 (a minimum watch time) is handled here. position is in milliseconds
            // and minPlayDuration in seconds. For example, with minPlayDuration 30 and position
            // 12500, (30000 - 12500) / 1000 gives 17 and the hint reads 17s; at position 30000 the
            // button unlocks.
            override fun onProgress(progress: Int, position: Long, duration: Long) {
                val guideVideoWrapper = viewModel.guideVideoWrapper.value
                guideVideoWrapper?.let {
                    if (guideVideoWrapper.strategy == 3) {
                        if (satisfyMinPlayDuration || position >= guideVideoWrapper.minPlayDuration * 1000) {
                            if (!enabledSubmitState) {
                                enabledButton()
                            }
                            satisfyMinPlayDuration = true
                        } else {
                            // Clamped at 0 so startRemind hides the hint instead of showing a
                            // negative count.
                            val s = Math.max(
                                0,
                                (guideVideoWrapper.minPlayDuration * 1000L - position) / 1000
                            ).toInt()
                            startRemind(s)
                        }
                    }
                }
            }

            // Restarts the interval timer and re-enables reporting on every transition into
            // playing.
            override fun onStatePlaying() {
                recordPlayerTime = System.currentTimeMillis()
                reportState = true
                if (isOnePlay || isOnPause) {
                    viewModel.guideVideoWrapper.value?.let {
                        isOnPause = false
                        // For example, cloudSaveProgress 42 seeks to 42000 ms; otherwise the
                        // position saved under the video key is used, and 0 starts from the
                        // beginning.
                        val lastPlayTime = if (cloudSaveProgress != 0L) {
                            cloudSaveProgress * 1000
                        } else {
                            sharedPreferences.getLong(it.videoKey, 0)
                        }
                        cloudSaveProgress = 0
                        binding.jzPlayer.seekTo(lastPlayTime)
                        if (isOnePlay) {
                            // Runs on the main thread every 5 seconds until reportTaskJob is
                            // cancelled in onDestroy. While paused, reportState makes each pass a
                            // no-op.
                            reportTaskJob = lifecycleScope.launch(Dispatchers.Main) {
                                while (true) {
                                    reportWatchProgress()
                                    delay(5 * 1000)
                                }
                            }
                            isOnePlay = false
                        }
                    }
                }
            }

            // Flushes the interval played so far before reportState turns off, so no watched time
            // is lost at the pause.
            override fun onStatePause() {
                reportWatchProgress()
                reportState = false
            }

            // Stores the current position in milliseconds under the video key. The first
            // onStatePlaying after onPause reads it back.
            override fun pause() {
                sharedPreferences.edit().also { editor ->
                    viewModel.guideVideoWrapper.value?.let {
                        editor.putLong(it.videoKey, binding.jzPlayer.currentPositionWhenPlaying)
                    }
                }.apply()
            }

            // Reaching the end unlocks the button for every strategy and marks the step view done.
            override fun onStateAutoComplete() {
                enabledButton()
                binding.stepView.done(true)
            }

        })
        // When unlocked, updatePlayComplete asks the view model to report completion, and the
        // watchCompletionWrapper observer then navigates. The stored position is reset so a later
        // visit starts at 0.
        binding.submitButton.setOnClickListener {
            if (enabledSubmitState) {
                reportWatchProgress()
                updatePlayComplete()
                deletePlayPosition()
            } else {
                viewModel.guideVideoWrapper.value?.apply {
                    // Remaining seconds are minPlayDuration minus the current second, for example
                    // 30 - 12 = 18. Other strategies, or a negative minimum, get the generic
                    // watch-to-the-end message.
                    if (minPlayDuration >= 0 && strategy == 3) {
                        val s =
                            "【" + (minPlayDuration - binding.jzPlayer.currentPositionWhenPlaying / 1000) + "】秒后可以开始操作"
                        CustomToast.showToast(this@GuideVideoActivity, s, 2000)
                    } else {
                        CustomToast.showToast(this@GuideVideoActivity, "观看完视频才可以操作哦～", 2000)
                    }
                }
            }
        }
        bindLiveData()
    }

    private fun bindLiveData() {
        // Fires after reportWatchCompletion succeeds. Each named route opens its screen, and the
        // activity then finishes; an unknown non-blank route just finishes.
        viewModel.watchCompletionWrapper.observe(this) {

            // With no target, returns RESULT_OK to the caller instead of navigating.
            if (toActivity.isNotBlank()) {
                clickSubmitState = true
                when (toActivity) {
                    "KnowWordTestTip" -> {
                        val intent = Intent(this, KnowWordTestTipActivity::class.java)
                        intent.putExtra("fromRegister", true)
                        intent.putExtra(
                            "isFromSwitchAccount",
                            this.intent.getBooleanExtra("isFromSwitchAccount", false)
                        )
                        startActivity(intent)
                    }

                    "RegisterTestActivity" -> {
                        val isNatureRegister = SPManager.getIsNatureRegister(this)
                        val registerQuestionDone = SPManager.getRegisterQuestionDone(this)
                        // A natural registration that has not finished its question flow goes to
                        // the question guide instead of the register test.
                        if (isNatureRegister && !registerQuestionDone) {
                            RegisterQuestionGuideActivity.start(this, true)
                        } else {
                            val intent = Intent(this, RegisterTestActivity::class.java)
                            intent.putExtra("fromRegister", true)
                            intent.putExtra(
                                "isFromSwitchAccount",
                                this.intent.getBooleanExtra("isFromSwitchAccount", false)
                            )
                            startActivity(intent)
                        }
                    }

                    "RegWordsReportIndex" -> {
                        val intent = Intent(this, WordsReportContainerActivity::class.java)
                            .putExtra("type", 1)
                            .putExtra("needGoMain", true)
                            .putExtra("isMe", "false")
                        // When coming from an account switch, the report screen replaces the whole
                        // task, so back cannot return to the old account's screens.
                        if (getIntent().getBooleanExtra("isFromSwitchAccount", false)) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(intent)
                    }

                    "WordsReportIndex" -> {
                        startActivity(
                            Intent(this, WordsReportContainerActivity::class.java)
                                .putExtra("type", 1)
                                .putExtra("needGoMain", true)
                                .putExtra(
                                    "isFromSwitchAccount",
                                    getIntent().getBooleanExtra("isFromSwitchAccount", false)
                                )
                        )
                    }

                    "MainActivity" -> {
                        // The main screen always starts a fresh task, with the step flag set
                        // first.
                        SPManager.setShowStep(this, true)
                        val intent = Intent(this, QDMainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("from", "WordsReportIndexActivity")
                        startActivity(intent)
                    }
                }
                finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }

        }
    }

    private fun setNextStepView() {
        binding.stepView?.let {
            binding.stepView.go(binding.stepView.currentStep + 1, true)
        }
    }


    /**
     * Marks the video finished with a boolean stored under videoKey + "_Finish", unlocks the
     * button and sends a final progress report. It does nothing while no video data is loaded.
     */
    private fun updatePlayComplete() {
        viewModel.guideVideoWrapper.value?.let {
            viewModel.reportWatchCompletion(it.videoKey)
            sharedPreferences.edit().also { sp ->
                sp.putBoolean(it.videoKey + "_Finish", true)
            }.apply()
            enabledButton()
            reportWatchProgress()
        }
    }

    /**
     * Saves the position before releasing all players. isOnPause makes the next onStatePlaying
     * seek back to it.
     */
    override fun onPause() {
        super.onPause()
        savePlayPosition()
        isOnPause = true
        Jzvd.releaseAllVideos()
    }

    /**
     * The saved position is cleared only if the button was unlocked and completion actually routed
     * onward. Otherwise the position survives for the next visit.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (enabledSubmitState) {
            if (clickSubmitState) {
                deletePlayPosition()
            }
        }
        reportTaskJob?.cancel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // watchStatus 1 skips player setup and unlocks the button at once. Otherwise the player is
        // built with the ExoPlayer media interface and started after a 500 ms delay. Strategy 2
        // unlocks immediately. Strategy 3 unlocks if the stored position already reaches the
        // minimum, or else shows the countdown hint. Strategy 1 stays locked until auto-complete.
        viewModel.guideVideoWrapper.observe(this) {
            binding.llRemind?.setVisible(false)
            if (it.watchStatus != 1) {
                val jzDataSource = JZDataSource(it.videoUrl, "")

                binding.jzPlayer?.let { player ->
                    player.setUp(jzDataSource, 0)
                    player.setMediaInterface(JZMediaExo::class.java)
                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(500)
                        launch(Dispatchers.Main) {
                            player.startPreloading()
                            player.startVideoAfterPreloading()
                        }
                    }
                    player.updateGuideVideoInfo(it)
                    val lastPlayerProgress = sharedPreferences.getLong(it.videoKey, 0L)
                    if (it.strategy == 2) {
                        enabledButton()
                    } else if (it.strategy == 3) {
                        if (lastPlayerProgress >= it.minPlayDuration * 1000) {
                            enabledButton()
                        } else {
                            binding.llRemind?.setVisible(true)
                        }
                    }
                }
            } else {
                enabledButton()
            }

            // Strategies 1 and 3 count as forced viewing for the analytics events. Keys other than
            // the three listed send no event.
            val isForcedViewing = if (it.strategy == 1 || it.strategy == 3) {
                "true"
            } else {
                "false"
            }

            when (guideVideoKey) {
                "AFTER_REGISTRATION_COMPLETED" -> {
                    MobclickAgent.onEvent(this, "Register_Video1", hashMapOf("isForcedViewing" to isForcedViewing))
                }

                "BEFORE_CHARACTER_TEST" -> {
                    MobclickAgent.onEvent(this, "Register_Video2", hashMapOf("isForcedViewing" to isForcedViewing))
                }

                "AFTER_CHARACTER_TEST_GUIDANCE" -> {
                    MobclickAgent.onEvent(this, "Register_Video3", hashMapOf("isForcedViewing" to isForcedViewing))
                }
            }
        }

        // Both branches lead to requestParentClass. If a dialog is needed, confirm opens code
        // entry, whose dismissal continues the chain, and cancel continues directly.
        redemptionViewModel.isNeededDialog.observe(this) {
            if (it) {
                ReminderRedemptionCodeDialog.show(
                    onConfirm = {
                        showSecondDialog()
                    },
                    onCancel = {
                        requestParentClass()
                    }
                )
            } else {
                requestParentClass()
            }
        }

        // Closes the code-entry dialog kept by showSecondDialog after a successful redemption,
        // then drops the reference.
        redemptionViewModel.isRedemptionCodeSuccess.observe(this) {
            if (it == true) {
                toast("兑换成功")
                redemptionCodeBottomDialog?.dismiss()
                redemptionCodeBottomDialog = null
            }
        }
    }

    /**
     * The dialog is kept so the success observer can close it. However it is dismissed, the flow
     * continues to the parent-class request and then the video.
     */
    fun showSecondDialog() {
        RedemptionCodeDialog.show { dialog, code ->
            redemptionCodeBottomDialog = dialog
            redemptionViewModel.checkRedemptionCode(code)
        }.onDismiss {
            requestParentClass()
        }
    }

    /**
     * A value of zero or less hides the hint row; any positive value only updates the countdown
     * text.
     */
    private fun startRemind(second: Int) {
        if (second <= 0) {
            binding.llRemind?.setVisible(false)
        } else {
            binding.tvRemindTime?.text = "${second}s后可进行下一步"
        }
    }

    /**
     * Sends the current position in whole seconds and the wall-clock seconds since
     * recordPlayerTime, for example 65400 ms gives 65 and a start 5 s ago gives 5. Nothing is sent
     * while paused, under one second in, without video data, or before the first play. The timer
     * is reset either way, so skipped intervals are never counted later.
     */
    fun reportWatchProgress() {
        val playWatchDuration = binding.jzPlayer.currentPositionWhenPlaying / 1000
        if (reportState && playWatchDuration > 0) {
            viewModel.guideVideoWrapper.value?.let {
                val recordPlayerTime = recordPlayerTime ?: return@let
                viewModel.reportWatchProgress(
                    it.videoKey,
                    playWatchDuration,
                    (System.currentTimeMillis() - recordPlayerTime) / 1000
                )
            }
        }
        this.recordPlayerTime = System.currentTimeMillis()
    }

    /**
     * Only the listed routes swap the icon. Other routes keep the layout's image.
     */
    private fun initButton() {
        enabledSubmitState = false
        when (toActivity) {
            "KnowWordTestTip", "RegisterTestActivity" -> {
                binding.submitButton.setImageDrawable(getDrawable(R.drawable.ic_guide_video_not_enabled))
            }

            "MainActivity" -> {
                binding.submitButton.setImageDrawable(getDrawable(R.drawable.ic_guide_video_read_not_enabled))
            }
        }
    }

    /**
     * Unlocks submit and shows the enabled icon matching the route used in initButton.
     */
    private fun enabledButton() {
        enabledSubmitState = true
        when (toActivity) {
            "KnowWordTestTip", "RegisterTestActivity" -> {
                binding.submitButton.setImageDrawable(getDrawable(R.drawable.ic_guide_video_blue_enabled))
            }

            "MainActivity" -> {
                binding.submitButton.setImageDrawable(getDrawable(R.drawable.ic_guide_video_read_blue_enabled))
            }
        }
    }

    override fun onBackPressed() {
        // 禁止返回
    }

    /**
     * Same write as the listener's pause callback. With no video data, an empty edit is applied.
     */
    private fun savePlayPosition() {
        val edit = sharedPreferences.edit()
        viewModel.guideVideoWrapper.value?.let {
            edit.putLong(it.videoKey, binding.jzPlayer.currentPositionWhenPlaying)
        }
        edit.apply()
    }

    /**
     * Zeroes the stored position so the next visit starts from the beginning, and also clears the
     * AFTER_CHARACTER_TEST_GUIDANCE_Finish_Read flag.
     */
    private fun deletePlayPosition() {
        val edit = sharedPreferences.edit()
        viewModel.guideVideoWrapper.value?.let {
            edit.putLong(it.videoKey, 0)
            edit.putBoolean("AFTER_CHARACTER_TEST_GUIDANCE_Finish_Read", false)
        }
        edit.apply()
    }

    /**
     * Draws content behind a transparent status bar and hides the navigation bar. Turning off
     * decor fitting means the layout handles the insets itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置全屏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Step indices 0, 1 and 2 follow the three registration videos, and any other key shows step
     * 0. done(false) clears a previous completed state first.
     */
    private fun initStep() {
        binding.stepView?.done(false)
        when (guideVideoKey) {
            "AFTER_REGISTRATION_COMPLETED" -> {
                binding.stepView?.go(0, true)
            }

            "BEFORE_CHARACTER_TEST" -> {
                binding.stepView?.go(1, true)
            }

            "AFTER_CHARACTER_TEST_GUIDANCE" -> {
                binding.stepView?.go(2, true)
            }

            else -> {
                binding.stepView?.go(0, true)
            }
        }
    }

    /**
     * Reports the quit position only when the intent carried a non-zero cloud progress.
     */
    private fun checkQuitReport() {
        if (cloudSaveProgress == 0L) {
            return
        }
        guideVideoKey?.let {
            viewModel.reportQuit(it, cloudSaveProgress)
        }
    }

    fun requestParentClass() {
        getParentClassData()
    }

    private fun setupVideoView() {
        guideVideoKey?.let {
            viewModel.getGuideVideo(it)
        }
    }

    /**
     * The parent-class dialog is shown only for a successful response with parsed data,
     * isAddTeacher 0 and a non-empty smallPostUrl. Every other outcome, including a network
     * failure, goes straight to loading the video.
     */
    private fun getParentClassData() {
        val map = HashMap<String, String>()
        ApiService.getInstance(this).getUid("doudian/getCustomerLink", map).enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                val result = HttpResult(response.body())
                val data = SQJSONUtils.parseObject(result.dataStr, ParentClassWebData::class.java)
                if (result.isSuccess && data != null &&  data.isAddTeacher == 0 && !TextUtils.isEmpty(data.smallPostUrl)) {
                    showParentClassDialog(data)
                } else {
                    setupVideoView()
                }
            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                setupVideoView()
            }
        })
    }

    /**
     * The callback arrives asynchronously, so the destroyed check avoids showing a dialog on a
     * finished activity. On this path the video loads only when the dialog is closed.
     */
    private fun showParentClassDialog(data: ParentClassWebData?) {
        if (data == null) {
            return
        }
        if (isDestroyed) {
            return
        }
        parentClassDialog = ParentClassWebDialog(this, data)
        parentClassDialog?.clickListener = (object : ParentClassWebDialog.ClickListener {
            override fun onCloseClick() {
                setupVideoView()
            }

            override fun onSaveImageClick() {
                saveImage()
            }

            override fun onAddTeacherClick() {
                parentClassDialog?.addTeacher()
            }
        })
        parentClassDialog?.show()
    }

    /**
     * Ignored when no parent-class dialog has been created.
     */
    private fun saveImage() {
        if (parentClassDialog == null) {
            return
        }
        parentClassDialog?.saveImage()
    }
}
