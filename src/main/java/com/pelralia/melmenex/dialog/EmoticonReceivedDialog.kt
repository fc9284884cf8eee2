/*
 * Shows a received emoticon in a popup anchored just above a given view: it loads the emoticon's
 * animated WebP image, plays its audio and closes itself shortly afterwards. The bind callback
 * loads the image and starts the audio, and the audio's completion callback schedules the
 * dismissal. Dismissing the popup stops the audio. One MediaPlayer, held in this object, is shared
 * by every call, and each new playback releases the previous player first. After the popup is
 * shown, its body is made transparent and shadowless, and its root is shifted upward.
 */
package com.pelralia.melmenex.dialog

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.deskmate.DmMessageEmoji
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.loadWebPImage

object EmoticonReceivedDialog {
    /**
     * At most one player exists at a time; playAudio replaces it, and the completion, error and
     * dismiss paths release it and set this field back to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * 显示表情弹窗
     * @param view 在该控件正上方显示
     * @param emoticon 表情
     */
    fun show(view: View, emoticon: DmMessageEmoji) {
        // The anchor's height is read before showing, and the last step of show uses it to lift
        // the popup.
        val height = view.height
        val popMenu = PopMenu.build()
            .setCustomView(
                object : OnBindView<PopMenu>(R.layout.dialog_emoticon_received) {
                    override fun onBind(dialog: PopMenu, v: View) {
                        val ivReceivedEmoticon = v.findViewById<ImageView>(R.id.iv_received_emoticon)
                        val context = v.context

                        // 加载表情的 webp 图片
                        val animationUrl = emoticon.animation
                        // A null or empty link leaves the image view as the layout inflated it.
                        if (animationUrl != null && animationUrl.isNotEmpty()) {
                            ivReceivedEmoticon.loadWebPImage(context, animationUrl)
                        }

                        // 播放表情包语音
                        emoticon.audio?.let { audioUrl ->
                            if (audioUrl.isNotEmpty()) {
                                // The dialog closes one second after the audio finishes, errors, or
                                // fails to load.
                                playAudio(audioUrl) {
                                    // Posting to the main looper runs the dismissal on the UI
                                    // thread, whichever path calls onComplete.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        dialog.dismiss()
                                    }, 1000)
                                }
                            } else {
                                // An empty audio link still auto-closes the dialog, after three
                                // seconds instead.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    dialog.dismiss()
                                }, 3000)
                            }
                        }
                    }
                }
            )
            .setBaseView(view)
            .setAlignGravity(Gravity.TOP)
            .setOverlayBaseView(false)
            .setWidth(view.width)
            .onDismiss {
                // 关闭弹窗时停止语音
                stopAndReleasePlayer()
            }
        // The styling below goes through the dialog's implementation views after show.
        popMenu.show()
        val dialogImpl = popMenu.dialogImpl
        val boxBody = dialogImpl.boxBody
        // 设置弹窗背景为透明
        boxBody.setBackgroundColor(view.context.resources.getColor(R.color.transparent))
        // 设置弹窗的阴影为0
        boxBody.elevation = 0f
        val boxRoot = dialogImpl.boxRoot
        // 设置弹窗底端浮在 view 的顶部，并且高出 16 dp
        boxRoot.translationY = -(height - 16.getDp()).toFloat()
    }

    /**
     * 播放表情音频
     * @param url 音频链接
     * @param onComplete 播放完成回调
     */
    private fun playAudio(url: String, onComplete: () -> Unit) {
        // Any player left from an earlier emoticon is stopped and released before the field is
        // overwritten.
        stopAndReleasePlayer()
        mediaPlayer = MediaPlayer().apply {
            try {
                setDataSource(url)
                // Preparation runs in the background, and playback only starts once the prepared
                // listener fires.
                prepareAsync()
                setOnPreparedListener {
                    start()
                }
                setOnCompletionListener {
                    // onComplete runs first, so the one-second dismissal is queued before the
                    // player is released.
                    onComplete.invoke()
                    stopAndReleasePlayer()
                }
                setOnErrorListener { _, _, _ ->
                    onComplete.invoke()
                    stopAndReleasePlayer()
                    // Returning true marks the error as handled, so the completion listener is not
                    // also called.
                    true
                }
            } catch (e: Exception) {
                // A setDataSource failure still calls onComplete so the dialog closes.
                onComplete.invoke()
            }
        }
    }

    /**
     * 停止并并且释放播放器
     */
    private fun stopAndReleasePlayer() {
        // stop is only called while the player is playing, but release always runs. When the
        // dismiss handler runs after completion, the field is already null and nothing happens.
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null
    }
}
