/*
 * Runs a three-step registration wizard in a ViewPager2 whose pages come from
 * RegisterPagerAdapter, built for either the natural-traffic flow or the default flow. The
 * ViewModel's registerState owns the step. The activity collects step changes and moves the pager,
 * and back presses ask the ViewModel to step back instead of moving the pager directly. The
 * adapter is built at once when no phone is passed or natural flow is forced off; otherwise it
 * waits for isNatureEvent, and page switches are ignored until then. Other ViewModel events start
 * the video-course strategy or the phone-binding screen.
 */
package com.pelralia.melmenex.activity.login

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.pelralia.melmenex.Fragment.login.RegisterStep2Fragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.BindPhoneActivity
import com.pelralia.melmenex.activity.NewLoginPhoneActivity
import com.pelralia.melmenex.adapter.RegisterPagerAdapter
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityNewRegisterBinding
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class NewRegisterActivity : SqBindActivity<ActivityNewRegisterBinding, NewRegisterViewModel>() {


    private var pagerAdapter: RegisterPagerAdapter? = null
    /**
     * Set only by the page callback as pager position plus one; back handling reads the ViewModel
     * step instead.
     */
    private var currentStep = 1 // 当前步骤 (1,2,3)
    /**
     * Passed to every new adapter to pick its page set, and exposed through isNatureFlow.
     */
    private var isNature = true // 是否自然流量

    override fun getLayoutId() = R.layout.activity_new_register


    override fun initData() {
        mBinding.lifecycleOwner = this

        // 1. 初始化 ViewPager2
        initViewPager()

        // distinctUntilChangedBy keeps changes to other state fields from re-running navigation.
        // collectLatest cancels an unfinished switch when a newer step arrives.
        lifecycleScope.launch {
            // 只监听页面切换
            mViewModel.registerState
                .distinctUntilChangedBy { it.currentStep }
                .collectLatest { state ->
                    switchToPage(state.currentStep)
                }

        }

        // 2. 启动流程 (根据 loginPhone 判断是否查询接口)
        val loginPhone = intent.getStringExtra("loginPhone")
        val forceNoNature = intent.getBooleanExtra("forceNoNature", false)

        // 如果手机号不为空，且没有强制不自然流量 -> 调接口查询 (支持自然流量切分)
        if (!loginPhone.isNullOrEmpty() && !forceNoNature) {
            // No adapter is created on this path until isNatureEvent triggers resetFlowMode, so
            // steps emitted before that are dropped by switchToPage.
            mViewModel.getRegisterConfigByPhone(loginPhone)
        } else {
            // 否则直接进入默认流程 (接口流程)
            isNature = false
            initAdapter()
        }
    }

    private fun initViewPager() {
        // 禁止 ViewPager 左右滑动，只能通过按钮点击跳转
        mBinding.viewPager.isUserInputEnabled = false

        // 监听页面切换，同步当前步骤
        mBinding.viewPager.registerOnPageChangeCallback(object :


            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager 的 position 从 0 开始，Step 从 1 开始
                currentStep = position + 1


            }
        })
    }

    private fun initAdapter() {
        // Each call builds a fresh adapter for the current isNature value and replaces any
        // existing one on the pager.
        pagerAdapter = RegisterPagerAdapter(this, isNature)
        mBinding.viewPager.adapter = pagerAdapter
    }

    /**
     * 切换页面核心逻辑
     */
    private fun switchToPage(step: Int) {
        // --- 安全检查 ---

        // 检查 Adapter 是否存在（不存在就直接返回）
        if (pagerAdapter == null) {
            return
        }

        // 如果步骤为 0，执行返回上一页 (即关闭当前Activity)
        if (step == 0) {
            // For example, a state step of 0 reaches onBackPressed, where 0 > 1 is false. Unless
            // step 2's fragment is showing, it opens the login screen and finishes.
            onBackPressed()
            return
        }

        // 检查目标 step 是否在有效范围内 (1 到 3)
        if (step !in 1..3) {

            return
        }

        if (pagerAdapter == null) {
            initAdapter() // 确保 Adapter 已初始化
        }

        // Steps are 1-based and pager items 0-based, so step 3 maps to item 2.
        val position = step - 1

        // Skips the animated jump when the pager already shows this page.
        if (mBinding.viewPager.currentItem != position) {
            mBinding.viewPager.setCurrentItem(position, true)
        }
    }

    /**
     * 滑动分页模式切换
     */
    private fun resetFlowMode(isNatureFlow: Boolean) {
        isNature = isNatureFlow
        // 1. 重置适配器
        initAdapter()
        // 2. 如果已在第3步，确保选中正确的Item
        if ( mViewModel.registerState.value.currentStep == 3){
            // After the adapter swap, only step 3 is re-selected, without animation, at item 2.
            mBinding.viewPager.setCurrentItem(2, false)
        }
    }


    override fun initObserver() {
        // 监听接口流程结束，跳转视听课
        mViewModel.checkGuildEvent.observe(this) {
            if (it){
                // A false value starts nothing.
                mViewModel.getVideCourseSelectStrategy(this)
            }
        }
        // 监听需要补充手机号，跳转绑定
        mViewModel.needBindPhoneEvent.observe(this) {
            val intent = Intent(this, BindPhoneActivity::class.java)
            // The register parameter is sent as its string form, and this activity's own
            // switch-account flag is forwarded.
            intent.putExtra("registerParam", it.toString())
            intent.putExtra(
                "isFromSwitchAccount", getIntent().getBooleanExtra("isFromSwitchAccount", false)

            )
            startActivity(intent)

        }
        // 监听自然流量规则结果
        mViewModel.isNatureEvent.observe(this) { isNatureFlow ->

            this.resetFlowMode(isNatureFlow)
        }

    }



    /**
     * When step 2's fragment is showing, back is routed to its btnBack click so its own close
     * dialog decides, and nothing else runs here.
     */
    override fun onBackPressed() {
        // 1. 获取当前显示的Fragment
        val currentFragment = getCurrentFragment()

        // 2. 如果是 RegisterStep2Fragment，触发它的关闭弹窗逻辑
        if (currentFragment is RegisterStep2Fragment) {
            // 模拟点击它的返回按钮来触发弹窗
            currentFragment.view?.findViewById<ImageView>(R.id.btnBack)?.performClick()
            return
        }



        // 3. 通用返回逻辑
        // 如果不在第一步，退回上一步 (通过 ViewModel 触发跳转)
        if (mViewModel.registerState.value.currentStep > 1) {
            mViewModel.previousStep()

        } else {
            // 第一步，退出注册，返回登录
            startActivity(Intent(this, NewLoginPhoneActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            // CLEAR_TOP brings an existing login activity forward, removing activities above it,
            // before this one finishes.
            finish()
        }
    }

    /**
     * 获取当前正在显示的 Fragment
     */
    private fun getCurrentFragment(): Fragment? {
        // FragmentStateAdapter 使用 "f" + position 作为 Tag
        val position = mBinding.viewPager.currentItem
        // Returns null if the fragment for this position has not been created yet.
        return supportFragmentManager.findFragmentByTag("f$position")
    }

    fun isNatureFlow(): Boolean = isNature


}
