/*
 * Hosts a handwriting web page in landscape. The page URL comes from the "handwriting_url" extra,
 * and if it is missing or empty a tip is shown and the activity closes. Otherwise the WebView's
 * audio, finish and close callbacks are wired up before the page is loaded. Opening and closing
 * transitions are suppressed with overridePendingTransition(0, 0). The back key walks the page
 * history before leaving, and the WebView is destroyed together with the activity.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.util.Log
import cn.drarolix.util.SoundUtils
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseViewModel as SqBaseViewModel
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityHandwritingWebviewBinding
import com.pelralia.melmenex.utils.tips

class HandwritingWebViewActivity : SqBindActivity<ActivityHandwritingWebviewBinding, SqBaseViewModel>() {
    /**
     * Stays empty until initData runs, and remains empty when the extra is absent.
     */
    var handwriting_url: String = ""

    override fun getLayoutId(): Int = R.layout.activity_handwriting_webview
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置为横屏
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // 添加转场动画
        overridePendingTransition(0, 0)
    }
    /**
     * Because the close callback and the empty-URL path both go through this override, every exit
     * also suppresses the closing animation.
     */
    override fun finish() {
        super.finish()
        // 添加转场动画
        overridePendingTransition(0, 0)
    }

    override fun initData() {
        // 从intent中获取URL
        handwriting_url = intent.getStringExtra("handwriting_url") ?: ""

        // A null extra was already turned into "" above, so both cases end here and skip the
        // WebView setup and loading.
        if (handwriting_url.isEmpty()) {
            tips("手写页面地址无效")
            finish()
            return
        }

        // 设置WebView
        setupHandwritingWebView()

        // 加载手写页面
        loadHandwritingPage()
    }

    /**
     * 设置手写WebView的回调
     */
    private fun setupHandwritingWebView() {
        mBinding.webView.apply {
            // The name the page reports is passed unchanged to SoundUtils for online playback.
            setOnPlayAudioCallback { audioName ->
                // 播放音频
                SoundUtils.getInstance().playOnline(audioName)
            }

            setOnFinishCallback {
                // 页面点击完成后的处理
                runOnUiThread {
                }
            }

            setOnCloseCallback {
                // 页面点击关闭后的处理
                finish()
            }
        }
    }

    /**
     * 加载手写页面
     */
    private fun loadHandwritingPage() {
        Log.d("binding.webViewActivity","loadHandwritingPage: $handwriting_url")
        mBinding.webView.loadHandwritingPage(handwriting_url)
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's own history, and closes the activity only when no
        // earlier page remains.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.webView.destroy()
    }
}
