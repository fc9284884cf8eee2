/*
 * Shows a splash ad or skips straight to LauncherActivity. When SPManager.isPrivate holds, the
 * view model fetches an ad. Otherwise the launcher opens at once. A non-null ad gets its image
 * loaded, becomes clickable and starts a five-second countdown with a skip button. A null ad goes
 * straight to the launcher. Every exit path sets isTimerCancelled and cancels the timer so the
 * countdown cannot navigate a second time.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.os.CountDownTimer
import cn.drarolix.common.sp.SPManager
import coil.Coil
import coil.request.ImageRequest
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.databinding.ActivitySplashBinding
import com.pelralia.melmenex.utils.handleActivityClick
import com.pelralia.melmenex.utils.isPad
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.viewmodel.SplashViewModel

class SplashActivity : SqBindActivity<ActivitySplashBinding, SplashViewModel>() {
    private var countDownTimer: CountDownTimer? = null
    private val countdownSeconds = 5
    private var isTimerCancelled: Boolean = false
    /**
     * Kept so the launcher intent can report through haveAd whether an ad was received.
     */
    var splashAd: NewActivityBean? = null

    override fun getLayoutId() = R.layout.activity_splash
    override fun initData() {
        setupView()
        if (SPManager.isPrivate(this)) {
            mViewModel.getSplashData()
        } else {
            navigateToLauncherActivity()
        }
    }

    private fun setupView() {
        mBinding.rlSkip.setOnClickListener {
            navigateToLauncherActivity()
        }
        // The timer is built here but started only once an ad is shown. Each one-second tick shows
        // the whole seconds left. For example, 4,999 ms remaining displays "4s".
        countDownTimer = object : CountDownTimer(countdownSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000)
                mBinding.tvSkip.text = "${seconds}s"
            }

            override fun onFinish() {
                if (!isTimerCancelled) {
                    navigateToLauncherActivity()
                }
            }
        }
    }

    override fun initObserver() {
        mViewModel.splashAd.observe(this) {
            if (it != null) {
                splashAd = it
                setAd(it)
            } else {
                navigateToLauncherActivity()
            }
        }
    }

    private fun setAd(ad: NewActivityBean) {
        mBinding.ivSplash.apply {
            // Picks the tablet or phone image depending on isPad, and Coil loads it asynchronously
            // into the splash view.
            val imageUrl = if (this@SplashActivity.isPad()) ad.activityImgPad else ad.activityImgPhone
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(imageUrl).target(this).build()
            )
        }
        mBinding.ivSplash.singleClick {
            // An ad with no jump page behaves like the skip button. An ad with a jump page hands
            // off to handleActivityClick and closes the splash without opening the launcher.
            if (ad.jumpPage != null) {
                isTimerCancelled = true
                countDownTimer?.cancel()
                handleActivityClick(this, ad.jumpPage, ad.title ?: "", ad.id, ad.jumpPageType, "4")
                finish()
            } else {
                navigateToLauncherActivity()
            }
        }
        startCountdown()
    }

    private fun startCountdown() {
        mBinding.rlSkip.visible()
        countDownTimer?.start()
    }

    private fun navigateToLauncherActivity() {
        // The flag is set before cancelling so that an onFinish already in flight sees it and does
        // not navigate.
        isTimerCancelled = true
        countDownTimer?.cancel()
        startActivity(Intent(this, LauncherActivity::class.java).apply {
            putExtra("haveAd", splashAd != null)
        })
        finish()
    }

    override fun onDestroy() {
        // Stops the countdown so it cannot fire after the activity is destroyed.
        isTimerCancelled = true
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
