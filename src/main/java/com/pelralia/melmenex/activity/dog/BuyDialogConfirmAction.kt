/*
 * Runs once a purchase is confirmed: on the UI thread it subtracts the theme's price from the
 * activity's coin and shows the new total.
 */
package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.bean.dog.DogThemeDTO

/**
 * 描述：购买确认回调
 * 购买成功后扣除经验值并更新界面
 */
class BuyDialogConfirmAction(
    private val activity: DogSceneActivity,
    private val theme: DogThemeDTO
) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            activity.coin -= theme.price
            activity.mBinding.tvExperience.text =
                activity.coin.toString()
        }
    }
}
