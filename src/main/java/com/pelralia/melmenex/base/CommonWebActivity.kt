/*
 * A WebView screen. onCreate wires the back button, shows the title extra, configures the WebView,
 * then loads the url extra, or calls tips and returns without loading when that extra is missing.
 * Links with http or https schemes load inside the WebView, and any other scheme is handed to the
 * system as an ACTION_VIEW intent. onBackPressed steps back through page history before closing
 * the screen.
 */
package com.pelralia.melmenex.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.tips

/**
 * 通用网页页：打开 intent 中的 "url"，标题取 "title"，没有时用网页自己的标题。
 * 网页内可后退时返回键先后退。
 */
open class CommonWebActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    private lateinit var titleTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web)
        webView = findViewById(R.id.webView)
        titleTv = findViewById(R.id.tv_title)
        findViewById<View>(R.id.btn_back).setOnClickListener { onBackPressed() }

        val title = intent.getStringExtra("title")
        titleTv.text = title ?: ""
        // The flag is fixed before loading because the chrome client captures it and checks it on
        // every title the page reports.
        initWebView(title.isNullOrEmpty())

        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            tips("链接无效")
            return
        }
        webView.loadUrl(url)
    }

    private fun initWebView(useWebTitle: Boolean) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        // A wide viewport with overview mode lays the page out at its declared width and scales it
        // down to fit the screen.
        webView.settings.loadWithOverviewMode = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load ordinary web links itself.
                if (url.startsWith("http:") || url.startsWith("https:")) return false
                // 其他协议交给系统处理（如打开其他应用）
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning true keeps the WebView from trying the scheme itself, even when no app
                // could open it and the exception was only logged.
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (useWebTitle) titleTv.text = title ?: ""
            }
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
