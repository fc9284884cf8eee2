/*
 * Binds ProgressItem feedback cards for a zhpan BannerViewPager. The base adapter inflates
 * item_banner_user_feedback and calls bindData for each page. Card backgrounds cycle through three
 * drawables by page position. The avatar loads through Glide with the launcher icon as
 * placeholder, and text views show the nickname, usage text, comment and three counters.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ProgressItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 用户反馈 Banner 适配器。
 */
class UserFeedbackBannerAdapter(
    private val context: Context
) : BaseBannerAdapter<ProgressItem>() {

    override fun bindData(
        holder: BaseViewHolder<ProgressItem>,
        data: ProgressItem?,
        position: Int,
        pageSize: Int
    ) {
        // A null item returns early, so the page keeps whatever its recycled views last showed.
        data ?: return
        holder.findViewById<ConstraintLayout>(R.id.cardRoot).setBackgroundResource(
            CARD_BACKGROUNDS[position.mod(CARD_BACKGROUNDS.size)]
        )
        val ivAvatar = holder.findViewById<ImageView>(R.id.ivAvatar)
        Glide.with(context)
            .load(data.avatar)
            .placeholder(R.mipmap.ic_launcher)
            .into(ivAvatar)
        // A null nickname or comment shows as empty text instead of "null". useTimeText is
        // assigned as it is.
        holder.findViewById<TextView>(R.id.tvNickname).text = data.nickName.orEmpty()
        holder.findViewById<TextView>(R.id.tvUsageDays).text = data.useTimeText
        holder.findViewById<TextView>(R.id.tvFeedback).text = data.comment.orEmpty()
        // The three counters are shown as plain decimal text via toString.
        holder.findViewById<TextView>(R.id.tvNewWordsCount).text = data.newKnowWordCount.toString()
        holder.findViewById<TextView>(R.id.tvReadMinutes).text = data.readMinutes.toString()
        holder.findViewById<TextView>(R.id.tvReadWordCount).text = data.readWordCount.toString()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_user_feedback

    companion object {
        /**
         * The order here sets the background cycle: positions 0, 1 and 2 map to cyan, lavender and
         * pink, then the cycle repeats.
         */
        private val CARD_BACKGROUNDS = intArrayOf(
            R.drawable.bg_banner_card_cyan,
            R.drawable.bg_banner_card_lavender,
            R.drawable.bg_banner_card_pink,
        )
    }
}
