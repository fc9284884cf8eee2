/*
 * Converts second counts into rounded-up minutes or a "分/秒" label, and attaches a drawable
 * resource to a TextView, either as a compound drawable on one side or as an inline image placed
 * after the text. Each function stands alone and keeps no state.
 */
package com.lorrarex.lib_wenchang.utils

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import kotlin.math.ceil

object CommonUtils {

    /**
     * 将秒向上取整返回分钟数
     */
    fun secondsToMinutes(seconds: Long): Long {
        // Dividing as a double before ceil rounds any partial minute up: 61 gives 1.0167, which
        // becomes 2, and 0 stays 0.
        return ceil(seconds.toDouble() / 60).toLong()
    }

    /**
     * 00分00秒
     */
    fun formatSeconds(totalSeconds: Long): String {
        // 125 splits into 2 minutes and 5 seconds, giving "2 分 5 秒". 120 gives "2 分", and 0 or 59
        // falls to the seconds-only branch, giving "0 秒" or "59 秒".
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return (if (minutes > 0 && seconds > 0) "$minutes 分 $seconds 秒"
        else if (minutes > 0) "$minutes 分" else "$seconds 秒")
    }

    fun TextView.setLeftDrawable(drawableResId: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        setCompoundDrawablesWithIntrinsicBounds(
            drawable, null, null, null)
    }

    fun TextView.setRightDrawable(drawableResId: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        setCompoundDrawablesWithIntrinsicBounds(
            null, null, drawable, null)
    }

    fun addImageToTextViewRight(textView: TextView, text: String, drawableResId: Int) {
        // The trailing space keeps the image apart from the text.
        val spannableStringBuilder = SpannableStringBuilder("$text ")

        // 创建一个ImageSpan对象，并将其添加到文本中的指定位置
        val drawable = BitmapDrawable(textView.resources, BitmapFactory.decodeResource(textView.resources, drawableResId))
        // ImageSpan sizes and draws the image from the drawable's bounds, so they are set to the
        // bitmap's intrinsic size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
        // For text "ab" the builder is "ab " (length 3). Appending two spaces makes length 5, and
        // the span covers [3,4), so the first appended space is drawn as the image and the second
        // stays after it.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append("  ")
        spannableStringBuilder.setSpan(
            imageSpan,
            start,
            start + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 将带有图片的文本设置为 TextView 的文本内容
        textView.text = spannableStringBuilder
    }
}
