/*
 * Plays a course video from url inside a dialog, using the JZ player through SQJZVideoPlayer.
 * initView resets the library's global state and configures a player clipped to rounded corners,
 * with its progress bar disabled. show() then starts playback, and dismiss() stops SoundUtils and
 * releases all players. The duration in seconds is recorded when playback starts. The close button
 * only notifies the listener and does not dismiss the dialog itself.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard
import cn.drarolix.util.SoundUtils
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.view.SQJZVideoPlayer

class TeacherVideoDialog(      //课程播放dialog
    context: Context, val url: String
) : BaseDialog(context) {
    private var onClickCancelListener: OnClickCancelListener? = null
    /**
     * This stays 0 until the player reports play(). It holds whole seconds, truncated from
     * milliseconds.
     */
    private var durtion = 0 //视频时长（秒）
    val videoDuration: Int
        get() = durtion
    /**
     * The view is looked up on every access rather than cached.
     */
    val videoPlayer: SQJZVideoPlayer
        get() = findViewById(R.id.video_player)

    override fun init() {
        initView()
        initAction()
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnClickCancelListener(onClickCancelListener: OnClickCancelListener): TeacherVideoDialog {
        this.onClickCancelListener = onClickCancelListener
        return this
    }

    private fun initView() {
        JZVideoPlayer.releaseAllVideos()
        // These are static flags, so they affect every JZ player in the process, not just this
        // one.
        JZVideoPlayer.SAVE_PROGRESS = false
        JZVideoPlayerStandard.releaseAllVideos()
        //全屏时横屏
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        //普通状态竖屏
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        JZVideoPlayer.setVideoImageDisplayType(1)
        val player = findViewById<SQJZVideoPlayer>(R.id.video_player)
        player.setUp(url, 0, "")
        player.fullscreenButton.visibility = View.GONE
        val density = player.context.resources.displayMetrics.density
        // Converts 50 dp to pixels; at density 3 this gives 150 px.
        val radius = 50 * density
        player.outlineProvider = JzViewOutlineProvider(radius)
        player.clipToOutline = true
        player.setListener(object : SQJZVideoPlayer.PlayStateListener {
            override fun play() {
                // Integer division drops the milliseconds: 125400 ms becomes 125.
                durtion = (findViewById<SQJZVideoPlayer>(R.id.video_player).duration / 1000).toInt() //精确到秒
            }

            override fun pause() {
            }

            override fun complete() {
            }
        })
        // With the bar disabled, the user cannot seek.
        player.progressBar.isEnabled = false
        player.progressBar.isClickable = false
    }

    override fun show() {
        super.show()
        // Playback starts only after the dialog is showing.
        findViewById<SQJZVideoPlayer>(R.id.video_player).startVideo()
    }

    override fun dismiss() {
        // Sound and all JZ players are stopped before the window goes away.
        SoundUtils.getInstance().stop()
        JZVideoPlayer.releaseAllVideos()
        super.dismiss()
    }

    private fun initAction() {
        findViewById<Button>(R.id.ic_close).singleClick {
            if (onClickCancelListener != null) {
                onClickCancelListener!!.cancel()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_teacher_video
    }

    interface OnClickCancelListener {
        fun cancel()
    }

    private class JzViewOutlineProvider(//播放控制视图的视图剪切
        private val radius: Float
    ) : ViewOutlineProvider() {
        /**
         * The outline covers the view's full local bounds with rounded corners of the given
         * radius. clipToOutline then clips the player's content to that shape.
         */
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            outline.setRoundRect(
                Rect(0, 0, view.width, view.height),
                radius
            )
        }
    }
}
