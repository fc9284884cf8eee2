package com.pelralia.melmenex.utils.spannable

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * 拼接多段带样式文字：
 * ```
 * textView.buildSpannableString {
 *     addText("我已阅读并同意")
 *     addText("用户协议") { setColor("#4DB2FF"); onClick { ... } }
 * }
 * ```
 */
interface DslSpannableStringBuilder {
    /** 追加一段文字，method 设置这一段的样式 */
    fun addText(text: String, method: (DslSpanBuilder.() -> Unit)? = null)
}

/** 一段文字的样式 */
interface DslSpanBuilder {
    /** 文字颜色，如 "#FE690F" */
    fun setColor(color: String)

    /** 文字大小（dp） */
    fun setSize(size: Int)

    /** 点击这一段文字 */
    fun onClick(onClick: (View) -> Unit)
}

private class DslSpannableStringBuilderImpl : DslSpannableStringBuilder {
    val builder = SpannableStringBuilder()
    var hasClick = false

    override fun addText(text: String, method: (DslSpanBuilder.() -> Unit)?) {
        val start = builder.length
        builder.append(text)
        val end = builder.length
        if (method == null || start == end) return
        val span = DslSpanBuilderImpl().apply(method)
        span.color?.let {
            builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        span.size?.let {
            builder.setSpan(AbsoluteSizeSpan(it, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        span.click?.let { click ->
            hasClick = true
            val color = span.color
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click(widget)

                override fun updateDrawState(ds: TextPaint) {
                    // 保持设置的颜色，不加下划线
                    if (color != null) ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

private class DslSpanBuilderImpl : DslSpanBuilder {
    var color: Int? = null
    var size: Int? = null
    var click: ((View) -> Unit)? = null

    override fun setColor(color: String) {
        this.color = Color.parseColor(color)
    }

    override fun setSize(size: Int) {
        this.size = size
    }

    override fun onClick(onClick: (View) -> Unit) {
        click = onClick
    }
}

/** 构建并设置到 TextView；有可点击的段落时启用链接点击 */
fun TextView.buildSpannableString(init: DslSpannableStringBuilder.() -> Unit) {
    val impl = DslSpannableStringBuilderImpl()
    impl.init()
    if (impl.hasClick) movementMethod = LinkMovementMethod.getInstance()
    text = impl.builder
}

/** 同上，TextView 作为参数：buildSpannableString(textView) { ... } */
@JvmName("buildSpannableStringFor")
fun buildSpannableString(textView: TextView, init: DslSpannableStringBuilder.() -> Unit) =
    textView.buildSpannableString(init)
