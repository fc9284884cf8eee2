/*
 * Item click handler that moves the scene selection. When the tapped row is not already selected,
 * it stores the new id, updates the top image and sends "selectedState" payloads to the old and
 * new rows.
 */
package com.pelralia.melmenex.activity.dog

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.dog.DogThemeDTO

/**
 * 描述：主题场景点击处理器
 * 点击时切换当前选中的主题场景，更新顶部场景图片和边框
 */
class ThemeClickHandler(
    private val activity: DogSceneActivity,
    private val adapter: BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<DogThemeDTO>()
        val viewModel = activity.mViewModel
        val themes = viewModel.themeList.value!!

        // 计算实际的选中位置
        val selectedPosition = themes.indexOfFirst { it.id == activity.currentSelectedSceneId }

        if (holder.modelPosition != selectedPosition) {
            activity.currentSelectedSceneId = model.id
            activity.updateTopSceneImage(model.backgroundImg)
            // selectedPosition was computed before the id changed, so it still points at the
            // previously selected row.
            adapter.notifyItemChanged(selectedPosition, "selectedState")
            adapter.notifyItemChanged(holder.modelPosition, "selectedState")
        }
    }
}
