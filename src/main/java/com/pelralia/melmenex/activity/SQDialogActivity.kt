/*
 * Shows a dialog-styled activity with an optional title and message from intent extras. Tapping
 * the confirm image closes it, logs the account off and clears HttpResult.showExpire. The back key
 * closes it only when the closeOnTouchOutside extra is true.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.drarolix.httpframe.HttpResult
import com.pelralia.melmenex.R
import com.pelralia.melmenex.manager.LoginAccountManager

/**
 * @Description: 使用 Activity 作为弹窗载体的提示弹窗，点击确定后退出登录
 */
class SQDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_activity)
        initView()
    }

    private fun initView() {
        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")
        // A null extra leaves the layout's default text in place.
        title?.let { findViewById<TextView>(R.id.tv_tip).text = it }
        content?.let { findViewById<TextView>(R.id.tv_msg).text = it }
        findViewById<ImageView>(R.id.iv_ok).setOnClickListener {
            finish()
            // Logoff still runs after finish(), because finish() only schedules the close and the
            // activity is still usable as a Context.
            LoginAccountManager.logoffLogic(this)
            HttpResult.showExpire = false
        }
    }

    override fun onBackPressed() {
        val closeOnTouchOutside = intent.getBooleanExtra("closeOnTouchOutside", false)
        // 未允许关闭时屏蔽返回键，避免在没有点击确定时弹窗被关闭
        if (closeOnTouchOutside) {
            super.onBackPressed()
        }
    }
}
