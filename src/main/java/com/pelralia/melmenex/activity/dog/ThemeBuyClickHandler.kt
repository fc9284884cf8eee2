/*
 * Buy-button click handler. If the activity's coin covers the price, it opens the buy dialog;
 * equal counts as enough, so 100 coin buys a 100-price theme. Otherwise it opens the shortage
 * dialog.
 */
package com.pelralia.melmenex.activity.dog

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.dog.DogThemeDTO

/**
 * 描述：主题场景购买点击处理器
 * 点击购买主题场景，显示购买确认弹窗或经验不足提示
 */
class ThemeBuyClickHandler(
    private val activity: DogSceneActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<DogThemeDTO>()
        if (activity.coin >= model.price) {
            activity.showBuyDialog(model)
        } else {
            activity.showCoinWeakDialog()
        }
    }
}
