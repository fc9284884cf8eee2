/*
 * Binds each row of the recent-items list. Model rows get a width of half the task tab container
 * minus 16 dp, a Coil-loaded cover, a rating from readFlag and a badge. The footer gets a height
 * of the container height minus 28 dp and a click that opens MoreActivityV2. The sizes live in
 * IntRef holders shared with the caller, so they are measured on the first bind that finds them 0
 * and reused after that.
 */
package com.pelralia.melmenex.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.ccr.ratingbarlibrary.AchengRatingBar
import com.drake.brv.BindingAdapter
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.utils.getDp

import kotlin.jvm.internal.Ref

internal class RecentItemBinder(
    private val setup: BindingAdapter,
    private val screenWidth: Ref.IntRef,
    private val itemWidth: Ref.IntRef,
    private val fragment: NewReadFragment,
    private val screenHeight: Ref.IntRef
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (setup.isModel(holder.layoutPosition)) {
            // 动态计算屏幕宽度和item宽度
            if (screenWidth.element == 0 || itemWidth.element == 0) {
                screenWidth.element = fragment.binding.flTaskTabContent.width
                // For example, if getDp(16) returns 48, a 1080-wide container gives 540 − 48 = 492
                // per item.
                itemWidth.element = (screenWidth.element / 2) - getDp(16)
            }
            // 为每个item设置计算出的宽度
            val params = holder.itemView.layoutParams
            params.width = itemWidth.element
            // Assigning the params back makes the view request a new layout with the new width.
            holder.itemView.layoutParams = params
            val model = holder.getModel<NewMore>()
            val coverView = holder.findView<ImageView>(R.id.ivCover)
            Coil.imageLoader(coverView.context).enqueue(
                ImageRequest.Builder(coverView.context).data(model.cover).target(coverView).build()
            )
            holder.findView<AchengRatingBar>(R.id.start_rt).rating = model.readFlag.toFloat()
            holder.findView<TextView>(R.id.tvTopBadge).text =
                when {
                    // For example, newWord 3 shows 3个生字, while 0 or a negative count shows 巩固.
                    model.newWord > 0 -> "${model.newWord}个生字"
                    else -> "巩固"
                }
        } else if (setup.isFooter(holder.layoutPosition)) {
            val view = holder.findView<View>(R.id.iv_more)
            if (screenHeight.element == 0) {
                screenHeight.element = fragment.binding.flTaskTabContent.height
            }
            val params = view.layoutParams
            // For example, a height of 900 with getDp(28) returning 84 gives the footer view 816.
            params.height = screenHeight.element - getDp(28)
            view.layoutParams = params
            view.singleClick(block = OpenMoreListener(fragment, view))
        }
    }

}
