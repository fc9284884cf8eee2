/*
 * Click handler that asks the view model to buy the costume by id and closes the dialog. On
 * success it lowers the activity's coin count by the price on the UI thread and shows the new
 * total.
 */
package com.pelralia.melmenex.activity.dog

import com.kongzue.dialogx.dialogs.CustomDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.pelralia.melmenex.bean.dog.DogCostumeDTO

//购买装扮
class CostumeBuyConfirm(
    private val activity: DogSceneActivity,
    private val costume: DogCostumeDTO,
    private val dialog: CustomDialog
) : (QMUIRoundButton) -> Unit {
    override fun invoke(button: QMUIRoundButton) {
        activity.mViewModel.buyDogCostume(costume.id) {
            activity.runOnUiThread {
                activity.coin -= costume.price
                activity.mBinding.tvExperience.text = "${activity.coin}"
            }
        }
        // This runs right away, before the purchase callback fires.
        dialog.dismiss()
    }
}
