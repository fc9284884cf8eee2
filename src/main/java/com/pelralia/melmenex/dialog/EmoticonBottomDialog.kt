/*
 * Shows a bottom sheet of emojis from a leave-message response, split into ViewPager2 pages of
 * six, with previous/next buttons that appear only where another page exists. The send button's
 * image and clickability follow the adapter's selection callback. Send passes the selected emoji
 * to onSend and closes the sheet. Audio previews share one MediaPlayer held by this object:
 * playAudio releases any previous player before creating a new one, and stopAudio runs on send, on
 * dismiss, on completion and on error, so at most one preview plays at a time.
 */
package com.pelralia.melmenex.dialog

import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.EmoticonPageBottomDialogAdapter
import com.pelralia.melmenex.bean.deskmate.DmMessageEmoji
import com.pelralia.melmenex.bean.deskmate.DmSendLeaveMessageDTO
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.DialogEmoticonBottomBinding

object EmoticonBottomDialog {

    /**
     * For example, 14 emojis chunk into pages of 6, 6 and 2, giving 3 pages.
     */
    private const val ITEMS_PER_PAGE = 6
    /**
     * Object-level, so it is shared by every sheet shown.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var currentPlayingUrl: String? = null

    fun show(
        response: DmSendLeaveMessageDTO,
        onSend: (DmMessageEmoji) -> Unit
    ) {
        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_emoticon_bottom) {

            override fun onBind(dialog: BottomDialog, v: View) {
                val binding = DialogEmoticonBottomBinding.bind(v)

                binding.tvNumber.text = "${response.userCanLeaveWordCount}次"

                // Starts in the "cannot send" look until the adapter reports a selection.
                binding.ibtSend.isClickable = false
                binding.ibtSend.setImageResource(R.drawable.btn_can_not_send)

                // A null emoji list is treated as empty, giving zero pages.
                val pageList = (response.emojiList ?: emptyList())
                    .chunked(ITEMS_PER_PAGE)

                // A null emoji from the adapter means nothing is selected and restores the
                // disabled look. The analytics value is then the string "null". An empty audio URL
                // stops playback instead of playing.
                val adapter = EmoticonPageBottomDialogAdapter(
                    pages = pageList,
                    onEmoticonClick = { emoji ->
                        val hasSelection = emoji != null
                        binding.ibtSend.isClickable = hasSelection
                        binding.ibtSend.setImageResource(
                            if (hasSelection) R.drawable.btn_can_send
                            else R.drawable.btn_can_not_send
                        )
                        MobConstants.pushWithDefault(
                            QDApplication.getContext(),
                            "deskmate_message_click",
                            hashMapOf("message_type" to emoji?.id.toString())
                        )
                    },
                    audioRequestHandler = { url ->
                        if (url.isNotEmpty()) playAudio(url) else stopAudio()
                    }
                )

                binding.vpEmoticon.adapter = adapter

                // Sets the arrows for the first page before any swipe.
                updatePageButtons(binding, pageList, 0)

                binding.vpEmoticon.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updatePageButtons(binding, pageList, position)
                    }
                })

                binding.ibtLastPage.setOnClickListener {
                    // The button is hidden on the first page, and the next button on the last,
                    // which keeps these steps inside the page range.
                    binding.vpEmoticon.currentItem = binding.vpEmoticon.currentItem - 1
                }

                binding.ibtNextPage.setOnClickListener {
                    binding.vpEmoticon.currentItem = binding.vpEmoticon.currentItem + 1
                }

                binding.ibtClose.setOnClickListener {
                    dialog.dismiss()
                }

                binding.ibtSend.setOnClickListener {
                    // The selection is read from the adapter at click time. Audio stops before
                    // onSend so the preview does not continue after the sheet closes.
                    val currentAdapter = binding.vpEmoticon.adapter as? EmoticonPageBottomDialogAdapter
                    val selectedEmoticon = currentAdapter?.selectedEmoticon
                    if (selectedEmoticon != null) {
                        stopAudio()
                        onSend(selectedEmoticon)
                        dialog.dismiss()
                    }
                }

                // Every way of closing the sheet, including back or the close button, stops the
                // preview here.
                dialog.onDismiss {
                    stopAudio()
                }
            }

            private fun updatePageButtons(
                binding: DialogEmoticonBottomBinding,
                pageList: List<List<DmMessageEmoji>>,
                position: Int
            ) {
                // With 3 pages: position 0 shows only next, 1 shows both, and 2 shows only
                // previous. With one or zero pages, both stay hidden.
                binding.ibtLastPage.setVisibility(if (position > 0) View.VISIBLE else View.GONE)
                binding.ibtNextPage.setVisibility(if (position < pageList.size - 1) View.VISIBLE else View.GONE)
            }
        })
            .setBackgroundColor(Color.TRANSPARENT)
            .setAllowInterceptTouch(false)
    }

    /**
     * The previous player is released first. Playback starts asynchronously once the prepared
     * listener runs start.
     */
    private fun playAudio(url: String) {
        if (url.isEmpty()) return

        stopAudio()
        currentPlayingUrl = url

        mediaPlayer = MediaPlayer()
        mediaPlayer?.apply {
            try {
                setDataSource(url)
                prepareAsync()
                setOnPreparedListener { start() }
                setOnCompletionListener { stopAudio() }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                setOnErrorListener { _, _, _ ->
                    stopAudio()
                    true
                }
            } catch (e: Exception) {
                stopAudio()
            }
        }
    }

    /**
     * Does nothing when no player exists, so repeated calls from send, dismiss and completion are
     * harmless.
     */
    private fun stopAudio() {
        mediaPlayer?.release()
        mediaPlayer = null
        currentPlayingUrl = null
    }
}
