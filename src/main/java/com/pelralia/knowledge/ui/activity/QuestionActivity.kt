/*
 * Shows an article's quiz as one QuestionFragment per question in a ViewPager2 that the user
 * cannot swipe, while a one-second loop counts reading time. Each fragment reports answer clicks
 * by its index into a click-count list that runs parallel to the fragment list. When a fragment
 * reports finishing, the duration and comma-joined counts are sent through the view model. A
 * successful send closes this screen and opens TalkActivity with the same aid.
 */
package com.pelralia.knowledge.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.http.ext.observeState
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.ActivityQuestion2Binding
import com.pelralia.knowledge.adapter.SQFragmentStateAdapter
import com.pelralia.knowledge.dialog.CommonDialog
import com.pelralia.knowledge.ui.fragment.QuestionFragment
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.ExoPlayerManager
import com.dranerio.home.bean.ReadDetailBean

class QuestionActivity: ZKBaseActivity<ActivityQuestion2Binding, HomeViewModel>() {

    var readDetailBean: ReadDetailBean? = null
    var readDuration = 0

    /**
     * Created without a looper argument, so it runs callbacks on the thread that builds the
     * activity, which is where the UI is updated.
     */
    val timeHandler = Handler()

    private var isPause = false

    // Counts reading time in seconds, skipping ticks while paused
    private val timeRunnable = object : Runnable {
        override fun run() {
            // While paused the runnable still reposts itself, so the loop survives and counting
            // restarts on resume without being posted again.
            if (isPause) {
                timeHandler.postDelayed(this, 1000)
                return
            }

            readDuration ++
            timeHandler.postDelayed(this, 1000)
        }
    }



    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_question2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        ZKStatusBarUtil.setTransparentForWindow(this)
        ZKStatusBarUtil.setPaddingTop(this, binding.tvTitle)
        ZKStatusBarUtil.setDarkMode(this)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // With no "aid" extra the article is requested with id 0.
        val aid = intent.getIntExtra("aid", 0)
        viewModel.getArticleDetail(aid)
        observeState(viewModel.articleDetailData) {
            onSuccess { articleDetail ->
                readDetailBean = articleDetail
                // Passing i lets each fragment report its own index, which addresses the matching
                // slot added to fragmentClicksList just below.
                articleDetail.questionList.forEachIndexed { i, question ->
                    val fragment = QuestionFragment.newInstance(question, i)
                    fragments.add(fragment)
                    fragmentClicksList.add(0)
                    fragment.onAnswerSelectedClicked = { index ->
                        fragmentClicksList[index] += 1
                    }
                    // For three questions clicked 1, 0 and 2 times, clicks becomes "1,0,2".
                    fragment.onFinishClicked = {
                        val clicks = fragmentClicksList.joinToString(",")
                        viewModel.recodingReadInfo(aid, readDuration, 2, articleDetail.readId, clicks)
                    }
                }
                val fragmentStateAdapter = SQFragmentStateAdapter(this@QuestionActivity, fragments)
                // Keeping as many off-screen pages as there are questions keeps every question
                // fragment alive while the user moves between pages.
                binding.viewPager.offscreenPageLimit = articleDetail.questionList.size
                binding.viewPager.adapter = fragmentStateAdapter
            }
        }
        // Pages then change only from code, never by swiping.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page callback can fire before the article detail has arrived; without a
                // question list there is no total to show.
                if (readDetailBean == null || readDetailBean?.questionList.isNullOrEmpty()) {
                    return
                }
                val total = readDetailBean?.questionList?.size ?: 0
                // For position 0 of 5 questions this shows "1 / 5" and sets the progress bar to 1
                // of max 5.
                binding.tvProgress.text = "${position+1} / $total"
                binding.progressBar.max = total
                binding.progressBar.progress = position+1
            }
        })

        observeState(viewModel.recodingReadInfoData) {
            onSuccess {
                mActivity.finish()
                startActivity(Intent(mActivity, TalkActivity::class.java).putExtra("aid", aid))
            }
        }

        // The first tick comes one second after setup, and each tick schedules the next.
        timeHandler.postDelayed(timeRunnable, 1000)
    }

    /**
     * Index i in fragments matches index i in fragmentClicksList.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    var fragmentClicksList: MutableList<Int> = mutableListOf()

    override fun onStop() {
        super.onStop()
        // Counting stops only once the activity is no longer visible, and resumes in onResume.
        isPause = true
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback ends the self-reposting loop, which would otherwise keep running
        // after the activity is gone.
        timeHandler.removeCallbacks(timeRunnable)
        ExoPlayerManager.releasePlayer()
    }

    /**
     * super is not called, so Back alone never closes the screen; only confirming the dialog calls
     * finish.
     */
    override fun onBackPressed() {
        ExoPlayerManager.removeCompletionCallback()
        ExoPlayerManager.playOnline(this, "not_finish_exit", true)
        CommonDialog(this, "还没有完成该环节，确认要离开吗？", "确定","取消",
            {
                finish()
            }){}.show()
    }
}
