/*
 * Partial-rebind handler for costume list rows. When the payloads include "selectedState", it
 * recolours the stroke of the row's round background drawable to show whether this row holds the
 * activity's current costume. The selected row is found by looking up the id in the view model's
 * costume list, not from a stored index. Backgrounds of any other drawable type are left
 * unchanged.
 */
package com.pelralia.melmenex.activity.dog

import android.content.res.ColorStateList
import android.graphics.Color
import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.pelralia.melmenex.databinding.ItemDogCostumeBinding

/**
 * 描述：服装选择状态更新处理器
 * 用于更新服装列表项的选择状态显示
 */
class CostumeSelectionPayloadHandler(
    private val activity: DogSceneActivity
) : Function2<BindingAdapter.BindingViewHolder, List<Any>, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, payloads: List<Any>) {
        // The binding is created lazily by reflectively calling the generated static bind(View) on
        // the item view, then cached on the holder for later calls.
        if (holder.viewBinding == null) {
            holder.viewBinding =
                ItemDogCostumeBinding::class.java.getMethod("bind", android.view.View::class.java)
                    .invoke(null, holder.itemView) as ItemDogCostumeBinding
        }

        var viewBinding = holder.viewBinding as ItemDogCostumeBinding
        val drawable = viewBinding.flDogCostume.background
        val viewModel = activity.mViewModel
        val costumes = viewModel.costumeList.value!!

        // 计算实际的选中位置
        val selectedPosition = costumes.indexOfFirst { it.id == activity.currentSelectedCostumeId }

        if (payloads.contains("selectedState")) {
            if (drawable is QMUIRoundButtonDrawable) {
                if (holder.modelPosition == selectedPosition) {
                    drawable.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#FFFFBA46")))
                } else {
                    drawable.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#AAFAFAFA")))
                }
            }
        }
    }
}
