/*
 * Runs a voice chat screen with an AI dog. The user records a clip, replays or re-records it, then
 * confirms it for upload and sending. A record-state stream from the view model drives the button
 * icons, the 60-second countdown and a "waiting" footer row. A message stream refills the chat
 * list. LiveData observers open article panels and a bottom sheet of recommended books. The
 * activity keeps the current clip path and its recognized text between state changes, and a
 * counter that limits how often recording may start while chat is disabled.
 */
package com.pelralia.melmenex.activity.dog

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.drarolix.util.SoundUtils
import cn.drarolix.util.file.FileUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.brv.utils.linear
import com.drake.brv.utils.dividerSpace
import com.kongzue.dialogx.dialogs.BottomDialog
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.activity.DmHistoryChatActivity.MyItemDifferCallback
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.bean.dog.AiChatMessage
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityDogAiChatBinding
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.requestRecordAudioPermission
import com.pelralia.melmenex.utils.RequestLauncher
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.view.CountdownProgressView
import com.pelralia.melmenex.viewmodel.AiChatViewModel
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DogAIChatActivity : SqBindActivity<ActivityDogAiChatBinding, AiChatViewModel>() {
    private val TAG = "DogAIChatActivity"

    private lateinit var requestLauncher: RequestLauncher
    /**
     * Sentinel meaning the disabled-state counter has not been set yet; updateRecordingUI replaces
     * it the first time a non-system Disabled state is handled.
     */
    private val DEFAULT_DISABLED_CODE = -99

    /**
     * Recordings still allowed while disabled. It is decremented on each record-button click in
     * the Disabled state, and a result below zero blocks recording.
     */
    private val disabledRecordCount = AtomicInteger(DEFAULT_DISABLED_CODE)
    private val MAX_DISABLED_COUNT = 1 // 最大禁用次数
    /**
     * Path of the latest finished recording. It is set on Success and cleared when re-recording or
     * when the user's uploaded message arrives. Confirm and replay both refuse to act without it.
     */
    private var currentRecordFP: String? = null
    var currentRecognizeText: String? = null
    lateinit var chatBindingAdapter: BindingAdapter
    var currentClickMessage: AiChatMessage? = null

    /**
     * setupUI must run before the observers start, because the collectors and updateRecordingUI
     * use chatBindingAdapter, which is lateinit. The permission launcher starts a recording only
     * after the microphone permission is granted.
     */
    override fun initData() {
        setupUI()
        initTTS()
        setupRecorder()
        initViewObserver()
        requestLauncher = requestRecordAudioPermission {
            startRecord()
        }
        val roundId = intent.getStringExtra("roundId")
        // A non-empty "roundId" extra loads that round's system message; otherwise today's chat
        // record is loaded.
        if (roundId.isNullOrEmpty()) mViewModel.getTodayChatRecord() else mViewModel.getDogSystemMessageByRoundId(
            roundId
        )
    }

    private fun setupUI() {
        mBinding.dmChatCancel.singleClick {
            finish()
        }
        val nickname = MySelfInfo.getInstance().nickname
        val headImgUrl = MySelfInfo.getInstance().headImgUrl
        // A linear list with 18dp gaps. AiChatMessage rows pick their layout per message, and a
        // plain String model is rendered as the footer layout used for the waiting indicator.
        chatBindingAdapter = mBinding.dmChatRecycler.linear(stackFromEnd = false)

            .dividerSpace(18.getDp())
            .setup {
                setItemDifferCallback(MyItemDifferCallback())
                addType<AiChatMessage> { aiChatMessageLayoutResolver(it) }
                addType<String>(R.layout.item_dm_chat_foot)
                onBind(headImgUrl, nickname, this@DogAIChatActivity)
                onChecked(this@DogAIChatActivity)
            }.apply {
                // Lets the adapter keep at most one checked item at a time; resetVoicePlay clears
                // it and updateChatList restores it from the messages' isCheck flags.
                singleMode = true
            }
        mBinding.dmChatRecycler.itemAnimator = null // 移除多余刷新动画
        mBinding.dmChatRestart.singleClick {
            if (getState() is AiChatViewModel.RecordState.Waiting) {
                "请耐心等待...".tips()
                return@singleClick
            }
            // Re-record discards the previous clip file before starting a fresh recording.
            currentRecordFP?.let {
                FileUtil.delete(File(it))
                currentRecordFP = null
            }
            startRecord()
        }
        mBinding.dmChatConfirm.singleClick {
            if (getState() is AiChatViewModel.RecordState.Waiting) {
                "请耐心等待...".tips()
                return@singleClick
            }
            // Confirm needs both a recorded file and non-empty recognized text. Both are set
            // together by the Success state.
            if (currentRecordFP.isNullOrEmpty()) {
                "录音不存在".tips()
                return@singleClick
            }
            if (currentRecognizeText.isNullOrEmpty()) {
                "没有识别到语音".tips()
                return@singleClick
            }
            // Uploads the user's clip first. The upload result is then handed to
            // RecognizeTextSender inside the completion callback.
            mViewModel.uploadAudio(
                this@DogAIChatActivity,
                AiChatViewModel.VOICE_TYPE_USER,
                currentRecordFP!!
            ) {
                // 上传完成后
                RecognizeTextSender(this@DogAIChatActivity)(it)
            }
        }
        mBinding.btnRecord.singleClick {
            handleRecordState()
        }
        val countdownView = mBinding.countdownView
        countdownView.setTotalTime(60) // 设置总时间为60秒
        countdownView.setProgressColor(Color.parseColor("#7D85FF")) // 进度条颜色
        countdownView.setOutBackgroundColor(countdownView.resources.getColor(R.color.white)) // 外圈背景颜色
        countdownView.setStrokeWidth(4.getDp().toFloat()) // 设置进度条的宽度

        // With a 60-second total, onTick shows whole seconds rounded down, e.g. 59999 ms shows
        // "59s". When time runs out, a recording that is still active is stopped.
        countdownView.setOnCountdownListener(object : CountdownProgressView.OnCountdownListener {
            override fun onStart() {
                mBinding.tvCountDown?.visible()
            }

            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                mBinding.tvCountDown?.text = "${seconds}s"
            }

            override fun onFinish() {
                if (getState() is AiChatViewModel.RecordState.Recording) {
                    mViewModel.stopRecord()
                }
                mBinding.tvCountDown?.gone()
            }
        })
    }

    /**
     * Stops clip playback, unchecks every chat item and stops TTS before recording, so no audio
     * keeps playing while the microphone is in use.
     */
    private fun startRecord() {
        SoundUtils.getInstance().stop()
        resetVoicePlay()
        mViewModel.stopTTS()
        mViewModel.startRecord()
    }

    private fun initTTS() {
        // Runs TTS initialization on the Default dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            mViewModel.initTTS(this@DogAIChatActivity)
        }
    }

    private fun setupRecorder() {
        mViewModel.initRecorder(this)
    }

    fun initViewObserver() {
        lifecycleScope.launch {
            mViewModel.recordState.collectLatest(recordStateCollector(this@DogAIChatActivity))
        }
        lifecycleScope.launch {
            mViewModel.chatMessages.collectLatest(chatMessagesCollector(this@DogAIChatActivity))
        }
        // A system message flagged showArticleSelect fetches recommended books. The article panel
        // is only made visible when dialogType is 1 and the article info is non-null.
        mViewModel.dogSystemMessageLiveData.observe(this) { responseInfo ->
            if (responseInfo.showArticleSelect) {
                mViewModel.getRecommendBooks()
            }
            if (responseInfo.dialogType == 1) {
                showArticleView(responseInfo.hdAiArticleInfoDTO)
                if (responseInfo.hdAiArticleInfoDTO != null) {
                    mBinding.layoutArticle.visible()
                }
            }
        }
        mViewModel.userRecordMessageLiveData.observe(this) {
            // Once the user's message has been recorded by the view model, the clip path is
            // dropped. The uploaded file is then no longer deleted by later Success or restart
            // handling.
            currentRecordFP = null
        }
        mViewModel.recommendBooksLiveData.observe(this) {
            this.showBooksSheet(it ?: return@observe)
        }
        // When TTS output is produced for the message the user clicked, a message flagged
        // showArticleSelect also triggers the book recommendation fetch, which ends in
        // showBooksSheet.
        mViewModel.ttsFileOutPutLiveData.observe(this) {
            currentClickMessage?.let { message ->
                if (message.showArticleSelect) {
                    mViewModel.getRecommendBooks()
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.audioPlaybackStateFlow.collectLatest(
                audioPlaybackStateCollector(this@DogAIChatActivity)
            )
        }
    }

    fun resetVoicePlay() {
        chatBindingAdapter.checkedAll(false)
    }

    /**
     * Maps each record state onto the button, play icon, hint text and footer. The countdown ring
     * is only shown while Recording.
     */
    fun updateRecordingUI(state: AiChatViewModel.RecordState) {
        Log.d(TAG, "updateRecordingUI: $state")

        // 更新录音按钮的可见性和状态
        // 只有录音对话时可见
        mBinding.countdownView.setVisible(state is AiChatViewModel.RecordState.Recording)
        // In the Waiting state a single empty-string footer is added, and footerCount prevents
        // duplicates. Any other state removes it. The scroll is posted so that it runs after the
        // new row has been laid out.
        if (state is AiChatViewModel.RecordState.Waiting && chatBindingAdapter.footerCount == 0) {
            chatBindingAdapter.addFooter("", animation = true)
            // 添加 post 延迟确保界面刷新完成
            mBinding.dmChatRecycler.post {
                mBinding.dmChatRecycler.smoothScrollToPosition(chatBindingAdapter.itemCount - 1)
                mBinding.dmChatRecycler.smoothScrollBy(0, 100.getDp())
            }
        } else {
            if (chatBindingAdapter.footerCount > 0) {
                chatBindingAdapter.clearFooter(true)
            }
        }

        when (state) {
            is AiChatViewModel.RecordState.Disabled -> {
                updateUI(
                    R.drawable.ic_ai_default_icon,
                    isRecordClickable = true,
                    View.GONE,
                    showRecordBtn = false
                )
                // A system-caused disable sets the counter to -1, so the next click decrements it
                // to -2 and only shows a tip. A user-side disable starts at MAX_DISABLED_COUNT, 1,
                // so one more recording is allowed: 1 becomes 0 on the first click.
                if (state.isSystem) {
                    disabledRecordCount.set(-1)
                } else {
                    // 第一次进入Disabled状态时初始化计数器
                    if (disabledRecordCount.get() == DEFAULT_DISABLED_CODE) {
                        disabledRecordCount.set(MAX_DISABLED_COUNT)
                    }
                }
            }

            is AiChatViewModel.RecordState.Error -> {
                state.message.tipsNetError()
                resetRecordUI()
            }

            is AiChatViewModel.RecordState.Recording -> {
                // 删除录音文件
                currentRecordFP?.let { FileUtil.delete(it) }
                currentRecognizeText = null
                updateUIForRecording()
            }

            is AiChatViewModel.RecordState.Stopped -> {
                updateUIForStoppedOrSuccess()
            }

            is AiChatViewModel.RecordState.Success -> {
                // 删除录音文件
                if (currentRecordFP != state.filePath) FileUtil.delete(currentRecordFP)
                currentRecordFP = state.filePath
                currentRecognizeText = state.text
                updateUIForStoppedOrSuccess()
            }

            is AiChatViewModel.RecordState.Playing -> {
                updateUI(
                    R.drawable.animate_ai_recording,
                    isRecordClickable = true,
                    View.VISIBLE,
                    R.drawable.ic_ai_record_pause,
                    showRecordBtn = false
                )
                mBinding.tvChatContent.text = "点击停止播放"
            }

            is AiChatViewModel.RecordState.Waiting -> {
                // 录音等待UI提示
                resetRecordUI(resetToIdle = false)
            }

            else -> {
                resetRecordUI()
            }
        }
    }

    /**
     * Restores the idle visuals. By default it also asks the view model to reset the record state;
     * Waiting passes false so that state stays.
     */
    private fun resetRecordUI(resetToIdle: Boolean = true) {
        updateUI(
            R.drawable.ic_ai_default_icon,
            isRecordClickable = true,
            View.GONE,
            showRecordBtn = false
        )
        mBinding.tvChatContent.text = "点击开始对话"
        if (resetToIdle) {
            mViewModel.resetRecordState()
        }
    }

    private fun updateUIForRecording() {
        updateUI(
            R.drawable.animate_ai_recording,
            isRecordClickable = true,
            View.GONE,
            showRecordBtn = false
        )
        mBinding.countdownView.start()
        mBinding.tvChatContent.text = "正在对话"
    }

    private fun updateUIForStoppedOrSuccess() {
        updateUI(
            R.drawable.animate_ai_recording,
            isRecordClickable = true,
            View.VISIBLE,
            R.drawable.ic_ai_record_play,
            showRecordBtn = true
        )
        mBinding.countdownView.stop()
        mBinding.tvChatContent.text = "点击开始播放"
    }

    /**
     * Shared setter for the record button image and clickability, the play-state icon and the
     * re-record/confirm group. A null playStateIcon leaves the current image unchanged.
     */
    private fun updateUI(
        recordIcon: Int,
        isRecordClickable: Boolean,
        playStateVisibility: Int,
        playStateIcon: Int? = null,
        showRecordBtn: Boolean
    ) {
        mBinding.btnRecord.loadWebPImage(this, recordIcon)
        mBinding.btnRecord.isClickable = isRecordClickable
        mBinding.ivPlayState.visibility = playStateVisibility
        playStateIcon?.let { mBinding.ivPlayState.setImageResource(it) }
        mBinding.recordBtnGroup.setVisible(showRecordBtn)
    }

    /**
     * The record button acts as a state machine. It stops a recording, stops playback, replays the
     * finished clip, or asks for permission to start recording, depending on the current state.
     */
    fun handleRecordState() {
        val recordState = getState()
        Log.w(TAG, "点击录音按钮: $recordState    当前次数：${disabledRecordCount.get()}")
        when (recordState) {
            is AiChatViewModel.RecordState.Waiting -> {
                "请耐心等待...".tips()
            }

            is AiChatViewModel.RecordState.Disabled -> {
                // Example: with the counter at 1, the first click gives 0 and launches recording;
                // the next click gives -1 and shows the state's disableSendTips, or the default
                // reading-task tip when it is null.
                val count = disabledRecordCount.decrementAndGet()
                if (count < 0) {
                    (recordState).disableSendTips?.let { tips ->
                        tips.tips()
                    } ?: run {
                        "需要完成阅读任务才可以继续聊天哦~".tips()
                    }
                } else {
                    requestLauncher.launch()
                }
            }

            is AiChatViewModel.RecordState.Recording -> {
                mViewModel.stopRecord()
            }

            is AiChatViewModel.RecordState.Playing -> {
                SoundUtils.getInstance().stop()
                mViewModel.stopTTS()
                mViewModel.pauseRecord()
            }

            is AiChatViewModel.RecordState.Stopped, is AiChatViewModel.RecordState.Success -> {
                if (currentRecordFP.isNullOrEmpty()) {
                    "录音文件不存在".tipsNetError()
                    resetRecordUI()
                    return
                }
                // Playing is set right after playback starts. The completion callback moves the
                // state back to Stopped only while a clip path still exists.
                SoundUtils.getInstance()
                    .playOnline(currentRecordFP) {
                        // 检查当前录音文件是否存在
                        if (currentRecordFP != null) mViewModel.recordState.value =
                            AiChatViewModel.RecordState.Stopped
                    }
                mViewModel.recordState.value = AiChatViewModel.RecordState.Playing
            }

            else -> {
                // Idle and any other unlisted state start a new recording through the permission
                // request.
                requestLauncher.launch()
            }
        }
    }

    private fun getState() = mViewModel.recordState.value


    /**
     * 展示推荐的书籍列表
     */
    private fun showBooksSheet(books: AirticleListBean) {
        MobConstants.pushWithDefault(this, "chatbot_recommend_book_show", null)
        BottomDialog.build(bookSheetBinder(books, this))
            .setBackgroundColor(Color.TRANSPARENT)
            .show()
    }

    /**
     * 更新聊天列表数据
     */
    fun updateChatList(messages: List<AiChatMessage>) {
        // Differ-based update, so only changed rows rebind; item animations were disabled in
        // setupUI.
        chatBindingAdapter.setDifferModels(messages)
        if (messages.isNotEmpty()) {
            // 加载的只有系统消息就默认展开播放
            if (messages.size == 1 && messages[0].isSystem && !messages[0].read) {
                mBinding.dmChatRecycler.post {
                    mBinding.dmChatRecycler.findViewHolderForAdapterPosition(0)
                        ?.itemView
                        ?.findViewById<View>(R.id.imageChat)
                        ?.performClick()
                }
            } else {
                chatBindingAdapter.models?.let {
                    it.forEachIndexed { index, any ->
                        if (any is AiChatMessage && any.isCheck) {
                            chatBindingAdapter.setChecked(index, true)
                        }
                    }
                }
            }
        }
        // The background and cancel button stay hidden until there is at least one message.
        mBinding.dmChatBackground.setVisible(messages.isNotEmpty())
        mBinding.dmChatCancel.setVisible(messages.isNotEmpty())
        // The article panel shows the first non-system message's article info, if any message has
        // one.
        messages.firstOrNull { it.hdAiArticleInfoDTO != null && !it.isSystem }?.hdAiArticleInfoDTO?.let {
            showArticleView(it)
            mBinding.layoutArticle.setVisible(true)
        }
    }

    /**
     * release is called from onStop, onBackPressed and onDestroy, so it can run more than once for
     * a single screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.release()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mViewModel.release()
    }

    override fun onStop() {
        super.onStop()
        SoundUtils.getInstance().stop()
        mViewModel.release()
    }


    /**
     * Opens the story index for the chosen book, with "readFrom" set to "2" and a ReadParcelable
     * labelled as the home picture book source.
     */
    fun gotoStoryIndex(more: More) {
        startActivity(
            Intent(this, StoryIndexActivity::class.java)
                .putExtra("id", more.id)
                .putExtra("more", false)
                .putExtra("readFrom", "2")
                .putExtra("like", "")
                .putExtra("readParcelable", ReadParcelable("首页绘本"))
        )
    }

    override fun getLayoutId() = R.layout.activity_dog_ai_chat
}
