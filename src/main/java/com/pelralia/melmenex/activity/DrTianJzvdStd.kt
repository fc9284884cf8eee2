/*
 * Video player view built on JzvdStd with its own layout that passes playback state changes and
 * button clicks on to a replaceable listener. Each state callback runs the base behaviour first
 * and then notifies the listener. The start button maps the current state to start or pause. The
 * replay buttons restart the video.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.pelralia.melmenex.R
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.JzvdStd

class DrTianJzvdStd : JzvdStd {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    lateinit var rl:RelativeLayout
    /**
     * The default listener does nothing, so callbacks that arrive before a caller assigns its own
     * listener are ignored.
     */
    var listener: DrTianJzvdStdListener = object : DrTianJzvdStdListener {
        override fun onStatePlaying() {
        }

        override fun onStatePause() {
        }

        override fun onStateAutoComplete() {
        }
        override fun start() {
        }

        override fun pause() {
        }
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_std_guide_video
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.start -> {
                Log.i("JZVD", "onClick: start button_state:" + state)
                // The state is read after super.onClick has already handled the click.
                if (state == STATE_PLAYING) {
                    listener.start()
                } else if (state == STATE_PAUSE) {
                    listener.pause()
                }
            }

            R.id.fullscreen -> {
                Log.i("JZVD", "onClick: fullscreen button")
            }

            // Both replay buttons call startVideo, which also notifies listener.start.
            R.id.tv_replay,R.id.tv_full_replay -> {
                startVideo()
            }
        }
    }

    override fun startVideo() {
        super.startVideo()

        Log.i("JZVD", "startVideo")
        listener.start()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        listener.onStatePlaying()
    }

    override fun onStatePause() {
        super.onStatePause()
        listener.onStatePause()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        Log.i("JZVD", "Auto complete")
        listener.onStateAutoComplete()
    }

    /**
     * After the base completion handling, the poster image is hidden.
     */
    override fun onCompletion() {
        super.onCompletion()
        posterImageView.visibility = View.GONE
    }
}
