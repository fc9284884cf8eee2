/*
 * Use-button click handler that passes the tapped theme's id to the view model's useDogTheme; it
 * does not change the row itself.
 */
package com.pelralia.melmenex.activity.dog

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.dog.DogThemeDTO

/**
 * 描述：主题场景使用点击处理器
 * 点击使用/装扮主题场景
 */
class ThemeUseClickHandler(
    private val activity: DogSceneActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<DogThemeDTO>()
        activity.mViewModel.useDogTheme(model.id)
    }
}
