/*
 * Runs a paged character test in which the user taps the characters they know on a four-column
 * grid. Page contents and selections live in the view model's testState flow, which observeState
 * renders. Page buttons, taps and select-all also write known and unknown words to preferences
 * through saveData, so an interrupted test can be resumed. A resume chosen at startup is held in
 * the pending fields until testState has words. Two timers handle inactivity: HideControl shows a
 * countdown alert after delayNum seconds, and timerRunnable then advances the page when its
 * countdown reaches zero.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.httpframe.ApiService
import cn.drarolix.util.SoundUtils

import com.alibaba.fastjson.JSONObject
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.TestThousandsAdapter
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.Word
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityRegisterTestBinding
import com.pelralia.melmenex.decorator.RecyclerViewSpacesItemDecoration
import com.pelralia.melmenex.dialog.AlertCountDownDialog
import com.pelralia.melmenex.dialog.ContinueDialog
import com.pelralia.melmenex.dialog.CustomDialog
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.BDPushHelper
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.viewmodel.RegisterTestViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Response

/**
 * Screen for the registration character test; its timers, dialogs and persisted progress all hang
 * off the view model's testState.
 */
class RegisterTestActivity : SqBindActivity<ActivityRegisterTestBinding, RegisterTestViewModel>() {

    /**
     * Holds only the current page's words; updateAdapterData swaps them in on every state
     * emission.
     */
    private lateinit var adapter: TestThousandsAdapter
    /**
     * Read once in initData and used only to choose which top bar setupTopBar shows.
     */
    private var isNatureFlow = false

    /**
     * Counts consecutive Next presses made with fewer than 3 taps on the page; any page with 3 or
     * more taps sets it back to 0.
     */
    private var unknowLxPage = 0
    /**
     * Counts how often the early-exit dialog has been offered; once it reaches 3, the Next button
     * no longer checks for it.
     */
    private var unknowRepeat = 0
    /**
     * Counts taps on the current page, not words currently selected. Select-all sets it to the
     * page size or 0, and moving to another page resets it to 0.
     */
    var wordNum = 0
    /**
     * Page number that wordNum belongs to; observeState compares it with each emitted page to know
     * when to zero wordNum.
     */
    private var wordNumPage = 0

    /**
     * Controls the visible countdown: message what=1 starts it, and what=2 hides it and resets it.
     * The string objects sent with the messages are not read by MyHandler.
     */
    val authCodeHandler = MyHandler()
    /**
     * Only feeds the firstShow analytics value: "1" on the first early-exit dialog of this screen,
     * "0" after that.
     */
    private var exitDialogShown = false
    /**
     * Keeps the resume dialog to one showing per activity instance.
     */
    private var recoverDialogShown = false
    /**
     * Saved known words and page waiting to be applied. They stay set until
     * applyPendingRecoveryIfNeeded finds loaded words and finishes, so a resume chosen before data
     * arrives is applied on a later emission.
     */
    private var pendingRecoverKnowWords: Set<String>? = null
    private var pendingRecoverPage: Int? = null

    /**
     * When true, the report screen opens at once without first requesting the video course.
     */
    private var hideTianVideo = false

    /**
     * Source of truth for doneTv visibility: every state emission shows or hides the button from
     * this flag. It becomes true from the continue-test button or the early-exit dialog, and false
     * on any reset.
     */
    var showFinishButton = false

    override fun getLayoutId() = R.layout.activity_register_test

    /**
     * Views and both observers are wired before the loads start, so the first state and config
     * emissions are caught. The resume check runs before the words are loaded, which is why a
     * resume goes through the pending fields.
     */
    override fun initData() {
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel

        isNatureFlow = SPManager.getIsNatureRegister(this)

        setupViews()
        setupRecyclerView()
        observeState()
        observeEvents()

        hideTianVideo = SPManager.getHideTianVideo(this)
        maybeShowRecoverOrRetestDialog()

        val currentTestWordNum = SPManager.getRegisterTestWordCount(this)
        // A non-zero stored test word count is the case that logs the test-entry event.
        if (currentTestWordNum != 0) {
            MobConstants.pushWithDefault(this, "NaturalWordTest_Enter")
        }

        mViewModel.loadRegisterTestConfig(this, currentTestWordNum)
        mViewModel.loadCommonWords(this)
        BDPushHelper.pushTestStart()
    }

    private fun setupViews() {
        setupTopBar()
        // Every navigation saves progress, restarts the inactivity timer and sends message 2 to
        // cancel any running countdown.
        mBinding.preBtn.setOnClickListener {
            mViewModel.previousPage()
            saveData()
            hideControl?.resetHideTimer()
            authCodeHandler.obtainMessage(2, "2").sendToTarget()
        }

        mBinding.nextBtn.setOnClickListener {
            // Several pages in a row with few known words: offer to end the test early
            if (unknowRepeat < 3) {
                if (wordNum < 3) {
                    unknowLxPage++
                    if (unknowLxPage >= (if (unknowRepeat >= 2) 5 else 3)) {
                        unknowLxPage = 0
                        unknowRepeat++
                        hideControl?.endHideTimer()
                        authCodeHandler.obtainMessage(2, "2").sendToTarget()
                        showExitTestDialog()
                        return@setOnClickListener
                    }
                } else {
                    unknowLxPage = 0
                }
            }
            // Reached only when the early-exit dialog was not shown; on that early return the page
            // neither changes nor is saved.
            mViewModel.nextPageOrSubmit(this@RegisterTestActivity)
            saveData()
            hideControl?.resetHideTimer()
            authCodeHandler.obtainMessage(2, "2").sendToTarget()
        }

        // The checkbox and its label both trigger the same select-all toggle.
        mBinding.selectCb.singleClick() {
            toggleSelectAll()
        }

        mBinding.allTv.singleClick() {
            toggleSelectAll()
        }

        // Timers stop before the confirmation; cancelling either reset dialog restarts the
        // inactivity timer.
        mBinding.resetTv.singleClick {
            hideControl?.endHideTimer()
            authCodeHandler.obtainMessage(2, "2").sendToTarget()
            reTestDialog()
        }

        // Submits with true, the same call the early-exit dialog's end-test button makes.
        mBinding.doneTv.singleClick {
            hideControl?.endHideTimer()
            authCodeHandler.obtainMessage(2, "2").sendToTarget()
            mViewModel.nextPageOrSubmit(this@RegisterTestActivity, true)
        }
    }

    /**
     * The nature flow shows a progress bar filled to 2 of 2 steps; the other flow shows the normal
     * layout with a fixed step title.
     */
    private fun setupTopBar() {
        if (isNatureFlow) {
            mBinding.layoutTypeNormal.setVisible(false)
            mBinding.layoutTypeNature.setVisible(true)
            mBinding.progressBar.setMaxSteps(2)
            mBinding.progressBar.setProgressSteps(2)
        } else {
            mBinding.layoutTypeNormal.setVisible(true)
            mBinding.layoutTypeNature.setVisible(false)
            mBinding.tvTitle.text = "第5/5步"
        }
    }

    /**
     * Splits every common and unusual word by its test flag: 1 counts as known, any other value as
     * unknown. Both lists and the page go to the 测字数据 preferences and also to SPManager's local
     * copies. maybeShowRecoverOrRetestDialog falls back to those copies once deleteData has
     * emptied the first set.
     */
    private fun saveData() {
        val currentState = mViewModel.testState.value
        // Without this guard, an early pause before the words load would write empty lists over
        // saved progress, and no resume would be offered next time.
        if (currentState.allWords.isEmpty()) {
            return
        }

        val knowWords = ArrayList<String>()
        val unKnowWords = ArrayList<String>()
        (currentState.allWords + currentState.unusualWords).forEach {
            if (it.test == 1) knowWords.add(it.word) else unKnowWords.add(it.word)
        }

        SPUtil.setDataList(this, "测字数据", "knowWords", knowWords)
        SPUtil.setDataList(this, "测字数据", "unKnowWords", unKnowWords)
        SPUtil.putInt(this, "测字数据", "currentPage", currentState.currentPage)
        SPManager.setLocalKnows(this, knowWords.toTypedArray())
        SPManager.setLocalunKnows(this, unKnowWords.toTypedArray())
    }

    private fun toggleSelectAll() {
        val currentState = mViewModel.testState.value
        // Read from the snapshot taken before toggling, because the toggle changes whether the
        // page counts as all selected.
        val willSelect = !currentState.isCurrentPageAllSelected
        mViewModel.toggleSelectAll()
        saveData()
        // Select-all counts as tapping every word on the page. Example: a 12-word page sets
        // wordNum to 12, so the next Next press resets unknowLxPage; deselecting all sets it to 0.
        wordNum = if (willSelect) currentState.currentPageWords.size else 0
        hideControl?.resetHideTimer()
        authCodeHandler.obtainMessage(2, "2").sendToTarget()
    }

    private fun setupRecyclerView() {
        adapter = TestThousandsAdapter(ArrayList(), this)
        // Each tap flips one word's selection, saves progress and restarts the inactivity timer.
        adapter.setClickListener { position ->
            wordNum++
            mViewModel.toggleWordSelection(position)
            saveData()
            hideControl?.resetHideTimer()
            authCodeHandler.obtainMessage(2, "2").sendToTarget()
        }
        mBinding.gv.layoutManager = GridLayoutManager(this, 4)
        mBinding.gv.addItemDecoration(RecyclerViewSpacesItemDecoration("bottom_decoration", getDp(10)))
        mBinding.gv.adapter = adapter
    }

    private fun observeState() {
        mBinding.tvUserName.text = "${MySelfInfo.getInstance().nickname}千字测试"

        lifecycleScope.launch {
            // collectLatest re-renders the whole screen from each emitted state.
            mViewModel.testState.collectLatest { state ->
                updateAdapterData(state.currentPageWords)
                mBinding.sectionTv.text = state.currentPageRangeText
                // Previous is hidden on page 1, and the Next label changes to finish the test on
                // the last page.
                mBinding.preBtn.isVisible = state.currentPage > 1
                mBinding.nextBtn.text = if (state.currentPage >= state.totalPages) "完成测试" else "下一页"
                mBinding.selectCb.isSelected = state.isCurrentPageAllSelected
                mBinding.selectCb.setBackgroundResource(if (state.isCurrentPageAllSelected) R.drawable.radio_on else R.drawable.radio_off)
                // A new page starts the tap count again.
                if (state.currentPage != wordNumPage) {
                    wordNumPage = state.currentPage
                    wordNum = 0
                }

                // Runs on every emission so a resume chosen before the words loaded is applied by
                // the first emission that has them.
                applyPendingRecoveryIfNeeded()

                // True only on the last common page, before unusual words are tested, and when the
                // current test word count equals the registration count.
                val isRegisterLastPage = !state.isTestingUnusual && state.currentPage == state.commonTotalPages && state.currentTestWordNum == state.registerTestWordNum
                Log.i("RegisterTestActivity", "isRegisterLastPage: $isRegisterLastPage state=$state")

                if (isRegisterLastPage) {
                    mBinding.tipContainer.visibility = View.VISIBLE
                    mBinding.tipTv.visibility = View.VISIBLE
                    mBinding.btnContinueTest.visibility = View.VISIBLE
                    // This listener is set again on each emission that meets the condition. It
                    // switches the test to unusual words and shows the done button.
                    mBinding.btnContinueTest.singleClick {
                        val paras: MutableMap<String, String> = HashMap()
                        paras["firstShow"] = "1"
                        paras["clickType"] = "4"
                        AnalyticsManager.pushWithDefault(this@RegisterTestActivity, "logs/clickTestStopPopup", paras)
                        showFinishButton = true
                        mBinding.doneTv.visibility = View.VISIBLE
                        mViewModel.startTestingUnusual(this@RegisterTestActivity)
                    }
                } else {
                    mBinding.tipContainer.visibility = View.INVISIBLE
                    mBinding.tipTv.visibility = View.INVISIBLE
                }

                // Re-applied on every emission, so doneTv always ends up matching
                // showFinishButton.
                if (showFinishButton) {
                    mBinding.doneTv.visibility = View.VISIBLE
                } else {
                    mBinding.doneTv.visibility = View.GONE
                }
            }
        }

        // Each non-null config sets both durations, builds the alert text and starts a fresh
        // HideControl. The alert title is the countdown number wrapped in an HTML font tag.
        mViewModel.paraTimeConfig.observe(this) { config ->
            config?.let {
                delayNum = it.delayNum
                countDown = it.countDown
                dialogTitle = "<font color=\"#FFFFFF\">$countDown</font>"
                dialogMsg = "你超时未操作，接下来要在倒计时内找出认识的字，否则会自动跳转下一页哟～"
                hideControl = HideControl()
                hideControl?.startHideTimer()
            }
        }
    }

    /**
     * Replaces the adapter's list in place and redraws the whole grid.
     */
    fun updateAdapterData(words: List<Word>) {
        adapter.dataList.clear()
        adapter.dataList.addAll(words)
        adapter.notifyDataSetChanged()
    }

    /**
     * Checks two saved sources. A non-empty known list in 测字数据 offers a resume. Otherwise,
     * non-empty SPManager copies are written back into 测字数据 with the current page, and a retest is
     * offered. A saved unknown list alone triggers neither, and with both sources empty no dialog
     * appears.
     */
    private fun maybeShowRecoverOrRetestDialog() {
        val knowWords = SPUtil.getDataList(this, "测字数据", "knowWords", String::class.java)
        if (knowWords.isNotEmpty()) {
            recoverDialog()
            return
        }

        val localKnows = SPManager.getLocalKnows(this)
        val localunKnows = SPManager.getLocalunKnows(this)
        if (!localKnows.isNullOrEmpty()) {
            SPUtil.setDataList(this, "测字数据", "knowWords", localKnows.toList())
            SPUtil.setDataList(this, "测字数据", "unKnowWords", localunKnows.orEmpty().toList())
            SPUtil.putInt(this, "测字数据", "currentPage", mViewModel.testState.value.currentPage)
            reTestDialog()
        }
    }

    /**
     * The first callback discards saved progress and restarts the test. The second callback loads
     * the saved known words and page (default 1) into the pending fields.
     */
    private fun recoverDialog() {
        if (recoverDialogShown) return
        recoverDialogShown = true
        val continueDialog = ContinueDialog(this, {
            deleteData()
            showFinishButton = false
            mBinding.doneTv.visibility = View.GONE
            mViewModel.resetTest(this)
        }, {
            val knowWords = SPUtil.getDataList(this, "测字数据", "knowWords", String::class.java)
            val currentPage = SPUtil.getInt(this, "测字数据", "currentPage", 1)
            pendingRecoverKnowWords = knowWords.toSet()
            pendingRecoverPage = currentPage
            applyPendingRecoveryIfNeeded()
        })
        continueDialog.show()
    }

    fun applyPendingRecoveryIfNeeded() {
        // Both pending values are needed; a missing page defaults to 1.
        val knowWords = pendingRecoverKnowWords ?: return
        val currentPage = pendingRecoverPage ?: 1
        val state = mViewModel.testState.value
        // Returns without clearing the pending fields, so a later emission with loaded words tries
        // again.
        if (state.allWords.isEmpty() || state.currentTestWordNum <= 0) return

        // Only marks words as known, changing the existing Word objects in place; words missing
        // from the saved set keep their current flag.
        state.allWords.forEach { if (knowWords.contains(it.word)) it.test = 1 }
        val recoverPage = currentPage.coerceAtLeast(1)
        // A saved page past the common pages needs the unusual words first. This pass only starts
        // loading them and keeps the pending fields. Example: with 10 common pages and saved page
        // 12, the next emission that has unusual words marks them and moves to page 12, clamped to
        // totalPages.
        if (recoverPage > state.commonTotalPages && state.unusualWords.isEmpty()) {
            mViewModel.startTestingUnusual(this)
            return
        }

        if (state.unusualWords.isNotEmpty()) {
            state.unusualWords.forEach { if (knowWords.contains(it.word)) it.test = 1 }
        }

        // Clamped to the page count, or to 1 when totalPages is 0.
        mViewModel.forceSetCurrentPage(recoverPage.coerceAtMost(if (state.totalPages > 0) state.totalPages else 1))
        mViewModel.forceRefresh()
        // Cleared only after success, so later emissions do not apply the resume twice.
        pendingRecoverKnowWords = null
        pendingRecoverPage = null
    }

    private fun observeEvents() {
        // Marks the end of the test, then leaves for the report screen.
        mViewModel.submitSuccessEvent.observe(this) {
            BDPushHelper.pushTestEnd()
            goToWordsReportIndexActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        // Progress is saved each time the screen loses focus, before the superclass pause runs.
        saveData()
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private var hideControl: HideControl? = null
    /**
     * Inactivity timer. Starting and resetting do the same thing: cancel any pending alert and
     * post a new one delayNum seconds ahead. Example: delayNum 30 posts the alert 30000 ms later,
     * and any tap or page change pushes it back again.
     */
    inner class HideControl {
        val MSG_HIDE = 1
        private val mHideHandler: HideHandler = HideHandler()

        fun startHideTimer() {
            mHideHandler.removeCallbacks(hideRunnable)
            mHideHandler.postDelayed(hideRunnable, (delayNum * 1000).toLong())
        }

        fun endHideTimer() {
            mHideHandler.removeCallbacks(hideRunnable)
        }

        fun resetHideTimer() {
            mHideHandler.removeCallbacks(hideRunnable)
            mHideHandler.postDelayed(hideRunnable, (delayNum * 1000).toLong())
        }

        /**
         * Hands the alert to HideHandler on the main looper, so the dialog opens on the UI thread.
         */
        private val hideRunnable = Runnable {
            mHideHandler.obtainMessage(MSG_HIDE).sendToTarget()
        }

        inner class HideHandler : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_HIDE -> showCountDownAlert()
                }
            }
        }
    }

    /**
     * Length of the visible countdown, in seconds, taken from the config.
     */
    private var countDown = 0

    /**
     * Idle seconds before the countdown alert, taken from the config.
     */
    private var delayNum = 0

    private fun goToWordsReportIndexActivity() {
        if (hideTianVideo) {
            doGoToWordsReportIndexActivity()
        } else {
            val params: MutableMap<String, String> = HashMap()
            params["key"] = "AFTER_CHARACTER_TEST_GUIDANCE"
            // The request's result is ignored: navigation happens on both success and failure.
            ApiService.getInstance(this)
                .getUid("videCourse/selectVideo", params)
                .enqueue(object : retrofit2.Callback<JSONObject?> {
                    override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                        doGoToWordsReportIndexActivity()
                    }

                    override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                        doGoToWordsReportIndexActivity()
                    }
                })
        }
    }

    /**
     * Passes the report screen its flags, forwarding isFromSwitchAccount from the intent that
     * opened this screen.
     */
    private fun doGoToWordsReportIndexActivity() {
        val isNatureRegister = SPManager.getIsNatureRegister(this)
        startActivity(
            Intent(this, WordsReportContainerActivity::class.java)
                .putExtra("type", 1)
                .putExtra("needGoMain", true)
                .putExtra("requireWatchVideo", true)
                .putExtra("fromRegister", true)
                .putExtra("isNatureRegister", isNatureRegister)
                .putExtra("isFromSwitchAccount", intent.getBooleanExtra("isFromSwitchAccount", false))
        )
        // Saved progress is cleared after the report screen starts, so no resume is offered next
        // time; SPManager's local copies are left as they are.
        deleteData()
        finish()
    }

    /**
     * Empties the saved lists and sets the page back to 1 in 测字数据 through the application context.
     * SPManager's copies are not touched, so they can still lead to a retest offer.
     */
    private fun deleteData() {
        SPUtil.setDataList(QDApplication.getContext(), "测字数据", "knowWords", ArrayList<String>())
        SPUtil.setDataList(QDApplication.getContext(), "测字数据", "unKnowWords", ArrayList<String>())
        SPUtil.putInt(QDApplication.getContext(), "测字数据", "currentPage", 1)
    }

    /**
     * The negative button abandons the test and the positive button cancels the dialog and
     * restarts the inactivity timer.
     */
    private fun showExitDialog() {
        val dialog = CustomDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle("温馨提示")
            .setNegtive("是").setPositive("否")
            .setMessage("是否放弃此次测字？")
            .setSingle(false).setOnClickBottomListener(object : CustomDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    dialog.dismiss()
                    hideControl?.startHideTimer()
                }

                override fun onNegtiveClick() {
                    dialog.dismiss()
                    val wordsData: SharedPreferences =
                        QDApplication.getContext().getSharedPreferences("测字数据", MODE_PRIVATE)
                    val editor: SharedPreferences.Editor = wordsData.edit()
                    // Clears the entire 测字数据 file and writes it synchronously with commit before
                    // leaving.
                    editor.clear()
                    editor.commit()

                    // A logged-in user lands on a fresh main task; in every case this screen
                    // finishes.
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        val intent = Intent(
                            this@RegisterTestActivity,
                            QDMainActivity::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    finish()
                }
            })
            .show()
    }

    /**
     * The negative button leads to a second confirmation in jiSuanDialog and does not reset on its
     * own; the positive button restarts the inactivity timer.
     */
    private fun reTestDialog() {
        val dialog = CustomDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle("温馨提示")
            .setNegtive("重测").setPositive("取消")
            .setMessage("重新测字将会清空原有测字结果")
            .setSingle(false).setOnClickBottomListener(object : CustomDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    dialog.dismiss()
                    hideControl?.startHideTimer()
                }

                override fun onNegtiveClick() {
                    dialog.dismiss()
                    jiSuanDialog()
                }
            })
            .show()
    }

    fun jiSuanDialog() {
        val jisuanDialog = JisuanDialog(this)
        jisuanDialog.setCancelable(false)
        jisuanDialog.setCanceledOnTouchOutside(false)
        jisuanDialog.setLeftBtnText("重测")
            .setRightBtnText("取消")
            .setOnClickBottomListener(object : JisuanDialog.OnClickBottomListener {
                // The left button clears the done button and resets the test; the right button
                // only resumes the inactivity timer.
                override fun onLeftClick() {
                    jisuanDialog.dismiss()
                    showFinishButton = false
                    mBinding.doneTv.visibility = View.GONE
                    mViewModel.resetTest(this@RegisterTestActivity)
                }

                override fun onRightClick() {
                    jisuanDialog.dismiss()
                    hideControl?.startHideTimer()
                }
            })
            .show()
    }

    /**
     * Both timers stop, and the superclass is not called, so Back only opens the exit dialog.
     */
    override fun onBackPressed() {
        hideControl?.endHideTimer()
        authCodeHandler.obtainMessage(2, "2").sendToTarget()
        showExitDialog()
    }

    private fun getKnowWordsCount(): Int {
        return mViewModel.testState.value.knownWords.size
    }

    /**
     * Builds the early-exit message with the known-word count. The text from 本次 to the end is
     * shown in orange, and the count digits are enlarged 1.25 times.
     */
    private fun showExitTestDialog() {
        val knowWordsCount = getKnowWordsCount()
        val msg = "AI老师建议你可以提前完成测试，\n进行绘本阅读啦！\n" +
                "本次测字结果：认识 $knowWordsCount 个字"
        val spSpan = SpannableStringBuilder(msg)
        val start = msg.indexOf("本次")
        val end = msg.length
        if (start > -1 && start < end) {
            spSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FA6400)),
                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // The count is the first number in the message, since the text before it has no digits.
        // Example: 57 known words gives a span covering just "57".
        val countStart = msg.indexOf(knowWordsCount.toString())
        val countEnd = countStart + knowWordsCount.toString().length
        if (countStart > -1 && countStart < countEnd) {
            spSpan.setSpan(
                RelativeSizeSpan(1.25f),
                countStart,
                countEnd,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        val paras: MutableMap<String, String> = HashMap()
        paras["firstShow"] = if (exitDialogShown) "0" else "1"


        val dialog = CustomDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setSoundStr(R.raw.advance_complete)
        dialog.setTitle("温馨提示")
            .setNegtive("继续测字").setPositive("结束测试")
            .setMsgSpannable(spSpan)
            .setOnCloseClickListener {
                // clickType records which control was used: 3 for close, 1 for end test, 2 for
                // continue.
                paras["clickType"] = "3"
                AnalyticsManager.pushWithDefault(this, "logs/clickTestStopPopup", paras)
                hideControl?.startHideTimer()
            }
            .setSingle(false).setOnClickBottomListener(object :
                CustomDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    dialog.dismiss()
                    paras["clickType"] = "1"
                    AnalyticsManager.pushWithDefault(
                        this@RegisterTestActivity,
                        "logs/clickTestStopPopup",
                        paras
                    )
                    // Ends the test right away with the same submit call as the done button.
                    mViewModel.nextPageOrSubmit(this@RegisterTestActivity, true)
                }

                override fun onNegtiveClick() {
                    dialog.dismiss()
                    paras["clickType"] = "2"
                    AnalyticsManager.pushWithDefault(
                        this@RegisterTestActivity,
                        "logs/clickTestStopPopup",
                        paras
                    )
                    // Continuing keeps the done button visible so the user can end the test later.
                    showFinishButton = true
                    mBinding.doneTv.visibility = View.VISIBLE
                    hideControl?.startHideTimer()
                }
            })
            .show()
        // Set after the first show so only that showing reports firstShow "1".
        exitDialogShown = true
    }

    private var time = 0
    private var timerHandler: Handler? = null
    /**
     * One tick per second while time is above 0: play the tick sound, show time, post the next
     * tick, then count down. At 0 it hides the countdown, moves to the next page or submits, and
     * restarts the inactivity timer. Example: countDown 10 shows 10 down to 1, and the page
     * advances about 10 seconds after start.
     */
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                if (time > 0) {
                    oneTick()
                    mBinding.tvCountdown.text = time.toString()
                    timerHandler?.postDelayed(this, 1000)
                    time--
                } else {
                    // An automatic advance does not call saveData; the next tap or pause saves.
                    mBinding.ivCountdown.visibility = View.GONE
                    mBinding.tvCountdown.visibility = View.GONE
                    resetTimer()
                    mViewModel.nextPageOrSubmit(this@RegisterTestActivity)
                    hideControl?.resetHideTimer()
                    authCodeHandler.obtainMessage(2, "2").sendToTarget()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun oneTick() {
        SoundUtils.getInstance().stop()
        SoundUtils.getInstance().playMp3(R.raw.one_tick)
    }

    private var dialogTitle = ""
    private var dialogMsg = ""

    /**
     * Shows nothing if the activity is finishing or destroyed. The countdown views appear with the
     * alert, and its button stops the inactivity timer and sends message 1 to start the countdown.
     */
    private fun showCountDownAlert() {
        if (!isFinishing && !this.isDestroyed) {
            val dialog = AlertCountDownDialog(this)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setSoundStr(R.raw.no_operation)
            dialog.setTitle(dialogTitle)
            dialog.setMessage(dialogMsg)
            dialog.setOnClickBottomListener(object : AlertCountDownDialog.OnClickBottomListener {
                    override fun onPositiveClick() {
                        dialog.dismiss()
                        hideControl?.endHideTimer()
                        authCodeHandler.obtainMessage(1, "1").sendToTarget()
                    }
                })
                .show()
            mBinding.ivCountdown.visibility = View.VISIBLE
            mBinding.tvCountdown.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the full count and drops any pending tick; hiding the views is left to the caller.
     */
    private fun resetTimer() {
        time = countDown
        timerHandler?.removeCallbacks(timerRunnable)
    }

    /**
     * Creates the handler on first use, shows the starting number and plays the first tick. time
     * is lowered here because that first second is already shown.
     */
    private fun startTimer() {
        try {
            if (timerHandler == null) {
                timerHandler = Handler(Looper.getMainLooper())
            }
            time = countDown
            mBinding.ivCountdown.visibility = View.VISIBLE
            mBinding.tvCountdown.visibility = View.VISIBLE
            mBinding.tvCountdown.text = countDown.toString()
            oneTick()
            time--
            timerHandler?.removeCallbacks(timerRunnable)
            timerHandler?.postDelayed(timerRunnable, 1000)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pending timer callbacks are removed so no alert or page change fires after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideControl?.endHideTimer()
        timerHandler?.removeCallbacks(timerRunnable)
    }

    /**
     * Runs on the main looper, so the countdown views are always changed on the UI thread.
     */
    inner class MyHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    startTimer()
                }

                2 -> {
                    mBinding.ivCountdown.visibility = View.GONE
                    mBinding.tvCountdown.visibility = View.GONE
                    resetTimer()
                }
            }
        }
    }

}
