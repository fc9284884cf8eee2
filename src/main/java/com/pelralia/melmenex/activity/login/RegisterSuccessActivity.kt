/*
 * Shows a registration success screen, then moves on to KnowWordTestTipActivity after a tap
 * anywhere or after three seconds, whichever comes first. Both paths run goNext, which cancels the
 * pending delayed call and returns if the activity is already finishing. So the next screen starts
 * at most once per instance.
 */
package com.pelralia.melmenex.activity.login

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.KnowWordTestTipActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityRegisterSuccessBinding
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.viewmodel.RegisterSuccessViewModel

/**
 * 注册成功页（自然注册完成后由 NewRegisterViewModel 打开，extra "registeredText" 为服务端给的文案）。
 * 停留片刻或点击页面后进入识字测试提示页。
 */
class RegisterSuccessActivity : SqBindActivity<ActivityRegisterSuccessBinding, RegisterSuccessViewModel>() {

    private val handler = Handler(Looper.getMainLooper())
    private val goNextRunnable = Runnable { goNext() }

    override fun getLayoutId(): Int = R.layout.activity_register_success

    override fun initData() {
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        mBinding.tvTitle.text = "注册成功"
        mBinding.tvDesc.text = intent.getStringExtra("registeredText") ?: ""
        mBinding.ivAnimation.loadWebPImage(this, R.drawable.animator_register_boy)
        mBinding.root.setOnClickListener { goNext() }
        // Fires 3000 ms after setup unless a tap or onDestroy removes it first.
        handler.postDelayed(goNextRunnable, NEXT_DELAY_MS)
    }

    private fun goNext() {
        handler.removeCallbacks(goNextRunnable)
        if (isFinishing) return
        val intent = Intent(this, KnowWordTestTipActivity::class.java)
        intent.putExtra("fromRegister", true)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Removes the pending call so the main-looper handler no longer holds the runnable, which
        // references this activity, after destruction.
        handler.removeCallbacks(goNextRunnable)
        super.onDestroy()
    }

    companion object {
        private const val NEXT_DELAY_MS = 3000L
    }
}
