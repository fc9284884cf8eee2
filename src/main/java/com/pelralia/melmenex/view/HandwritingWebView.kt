/*
 * Hosts a full-size WebView inside a FrameLayout, configures it once in init, and gives its owner
 * calls for loading, navigation, visibility and teardown. Pages reach Kotlin through an object
 * registered as Android in JavaScript, whose methods forward to three optional callbacks set by
 * the owner. After each page finishes, injected script makes the page background transparent to
 * match the transparent WebView. SSL errors cancel the failing load, and every other URL loads in
 * place.
 */
package com.pelralia.melmenex.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import java.net.URI

/**
 * 手写板WebView封装
 * 用于显示网页内容，支持H5与Java通信
 */
class HandwritingWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val webView: WebView = WebView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    // 回调函数
    private var onPlayAudioCallback: ((String) -> Unit)? = null
    /**
     * All three callbacks start null, so a call from the page before its setter runs is silently
     * dropped by the safe invoke.
     */
    private var onFinishCallback: (() -> Unit)? = null
    private var onCloseCallback: (() -> Unit)? = null

    init {
        addView(webView)
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            // Pages served over HTTPS will not load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false

            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCacheEnabled(true)
            setDatabaseEnabled(true)
            setGeolocationEnabled(true)

            setSupportMultipleWindows(false)
            javaScriptCanOpenWindowsAutomatically = false

            loadsImagesAutomatically = true
            blockNetworkImage = false
            // Network images and loads stay enabled. The user agent below keeps the default string
            // and appends an app token that pages can check.
            blockNetworkLoads = false

            // 自定义user agent
            userAgentString += " BaobaoChineseApp/1.0"
        }

        // 设置背景为透明
        webView.setBackgroundColor(Color.TRANSPARENT)
        // The bridge registered below appears to pages as window.Android. Only its methods
        // annotated with JavascriptInterface are callable from script.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // 添加JavaScript接口
        webView.addJavascriptInterface(WebAppInterface(), "Android")

        // 设置WebViewClient
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("HandwritingWebView", "onPageStarted: $url")
            }

            // This runs for every finished page, so the transparency script is reapplied after
            // each navigation, replacing the body and root backgrounds the page set.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("HandwritingWebView", "onPageFinished: $url")
                // 设置网页背景透明
                setWebPageTransparent()
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            // The host is extracted only for the log. cancel stops the load instead of proceeding
            // past the certificate error.
            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                // 获取出错资源的域名
                val host = extractDomain(error?.url ?: "")

                // SSL 错误，取消加载
                Log.d("HandwritingWebView", "$host 域名的 SSL 错误，取消加载")
                handler?.cancel()
            }

            // Returning false lets this WebView load every navigation itself instead of handing it
            // to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // 允许加载所有URL
                return false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Log.d("HandwritingWebView", "Loading progress: $newProgress%")
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.d("HandwritingWebView", "Console: ${consoleMessage?.message()}")
                // Returning true marks the message as handled, so it is logged only through this
                // Log.d call.
                return true
            }
        }
    }

    /**
     * 加载手写板页面
     */
    fun loadHandwritingPage(url: String) {
        webView.loadUrl(url)
    }

    /**
     * 设置网页背景透明
     */
    private fun setWebPageTransparent() {
        val js = """
            (function() {
                document.body.style.backgroundColor = 'transparent';
                if (document.documentElement) {
                    document.documentElement.style.backgroundColor = 'transparent';
                }
            })();
        """.trimIndent()
        // Runs asynchronously with no result callback, and only changes the body and root element
        // styles.
        webView.evaluateJavascript(js, null)
    }

    /**
     * 从URL中提取域名
     */
    private fun extractDomain(url: String): String {
        return try {
            URI(url).host ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * JavaScript接口类
     * 供H5页面调用
     */
    private inner class WebAppInterface {
        /**
         * H5通知Java播放音频
         */
        @JavascriptInterface
        fun webPlayAudio(audioUrl: String) {
            // JavascriptInterface methods are called on a WebView background thread, not the main
            // thread, so all three callbacks run there too.
            Log.d("HandwritingWebView", "webPlayAudio: $audioUrl")
            onPlayAudioCallback?.invoke(audioUrl)
        }

        /**
         * H5通知Java完成
         */
        @JavascriptInterface
        fun webFinish() {
            Log.d("HandwritingWebView", "webFinish")
            onFinishCallback?.invoke()
        }

        /**
         * H5通知Java关闭
         */
        @JavascriptInterface
        fun webClose() {
            Log.d("HandwritingWebView", "webClose")
            onCloseCallback?.invoke()
        }
    }

    /**
     * 设置播放音频回调
     */
    fun setOnPlayAudioCallback(callback: (String) -> Unit) {
        this.onPlayAudioCallback = callback
    }

    /**
     * 设置完成回调
     */
    fun setOnFinishCallback(callback: () -> Unit) {
        this.onFinishCallback = callback
    }

    /**
     * 设置关闭回调
     */
    fun setOnCloseCallback(callback: () -> Unit) {
        this.onCloseCallback = callback
    }

    /**
     * 显示WebView
     */
    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * 隐藏WebView
     */
    fun hide() {
        // GONE also removes the view from layout, unlike INVISIBLE.
        visibility = View.GONE
    }

    /**
     * 判断WebView是否可以返回
     */
    fun canGoBack(): Boolean {
        return webView.canGoBack()
    }

    /**
     * 返回上一页
     */
    fun goBack() {
        webView.goBack()
    }

    /**
     * 销毁WebView
     */
    fun destroy() {
        // Only the inner WebView is destroyed. It stays a child of this layout and must not be
        // used afterwards, so this should be the last call.
        webView.destroy()
    }
}
