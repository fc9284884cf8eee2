package com.pelralia.melmenex.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lorrarex.lib_wenchang.utils.gone
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.res.DrTianVideo
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.JZDataSource
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.Jzvd
import com.pelralia.melmenex.viewmodel.DrTianViewModel

class DrTianVideoPlayerActivity : AppCompatActivity() {
    private lateinit var videoPlayer: DrTianJzvdStd //视频播放器
    private lateinit var btnBack:ImageView//返回按钮
    private lateinit var tvTitle: TextView//视频标题
    /**
     * Watch time is the sum of play segments, each from a play start to the next pause, completion
     * or exit, truncated to whole seconds.
     */
    private var startTimeMillis = 0L
    private var totalWatchSeconds = 0L
    private var totalPauseSeconds = 0L
    private var startPauseMillis = 0L
    private var isPlaying = false
    private var videoId=0;
    private var watchComplete = false
    private var viewModel = DrTianViewModel()


    //启动方法 初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加载与页面绑定的布局文件
        setContentView(R.layout.activity_dr_tian_video_play)
        //状态栏设置白底黑字
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // 初始化视图
        initViews()
        setupVideoPlayer()
    }
    //初始化组件
    private fun initViews(){
        videoPlayer = findViewById(R.id.video_player)
        btnBack = findViewById(R.id.btn_back)
        tvTitle= findViewById(R.id.tv_title)
        //点击返回按钮 关闭当前页面
        btnBack.setOnClickListener {
            handleActivityFinish()
            finish()
        }
    }
    private fun setupVideoPlayer(){
        val video = intent.getParcelableExtra<DrTianVideo>("video_data") ?: return

        //设置视频数据
        tvTitle.text = video.title
        val dataSource = JZDataSource(video.video).apply {
            title = video.title
        }
        videoId=video.id
        videoPlayer.setUp(dataSource, 0)
        videoPlayer.titleTextView.gone()
        videoPlayer.listener = object: DrTianJzvdStdListener {
            override fun onStateAutoComplete() {
                // Example: 100 s since the last play start adds 100; earlier segments were added at each pause.
                totalWatchSeconds += (System.currentTimeMillis() - startTimeMillis) / 1000
                isPlaying = false

                // Counts as complete within 10 s of videoTime; for videoTime 120 the total must
                // exceed 110.
                if (video.videoTime < (totalWatchSeconds + 10)) {
                    // Set before the negative check, so handleActivityFinish sends nothing further
                    // once this branch is reached.
                    watchComplete = true
                    if (totalWatchSeconds < 0) return
                    viewModel.reportWatchData(videoId, totalWatchSeconds.toInt())
                }

            }

            override fun onStatePlaying() {
                isPlaying = true
                startTimeMillis = System.currentTimeMillis()
                // startPauseMillis stays 0 until the first pause, so the first play adds no pause
                // time.
                if (startPauseMillis != 0L) {
                    totalPauseSeconds += (System.currentTimeMillis() - startPauseMillis) / 1000
                }

            }

            override fun onStatePause() {
                if (isPlaying) totalWatchSeconds += (System.currentTimeMillis() - startTimeMillis) / 1000
                isPlaying = false
                startPauseMillis = System.currentTimeMillis()
            }

            override fun pause() {
            }

            override fun start() {
            }

        }
        videoPlayer.startVideo()
        videoPlayer.fullscreenButton.visibility = View.GONE

    }

    override fun onBackPressed() {
        // When the player consumes the back press, the page stays open and nothing is reported.
        if (Jzvd.backPress()) {
            return
        }
        handleActivityFinish()
        super.onBackPressed()
    }
    override fun onPause() {
        super.onPause()
        if (isPlaying) {
            // Only time since the last play start is added; pause seconds are not subtracted here.
            totalWatchSeconds += (System.currentTimeMillis() - startTimeMillis) / 1000

            isPlaying = false
        }
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        handleActivityFinish()
        Jzvd.releaseAllVideos()
    }
    private fun handleActivityFinish(){
        // Once completion is reached in onStateAutoComplete or the total has been sent, nothing
        // more is sent from here.
        if (watchComplete) return

        // While playing, the open segment since the last play start is added before reporting.
        if (isPlaying) {
            totalWatchSeconds += (System.currentTimeMillis() - startTimeMillis) / 1000
        }

        // A negative total is dropped rather than reported.
        if (totalWatchSeconds < 0) return

        watchComplete = true
        viewModel.reportWatchData(videoId, totalWatchSeconds.toInt())

    }
}
