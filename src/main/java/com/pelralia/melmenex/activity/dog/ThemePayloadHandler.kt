/*
 * Partial-rebind handler for theme rows. On a "selectedState" payload it only resets the image
 * border, leaving the image, text and buttons untouched. It uses the same border rule as the full
 * bind and finds the selected row by id in the view model's theme list.
 */
package com.pelralia.melmenex.activity.dog

import android.graphics.Color
import com.drake.brv.BindingAdapter
import com.lorrarex.lib_wenchang.utils.getDp
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.databinding.LayoutDogThemeSceneBinding

/**
 * 描述：主题场景边框状态更新处理器
 * 用于更新主题场景项的边框状态
 */
class ThemePayloadHandler(
    private val activity: DogSceneActivity
) : Function2<BindingAdapter.BindingViewHolder, List<Any>, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, payloads: List<Any>) {
        if (payloads.contains("selectedState")) {
            // Binding happens lazily and only inside the payload branch, through the generated
            // static bind(View), and is cached on the holder.
            if (holder.viewBinding == null) {
                holder.viewBinding =
                    LayoutDogThemeSceneBinding::class.java.getMethod(
                        "bind",
                        android.view.View::class.java
                    ).invoke(null, holder.itemView) as LayoutDogThemeSceneBinding
            }
            val viewBinding = holder.viewBinding as LayoutDogThemeSceneBinding
            val viewModel = activity.mViewModel
            val themes = viewModel.themeList.value!!

            // 计算实际的选中位置
            val selectedPosition = themes.indexOfFirst { it.id == activity.currentSelectedSceneId }

            if (holder.modelPosition == selectedPosition) {
                // The selected row gets a 6 dp border on tablets or 3 dp elsewhere; every other
                // row gets width and colour 0.
                viewBinding.ivDogScene.borderWidth = getDp(if (isPad()) 6f else 3f).toInt()
                viewBinding.ivDogScene.borderColor = Color.parseColor("#FF4DB2FF")
            } else {
                viewBinding.ivDogScene.borderWidth = 0
                viewBinding.ivDogScene.borderColor = 0
            }
        }
    }
}
