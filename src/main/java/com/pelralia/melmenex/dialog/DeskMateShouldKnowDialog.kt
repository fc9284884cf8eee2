/*
 * Shows a fixed five-item rules text about desk mates, with the page names 【班级】 and 【同桌】 coloured
 * blue, and closes through either of its two image buttons. BaseDialog calls init and layoutId.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.melmenex.R
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 同桌应该知道哪些事情
 */
class DeskMateShouldKnowDialog(mContext: Context) : BaseDialog(mContext) {

    override fun init() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            cancel()
        }

        findViewById<ImageView>(R.id.ivConfirm).setOnClickListener {
            cancel()
        }

        // The coloured text is built in code because the spans must be applied before it is
        // assigned to tvContent.
        setSpanText()
    }

    private fun setSpanText() {
        val str =  "1.请在开营日前主动申请同桌，开营日19：00还没有同桌将自动为您匹配。\n" +
                "2.如果同桌中任意一人超过3天未完成每日任务，同桌关系将自动解除。\n" +
                "3.一旦结成同桌，请认真对待每日任务。否则，您的行为可能会影响同桌获得小红花的数量。\n" +
                "4.完成每日任务可获得小红花的奖励。您可以在【班级】页面查看小红花排行榜。\n" +
                "5.在【同桌】页面，您可以查看每日任务以及小红花奖励的详细信息。"
        val spannableString = SpannableString(str)

        // Each marker appears once in str, in item 4 and item 5 respectively.
        setSpanColor(spannableString, "【班级】", Color.parseColor("#1F9FFD"))
        setSpanColor(spannableString, "【同桌】", Color.parseColor("#1F9FFD"))

        findViewById<TextView>(R.id.tvContent).text = spannableString
    }

    private fun setSpanColor(spanStr: SpannableString, compile: String, color: Int) {
        // The literal is compiled as a regex; 【 and 】 are not metacharacters, so it matches the
        // plain text, and each occurrence gets its own span.
        val matcher: Matcher = Pattern.compile(compile).matcher(spanStr)
        while (matcher.find()) {
            val startIndex: Int = matcher.start()
            val endIndex: Int = matcher.end()
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge.
            spanStr.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_dm_desk_mate_should_know
    }
}
