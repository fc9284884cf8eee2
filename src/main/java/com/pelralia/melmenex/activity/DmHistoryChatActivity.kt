/*
 * Shows a list of voice chat messages between the user and an AI companion, and plays a message
 * when its bubble is tapped. initData builds the list adapter, starts TTS set-up in a coroutine
 * and requests the history, which initObserver then puts into the adapter. The adapter's checked
 * state marks the playing row: onChecked copies it into isCheck and rebinds the row, which swaps
 * the static audio icon for an animated one. currentClickMessage is shared by the tap handler, the
 * playback-completion callback and the playback-state collector. When isTest is true, a panel
 * turns typed text into speech, uploads it and copies the returned link.
 */
package com.pelralia.melmenex.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.drarolix.util.SoundUtils
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.dog.AiChatMessage
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityDmHistoryChatBinding
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.loadGifImage
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.AiChatViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The screen shows history only, with no sending, so its state is the adapter and the last tapped
 * message.
 */
class DmHistoryChatActivity : SqBindActivity<ActivityDmHistoryChatBinding, AiChatViewModel>() {

    /**
     * Stays null until initData runs setup, which is why every use goes through a safe call.
     */
    private var chatBindingAdapter: BindingAdapter? = null
    /**
     * Set on each tap and never cleared, so later callbacks act on the most recently tapped
     * message, not on the one whose playback started them.
     */
    private var currentClickMessage: AiChatMessage? = null

    //是否是测试情况
    private val isTest = false

    override fun getLayoutId(): Int {
        return R.layout.activity_dm_history_chat
    }

    override fun initData() {
        //获取当前用户昵称和头像
        val nickName = MySelfInfo.getInstance().nickname
        val headImg = MySelfInfo.getInstance().headImgUrl
        mBinding.back.singleClick {
            finish()
        }
        // setup returns the adapter, which is kept so observers and resetVoicePlay can change
        // checked state outside the bind scope.
        chatBindingAdapter = mBinding.recyclerView.linear()
            .dividerSpace(getDp(18))
            .setup {
                // Rows are matched by id, so a new history list keeps rows that share an id
                // instead of treating them as new items.
                itemDifferCallback = MyItemDifferCallback()
                addType<AiChatMessage> {
                    // Only type 1 counts as sent by the user; every other value uses the received
                    // layout.
                    if (type == 1) {
                        R.layout.item_dm_chat_send
                    } else {
                        R.layout.item_dm_chat_received
                    }
                }
                onBind {
                    val itemData = getModel<AiChatMessage>()
                    val isSend = itemData.type == 1
                    // headUrl is either a String URL or an Int drawable id, and Coil accepts both
                    // as request data.
                    val headUrl = if (isSend) headImg else R.drawable.ic_ai_dog_default_avatar
                    val imageAvatar = findView<ImageView>(R.id.imageAvatar)
                    Coil.imageLoader(imageAvatar.context).enqueue(
                        ImageRequest.Builder(imageAvatar.context).data(headUrl).target(imageAvatar).build()
                    )
                    findView<TextView>(R.id.textTime).text = itemData.createTime
                    // The unread dot disappears only on the next bind; the tap sets read and then
                    // setChecked causes that rebind.
                    findView<View>(R.id.readStatus).setVisible(!itemData.read)
                    findView<TextView>(R.id.textName).text =
                        (if (isSend) nickName else "倒霉狗").toString()

                    val ivAudio = findView<ImageView>(R.id.ivAudio)
                    // isCheck follows the adapter's checked state, so a checked row shows the GIF
                    // for its side and any other row shows the white or black static icon.
                    if (itemData.isCheck) {
                        if (isSend) {
                            ivAudio.loadGifImage(
                                this@DmHistoryChatActivity,
                                R.drawable.gif_voice_right
                            )
                        } else {
                            ivAudio.loadGifImage(
                                this@DmHistoryChatActivity,
                                R.drawable.gif_voice_left
                            )
                        }
                    } else {
                        if (isSend) {
                            ivAudio.setImageResource(R.drawable.ic_dm_chat_audio_white)
                        } else {
                            ivAudio.setImageResource(R.drawable.ic_dm_chat_audio_black)
                        }
                    }

                    findView<View>(R.id.imageChat).singleClick {
                        // Clears every row's check first, so the last row stops animating before
                        // the tapped one is checked.
                        resetVoicePlay()
                        currentClickMessage = itemData
                        itemData.read = true
                        //这句代码之后，readStatus就不显示了

                        // 先停止当前可能正在播放的语音，确保当前点击生效
                        mViewModel.stopTTS()
                        // Stopping both TTS and the online player before starting means only one
                        // source plays at a time.
                        SoundUtils.getInstance().stop()

                        // 先播放语音，再查询推荐文章
                        if (itemData.messageAudio.isNullOrEmpty() && !isSend) {
                            // 如果当前语音消息为空，且不是用户发送的消息，转tts
                            mViewModel.startTTS(itemData)
                        } else {
                            // Received messages with no audio go to TTS above; every other
                            // message, including all sent ones, is streamed from messageAudio.
                            SoundUtils.getInstance()
                                .playOnline(itemData.messageAudio) { _ ->
                                    //播放完成
                                    if (currentClickMessage?.showArticleSelect == true) {
                                        // Reads currentClickMessage, not itemData, so if another
                                        // bubble was tapped meanwhile, the newer message's
                                        // showArticleSelect decides whether recommendations load.
                                        mViewModel.getRecommendBooks()
                                    }
                                    resetVoicePlay()
                                }
                        }

                        // BEGIN CHATBOT EVENT: chatbot_voice_message_click
                        if (!isSend) {
                            // The analytics event is sent only for the companion's messages.
                            MobConstants.pushWithDefault(
                                this@DmHistoryChatActivity,
                                "chatbot_voice_message_click", null
                            )
                        }
                        // END CHATBOT EVENT
                        setChecked(modelPosition, true)
                    }
                }

                // Called for setChecked and checkedAll; it writes the flag into the model and
                // rebinds that row so the icon changes.
                onChecked { position, checked, _ ->
                    val itemData = getModel<AiChatMessage>(position)
                    itemData.isCheck = checked
                    notifyItemChanged(position)
                }

            }
        // With isTest false, only the else branch runs and the test panel stays hidden.
        if (isTest) {
            mBinding.testLayout.visible()
            // The long press returns true to consume the event.
            mBinding.historyChatTitle.setOnLongClickListener {
                mViewModel.clearHistory()
                true
            }

            mBinding.btn.singleClick {
                val text = mBinding.tvEdit.text.toString().trim()
                if (text.isEmpty()) {
                    CustomToast.showToast(this@DmHistoryChatActivity, "请输入要转换的文本", 2000)
                    return@singleClick
                }
                generateTestTTS(text)
            }
        } else {
            mBinding.testLayout.setVisible(false)
        }
        // TTS set-up runs in the activity's lifecycle scope, and the history request below does
        // not wait for it.
        lifecycleScope.launch {
            // 初始化TTS
            mViewModel.initTTS(this@DmHistoryChatActivity)
        }

        // The list arrives through chatHistoryLiveData, which initObserver observes.
        mViewModel.getChatHistory()
    }

    /**
     * 生成TTS音频并上传获取URL
     */
    private fun generateTestTTS(text: String) {
        // A throwaway message built from the current time is passed to startTTS; the generated
        // file path arrives through ttsFileOutPutLiveData and is uploaded.
        lifecycleScope.launch {
            try {
                // 创建临时消息用于TTS
                val tempMessage = AiChatMessage(
                    System.currentTimeMillis().toString(),
                    false,
                    System.currentTimeMillis().toInt(),
                    text,
                    null,
                    false,
                    1,
                    false
                )

                // 观察TTS完成事件
                mViewModel.ttsFileOutPutLiveData.observe(this@DmHistoryChatActivity) { outputPath ->
                    uploadTestAudio(outputPath)
                }

                // 开始生成TTS
                mViewModel.startTTS(tempMessage)

            } catch (e: Exception) {
                // Shows the exception message for any exception thrown inside this launched block.
                CustomToast.showToast(this@DmHistoryChatActivity, "TTS生成失败: ${e.message}", 2000)
            }
        }
    }

    /**
     * 上传测试音频并获取URL复制到剪切板
     */
    private fun uploadTestAudio(outputPath: String) {
        // The upload callback receives the audio URL, which then goes to the clipboard.
        mViewModel.uploadAudio(this, AiChatViewModel.VOICE_TYPE_USER, outputPath, true) { audioUrl ->
            // 复制音频地址到剪切板
            copyToClipboard(audioUrl)
        }
    }

    /**
     * 复制文本到剪切板
     */
    private fun copyToClipboard(text: String) {
        // A failure to reach the clipboard service or set the clip becomes a toast instead of a
        // crash.
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("音频链接", text)
            clipboard.setPrimaryClip(clip)
            CustomToast.showToast(this, "音频链接已复制到剪切板", 2000)
        } catch (e: Exception) {
            CustomToast.showToast(this, "复制失败: ${e.message}", 2000)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // 观察聊天历史数据更新
        mViewModel.chatHistoryLiveData.observe(this) { list ->
            mBinding.recyclerView.bindingAdapter.models = list
            // The newest message is last in the list, so the view jumps to the end after each
            // update.
            mBinding.recyclerView.scrollToPosition(list.size - 1)
        }
        // 观察音频播放状态
        lifecycleScope.launch {
            // collectLatest cancels the handler for an older state when a new one arrives.
            mViewModel.audioPlaybackStateFlow.collectLatest {
                when (it) {
                    is AiChatViewModel.AudioPlaybackState.Completed,
                    is AiChatViewModel.AudioPlaybackState.Stopped -> {
                        resetVoicePlay()
                    }

                    is AiChatViewModel.AudioPlaybackState.Playing -> {
                        // On Playing, the tapped message is looked up again with indexOf, so its
                        // row is re-checked even if the list was replaced; if it is no longer
                        // found, the result is -1 and nothing is checked.
                        if (currentClickMessage != null) {
                            val clickPosition: Int? = chatBindingAdapter?.models?.indexOf(
                                currentClickMessage
                            )
                            if (clickPosition != null && clickPosition >= 0) {
                                chatBindingAdapter?.setChecked(clickPosition, true)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Unchecking all rows makes onChecked put back every static icon.
     */
    private fun resetVoicePlay() {
        chatBindingAdapter?.checkedAll(false)
    }

    /**
     * Leaving the screen stops streamed audio and releases the TTS engine if one exists.
     */
    override fun onStop() {
        super.onStop()
        //停止语音播放
        SoundUtils.getInstance().stop()
        //释放TTS资源
        mViewModel.sqTts?.release()
    }

    /**
     * Used by setup above to compare old and new history lists.
     */
    class MyItemDifferCallback : ItemDifferCallback {
        /**
         * Content comparison uses the library default.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return super.areContentsTheSame(oldItem, newItem)
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // The cast assumes the adapter holds only AiChatMessage models; matching ids mean the
            // same row.
            return (oldItem as AiChatMessage).id == (newItem as AiChatMessage).id
        }

        /**
         * No custom payload, so the library default applies.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return super.getChangePayload(oldItem, newItem)
        }
    }

}
