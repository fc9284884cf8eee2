package com.pelralia.melmenex.utils.spannable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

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

    /** 追加一段 HTML 文字（如 "<br/>" 换行），textStyle 设置这一段的大小和颜色 */
    fun part(text: String, textStyle: (DslTextStyle.() -> Unit)? = null)
}

/** part() 一段文字的样式 */
interface DslTextStyle {
    /** 文字大小（px），0 表示不改 */
    var textSize: Float

    /** 文字颜色资源，0 表示不改 */
    var colorRes: Int

    /** sp 换算成 px，如 textSize = 15f.sp */
    val Float.sp: Float
}

/** 一段文字的样式 */
interface DslSpanBuilder {
    /** 文字颜色，如 "#FE690F" */
    fun setColor(color: String)

    /** 文字大小（dp） */
    fun setSize(size: Int)

    /** 文字描边：颜色与描边宽度（px） */
    fun setStroke(color: Int, width: Float)

    /** 圆角背景：文字颜色与背景颜色 */
    fun setRoundBackgroundColor(textColor: Int, backgroundColor: Int)

    /** 点击这一段文字 */
    fun onClick(onClick: (View) -> Unit)
}

private class DslSpannableStringBuilderImpl(val context: Context) : DslSpannableStringBuilder {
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
        span.strokeColor?.let {
            builder.setSpan(StrokeSpan(it, span.strokeWidth, span.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        span.roundBackgroundColor?.let {
            builder.setSpan(RoundBackgroundSpan(span.roundTextColor, it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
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

    override fun part(text: String, textStyle: (DslTextStyle.() -> Unit)?) {
        val start = builder.length
        builder.append(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
        val end = builder.length
        if (textStyle == null || start == end) return
        val style = DslTextStyleImpl(context).apply(textStyle)
        if (style.textSize > 0f) {
            builder.setSpan(AbsoluteSizeSpan(Math.round(style.textSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (style.colorRes != 0) {
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, style.colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

private class DslTextStyleImpl(val context: Context) : DslTextStyle {
    override var textSize = 0f
    override var colorRes = 0

    override val Float.sp: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)
}

private class DslSpanBuilderImpl : DslSpanBuilder {
    var color: Int? = null
    var size: Int? = null
    var click: ((View) -> Unit)? = null
    var strokeColor: Int? = null
    var strokeWidth = 0f
    var roundTextColor = Color.WHITE
    var roundBackgroundColor: Int? = null

    override fun setColor(color: String) {
        this.color = Color.parseColor(color)
    }

    override fun setSize(size: Int) {
        this.size = size
    }

    override fun onClick(onClick: (View) -> Unit) {
        click = onClick
    }

    override fun setStroke(color: Int, width: Float) {
        strokeColor = color
        strokeWidth = width
    }

    override fun setRoundBackgroundColor(textColor: Int, backgroundColor: Int) {
        roundTextColor = textColor
        roundBackgroundColor = backgroundColor
    }
}

/** 先画描边再画文字本身 */
private class StrokeSpan(val strokeColor: Int, val strokeWidth: Float, val fillColor: Int?) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        return Math.round(paint.measureText(text, start, end) + strokeWidth)
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldColor = paint.color
        val oldStyle = paint.style
        val oldWidth = paint.strokeWidth
        val left = x + strokeWidth / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(text, start, end, left, y.toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.color = fillColor ?: oldColor
        canvas.drawText(text, start, end, left, y.toFloat(), paint)
        paint.color = oldColor
        paint.style = oldStyle
        paint.strokeWidth = oldWidth
    }
}

/** 圆角背景上画文字，左右留出四分之一字号的内边距 */
private class RoundBackgroundSpan(val textColor: Int, val backgroundColor: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        return Math.round(paint.measureText(text, start, end) + paint.textSize / 2)
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldColor = paint.color
        val padding = paint.textSize / 4
        val rect = RectF(x, y + paint.ascent(), x + paint.measureText(text, start, end) + padding * 2, y + paint.descent())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
    }
}

/** 构建并设置到 TextView；有可点击的段落时启用链接点击 */
fun TextView.buildSpannableString(init: DslSpannableStringBuilder.() -> Unit) {
    val impl = DslSpannableStringBuilderImpl(context)
    impl.init()
    if (impl.hasClick) movementMethod = LinkMovementMethod.getInstance()
    text = impl.builder
}

/** 同上，TextView 作为参数：buildSpannableString(textView) { ... } */
@JvmName("buildSpannableStringFor")
fun buildSpannableString(textView: TextView, init: DslSpannableStringBuilder.() -> Unit) =
    textView.buildSpannableString(init)
