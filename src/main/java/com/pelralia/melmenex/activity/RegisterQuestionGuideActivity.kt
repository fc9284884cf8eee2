/*
 * Hosts the post-registration question flow in a single fragment container and drives it from the
 * view model's state. On start it passes the skip flag to the view model and wires the back and
 * skip buttons to it. Answers come back as fragment results carrying a question id and selected
 * indexes, which are forwarded to the view model. Each emitted state redraws the header and
 * progress bar, and swaps the question fragment only when the question id changes. A finish event
 * opens the next activity and closes this one.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.pelralia.melmenex.R
import com.pelralia.melmenex.Fragment.registerquestion.RegisterQuestionSelectFragment
import com.pelralia.melmenex.activity.login.RegisterAfterQuestActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectVo
import com.pelralia.melmenex.databinding.ActivityRegisterQuestionGuideBinding
import com.pelralia.melmenex.utils.FragmentResultCompat
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.RegisterQuestionGuideUiState
import com.pelralia.melmenex.viewmodel.RegisterQuestionGuideViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * 注册完成后的问题收集入口页。
 *
 * 该页面同时担任问题页路由容器，根据 [RegisterQuestionGuideViewModel] 输出的 UI 状态切换
 * 当前问题 Fragment，并在完成、跳过等场景下统一处理跳转。
 */
class RegisterQuestionGuideActivity :
    SqBindActivity<ActivityRegisterQuestionGuideBinding, RegisterQuestionGuideViewModel>() {

    /**
     * 记录当前已展示问题的 ID，用于判断切题时是否需要替换问题 Fragment。
     */
    private var renderedQuestionId: Long? = null

    /**
     * 初始化页面基础视图、按钮事件和问题输入回调。
     */
    override fun initData() {
        mBinding.lifecycleOwner = this
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // The flag defaults to true when the extra is missing, so an intent built without start()
        // still passes allowSkip = true to the view model.
        val allowSkip = intent.getBooleanExtra(EXTRA_ALLOW_SKIP, true)
        mViewModel.init(allowSkip)

        mBinding.ivBack.setOnClickListener { mViewModel.onBackClicked() }
        mBinding.tvSkip.setOnClickListener { mViewModel.onSkipClicked() }

        // The listener is tied to this activity's lifecycle. The question fragment must send its
        // result under this request key, with the id as a Long and the indexes as a String.
        FragmentResultCompat.setFragmentResultListener(
            supportFragmentManager,
            "request_submit_register_question",
            this,
        ) { _, bundle ->
            val questionId = bundle.getLong("key_question_id")
            // A missing indexes entry is passed on as an empty string rather than null.
            val selectedIndexes = bundle.getString("key_selected_indexes").orEmpty()
            mViewModel.submitCurrentAnswer(questionId, selectedIndexes)
        }
    }

    /**
     * 监听页面 UI 状态、轻提示事件和完成/跳过后的跳转事件。
     */
    override fun initObserver() {
        // The collection runs in lifecycleScope, so it keeps rendering until the activity is
        // destroyed, not just while it is visible.
        lifecycleScope.launch {
            mViewModel.uiState.collectLatest { renderState(it) }
        }

        mViewModel.toastEvent.observe(this) { CustomToast.showToast(this, it) }

        // Calling finish() after starting the next activity drops this page from the back stack.
        mViewModel.finishEvent.observe(this) {
            startActivity(Intent(this, RegisterAfterQuestActivity::class.java))
            finish()
        }
    }

    /**
     * 根据页面状态刷新标题区、进度条和当前问题 Fragment。
     */
    private fun renderState(state: RegisterQuestionGuideUiState) {
        // INVISIBLE keeps the back button's space in the title bar, while GONE removes the skip
        // button's space entirely.
        mBinding.ivBack.visibility = if (state.showBack) View.VISIBLE else View.INVISIBLE
        mBinding.tvSkip.visibility = if (state.allowSkip) View.VISIBLE else View.GONE
        // Both buttons are disabled while an answer is submitting, so a second back or skip cannot
        // be triggered mid-request.
        mBinding.ivBack.isEnabled = !state.isSubmitting
        mBinding.tvSkip.isEnabled = !state.isSubmitting

        mBinding.progressBar.setMaxSteps(state.progressMax)
        mBinding.progressBar.setProgressSteps(state.progressValue)

        // With no current question, only the header and progress bar update and the shown fragment
        // stays as it is.
        val currentQuestion = state.currentQuestion ?: return
        // The state also re-emits for changes such as isSubmitting. Skipping the replace on the
        // same id keeps the fragment and its selection in place.
        if (renderedQuestionId == currentQuestion.id) {
            return
        }

        // For an unknown type, renderedQuestionId is left unchanged, so a later emission of the
        // same question tries again.
        val fragment = createQuestionFragment(currentQuestion) ?: return
        renderedQuestionId = currentQuestion.id
        // The transaction uses commitAllowingStateLoss because states can arrive after the
        // activity has saved its state. Without it the commit would throw.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * 根据问题类型创建问题 Fragment，未知类型返回 null。
     */
    private fun createQuestionFragment(question: RegisterQuestionMultiSelectVo): Fragment? {
        // The question is passed as a JSON string. The second argument is swapped against the
        // type, for example questionType 1 becomes newInstance(json, 2).
        return when (question.questionType) {
            1 -> RegisterQuestionSelectFragment.newInstance(JSON.toJSONString(question), 2)
            2 -> RegisterQuestionSelectFragment.newInstance(JSON.toJSONString(question), 1)
            else -> null
        }
    }

    /**
     * 拦截返回键，显示返回按钮时执行页面内返回问题逻辑，否则退出页面。
     */
    override fun onBackPressed() {
        // This reads the current state synchronously. It uses the same showBack flag that controls
        // whether the back icon is visible.
        if (mViewModel.uiState.value.showBack) {
            mViewModel.onBackClicked()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 返回问题入口页布局资源。
     */
    override fun getLayoutId(): Int = R.layout.activity_register_question_guide

    /**
     * 维护页面启动入口参数。
     */
    companion object {
        private const val EXTRA_ALLOW_SKIP = "extra_allow_skip"

        /**
         * 启动注册问题入口页。
         */
        fun start(context: Context, allowSkip: Boolean) {
            // Only the skip flag is put on the intent.
            Intent(context, RegisterQuestionGuideActivity::class.java).apply {
                putExtra(EXTRA_ALLOW_SKIP, allowSkip)
            }.also { context.startActivity(it) }
        }
    }
}
