/*
 * Binds one square activity card in a BRV list from its SquareActivity model and the owning
 * SquareFragment. It loads the pad or phone image, fills the labels, starts a per-activity
 * countdown and attaches click handlers that call back into the fragment. The model's status picks
 * the action button's background and handler.
 */
package com.pelralia.melmenex.Fragment.main

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.bean.SquareActivity
import com.pelralia.melmenex.databinding.ItemSquareActivityV2Binding
import com.pelralia.melmenex.utils.CountDownManager

internal class ActivityCardBinder(private val fragment: SquareFragment) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder._data as SquareActivity
        val binding = holder.getBinding<ItemSquareActivityV2Binding>()
        // isPad() decides which image URL is loaded, so pad and phone cards can use different
        // artwork.
        val s = if (isPad()) model.cardV2ImgPad else model.cardV2Img
        binding.ivContent.apply {
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(s).target(this).build())
        }
        binding.btnAction.text = model.buttonText
        // Both branches set visibility because RecyclerView reuses holders, and a reused card
        // could otherwise keep an old tag.
        if (fragment.userIdDiffText.isNullOrEmpty()) {
            binding.tvUserTag.visibility = View.GONE
        } else {
            binding.tvUserTag.visibility = View.VISIBLE
            binding.tvUserTag.text = fragment.userIdDiffText
        }

        // If remainingQuantity is 3, the first label shows 3; if it is 0 or negative, the fixed
        // second label is shown instead.
        binding.tvRemainingQuantity.text =
            if (model.remainingQuantity > 0) "仅剩${model.remainingQuantity}份" else "暂无库存"
        // A countdown is only registered for positive seconds, keyed per activity; for example,
        // activityId 12 gives the key "activity_12".
        if (model.remainSeconds > 0) {
            CountDownManager.addCountDown(
                "activity_${model.activityId}",
                model.remainSeconds.toLong(),
                binding.tvCountDown
            )
        }

        binding.itemView.singleClick(block = OpenSquareWebClick(fragment, model))

        // Assumes the button's background is a QMUIRoundButtonDrawable; any other background
        // throws ClassCastException here.
        val drawable = binding.btnAction.background as QMUIRoundButtonDrawable
        // Statuses 2 and 3 share a background colour but get different handlers, and 4 gets
        // NoOpClick; any other value sets neither background nor handler.
        when (model.status) {
            1 -> {
                // 去领取
                drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#FF3E3E")))
                binding.btnAction.singleClick(block = ReceiveActivityClick(holder, model, fragment))
            }

            2 -> {
                drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#27D0E5")))
                binding.btnAction.singleClick(block = FetchTeacherInfoClick(fragment, model))
            }

            3 -> {
                // 去使用
                drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#27D0E5")))
                binding.btnAction.singleClick(block = HandleUseAppClick(fragment, model))
            }

            4 -> {
                drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#F8B2AD")))
                binding.btnAction.singleClick(block = NoOpClick)
            }
        }
    }
}
