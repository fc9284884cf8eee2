/*
 * Shows an article as swipeable pages and reports how long and how far the user has read. initData
 * requests the article detail and an initial reading record. When the detail arrives it builds one
 * ReadDetailFragment per content item, and page changes then update the progress display and send
 * further records. A one-second handler counts reading seconds while the screen is in the
 * foreground, and recodingReadInfo caps that count and resets it after each report. When a report
 * sent with the last-page flag succeeds, the activity closes and opens QuestionActivity.
 */
package com.pelralia.knowledge.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.http.ext.observeState
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.adapter.SQFragmentStateAdapter
import com.pelralia.knowledge.databinding.ActivityReadDetailBinding
import com.pelralia.knowledge.dialog.CommonDialog
import com.pelralia.knowledge.ui.fragment.ReadDetailFragment
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.BgmExoPlayerManager
import com.pelralia.knowledge.utils.ExoPlayerManager
import com.dranerio.home.bean.ReadDetailBean
import com.dranerio.home.ui.dialog.ProgressDialog
import com.dranerio.home.ui.dialog.SingleDialog

class ReadDetailActivity : ZKBaseActivity<ActivityReadDetailBinding, HomeViewModel>() {

    var aid = 0
    var viewPagerIndex = 0

    /**
     * Becomes true the first time the pager settles on the last page. Only a later settle on that
     * page shows the completion dialog, so arriving there alone does not finish the section. It is
     * cleared on every page selection.
     */
    var isLastPageSwiped = false
    private var isPause = false //阅读详情页是否退至后台

    /**
     * Set by every recodingReadInfo call before its request goes out, and read by the record
     * observer to decide whether to move on to the questions.
     */
    var myIsLastPage = false  //本地阅读完成

    var readDetailBean: ReadDetailBean? = null

    var readDuration = 0 //单位s，阅读详情停留的整体时间，用于计算阅读时长
    /**
     * Handler() with no argument binds to the looper of the constructing thread, so the ticks run
     * on that thread.
     */
    val timeHandler = Handler()
    private val timeRunnable = object : Runnable {
        override fun run() {
            // While backgrounded the loop keeps rescheduling without counting, so it only stops
            // when onDestroy removes it.
            if (isPause) {
                timeHandler.postDelayed(this, 1000)
                return
            }
            readDuration++
            timeHandler.postDelayed(this, 1000)
        }
    }

    private val fragments = ArrayList<Fragment>()

    /**
     * Stays -1 until the first record response, then each later report passes it back.
     */
    var readId = -1 //阅读程度id

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_read_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        aid = intent.getIntExtra("aid", 0)
        viewModel.getArticleDetail(aid)
        val loadDialog = ProgressDialog(this, "正在加载...")
        loadDialog.show()

        ZKStatusBarUtil.setColor(this, resources.getColor(R.color.white))
        ZKStatusBarUtil.setDarkMode(this)

        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewPagerIndex = position
                isLastPageSwiped = false
                // Before the detail has loaded, or if it has no content, there is no total to
                // show.
                if (readDetailBean == null || readDetailBean?.contentList.isNullOrEmpty()) {
                    return
                }
                val total = readDetailBean?.contentList?.size ?: 0
                // Example: position 2 with 5 items shows "3 / 5" and sets the bar to 3 of max 5.
                binding.tvProgress.text = "${position + 1} / $total"
                binding.progressBar.max = total
                binding.progressBar.progress = position + 1

                // 隐藏F内部弹出的元素
                hideFragmentAElements()
                // Every page change reports the seconds counted so far, without the last-page
                // flag.
                recodingReadInfo()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (readDetailBean == null || readDetailBean?.contentList.isNullOrEmpty()) {
                        return
                    }
                    val isLast =
                        readDetailBean?.let { it.contentList?.size == viewPagerIndex + 1 } == true
                    if (isLast) {
                        if (isLastPageSwiped) {
                            SingleDialog(
                                this@ReadDetailActivity,
                                "恭喜～～\n已完成本环节的内容"
                            ) {
                                // Only confirming this dialog sends the final report that leads to
                                // QuestionActivity.
                                recodingReadInfo(true)
                            }.show()
                        }
                        isLastPageSwiped = true
                    }
                }
            }
        })

        observeState(viewModel.articleDetailData) {
            onSuccess { detail ->
                readDetailBean = detail
                findViewById<TextView>(R.id.title).text = readDetailBean?.title
                //阅读界面内容
                detail.contentList.forEachIndexed { index, contentList ->
                    fragments.add(
                        ReadDetailFragment.newInstance(
                            contentList,
                            index,
                            detail.contentList.size,
                            detail.bgmUrl
                        )
                    )
                }
                val pagerAdapter = SQFragmentStateAdapter(this@ReadDetailActivity, fragments)
                // A limit equal to the page count keeps every page's fragment alive after it has
                // been created.
                binding.viewPager.offscreenPageLimit = fragments.size
                binding.viewPager.adapter = pagerAdapter
                //延时一秒关闭loading
                val pauseCallback: Runnable = Runnable {
                    // The delayed dismiss can fire after the user has left, so it checks that the
                    // activity is still alive.
                    if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                        loadDialog.dismiss()
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed(pauseCallback, 1000)
            }
        }

        //读取阅读时长
        timeHandler.postDelayed(timeRunnable, 1000)
        //阅读记录id
        viewModel.recodingReadInfo(aid, 0, 0)
        // Every successful response refreshes readId, including the one for the zero-duration
        // record sent just above.
        observeState(viewModel.recodingReadInfoData) {
            onSuccess { readProgress ->
                readId = readProgress.readId
                // True only when the request that produced this response came from
                // recodingReadInfo(true).
                if (myIsLastPage) {
                    mActivity.finish()
                    startActivity(Intent(mActivity, QuestionActivity::class.java).putExtra("aid",aid))
                }
            }
        }
    }

    fun recodingReadInfo(isLastPage: Boolean = false) {
        myIsLastPage = isLastPage
        //阅读时长最多为音频已播放秒数的2倍
        val audioDuration = (ReadDetailFragment.currentDuration / 1000 * 2).toInt()
        // While this is 0, nothing is sent and readDuration keeps growing until a later call
        // reports it.
        if (audioDuration > 0) {
            var myReadDuration = readDuration
            if (myReadDuration > audioDuration) {
                myReadDuration = audioDuration
            }
            viewModel.recodingReadInfo(
                aid, myReadDuration, if (isLastPage) 1 else 0, readId
            )
            //更新阅读时长
            readDuration = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerManager.releasePlayer()
        BgmExoPlayerManager.releasePlayer()
        // Removing the runnable ends the one-second loop, which would otherwise keep rescheduling
        // itself.
        timeHandler.removeCallbacks(timeRunnable)
    }

    override fun onStop() {
        super.onStop()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Stops the time count and both players, and onResume undoes all three.
        isPause = true
        ExoPlayerManager.pause()
        BgmExoPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        isPause = false
        ExoPlayerManager.resume()
        BgmExoPlayerManager.resume()
    }

    override fun onBackPressed() {
        if (!ExoPlayerManager.isPlaying()) {
            // Plays a prompt clip only when the main player is idle, so it does not cut off audio
            // that is playing.
            ExoPlayerManager.playOnline(mActivity, "not_finish_exit", true)
        }
        // Confirming the dialog finishes without sending a record, and the second action leaves
        // the user reading.
        CommonDialog(
            this,
            "还没有完成该环节，确认要离开吗？",
            "确定退出",
            "继续阅读",
            {
                finish()
            }, {

            }).show()
    }

    // 隐藏Fragment A内部的元素
    private fun hideFragmentAElements() {
        val readDetailFragment =
            supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
        if (readDetailFragment is ReadDetailFragment) {
            readDetailFragment.hideSeekBar()
        }
    }
}
