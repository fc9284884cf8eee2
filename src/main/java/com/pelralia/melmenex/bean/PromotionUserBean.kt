/*
 * Describes a promoted user by avatar URL, phone number tail and a status text, and getStatusImage
 * turns that status into an icon. The status must equal one of thirteen fixed strings, which map
 * onto seven drawables; long-term and short-term variants of the same state share one icon.
 */
package com.pelralia.melmenex.bean

import android.content.Context
import android.graphics.drawable.Drawable
import com.pelralia.melmenex.R

data class PromotionUserBean(
    val userHeadImgUrl: String,
    val phoneTailNumber: String,
    val status: String
) {
    /**
     * 根据状态描述获取状态图标
     * @param context 上下文
     * @return 返回对应的Drawable资源，如果没有匹配则返回null
     */
    fun getStatusImage(context: Context): Drawable? {
        // Matching is plain string equality, so extra spaces or any other text fall through to
        // null. For example, the Chinese short-term and long-term refunded statuses both resolve
        // to ic_user_refunded_chinese.
        return when (status) {
            "中文长期完成阅读" -> context.getDrawable(R.drawable.ic_user_finished_read_chinese)
            "已购中文长期" -> context.getDrawable(R.drawable.ic_user_subscribed_chinese)
            "中文长期已退费" -> context.getDrawable(R.drawable.ic_user_refunded_chinese)
            "英语长期完成阅读" -> context.getDrawable(R.drawable.ic_user_finished_read_english)
            "中文短期完成阅读" -> context.getDrawable(R.drawable.ic_user_finished_read_chinese)
            "完成注册" -> context.getDrawable(R.drawable.ic_user_registered)
            "英语短期完成阅读" -> context.getDrawable(R.drawable.ic_user_finished_read_english)
            "英语短期已退费" -> context.getDrawable(R.drawable.ic_user_refunded_english)
            "已购英语长期" -> context.getDrawable(R.drawable.ic_user_subscribed_english)
            "英语长期已退费" -> context.getDrawable(R.drawable.ic_user_refunded_english)
            "中文短期已退费" -> context.getDrawable(R.drawable.ic_user_refunded_chinese)
            "已购中文短期" -> context.getDrawable(R.drawable.ic_user_subscribed_chinese)
            "已购英语短期" -> context.getDrawable(R.drawable.ic_user_subscribed_english)
            else -> null
        }
    }
}
