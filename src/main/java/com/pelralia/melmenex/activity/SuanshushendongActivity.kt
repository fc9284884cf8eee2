/*
 * Builds one centered TextView in code, with no layout file, and closes the screen on any tap.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelralia.melmenex.utils.ActivityJumpUtils

/**
 * 算术神童页（开发者页通过家长计算验证后进入）。带进度参数进入时显示本次答题进度
 * （KEY_CUR_ANSWER_RIGHT_COUNT / KEY_CUR_ANSWER_COUNT），点击页面关闭。
 */
class SuanshushendongActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Progress shows only when KEY_IF_USER is exactly 1. With no extras the comparison is null
        // == 1, which is false, so the plain title shows.
        val isUser = extras?.getInt(ActivityJumpUtils.KEY_IF_USER, 0) == 1
        val text = if (isUser) {
            // In this branch extras is non-null. With right 7 and count 10 the text reads 已答 10
            // 题，答对 7 题.
            val right = extras?.getInt(ActivityJumpUtils.KEY_CUR_ANSWER_RIGHT_COUNT, 0) ?: 0
            val count = extras?.getInt(ActivityJumpUtils.KEY_CUR_ANSWER_COUNT, 0) ?: 0
            "已答 $count 题，答对 $right 题"
        } else {
            "算术神童"
        }
        val textView = TextView(this).apply {
            gravity = Gravity.CENTER
            this.text = text
            setOnClickListener { finish() }
        }
        setContentView(textView)
    }
}
