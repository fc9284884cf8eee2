/*
 * Click handler that only dismisses the given dialog and starts no purchase.
 */
package com.pelralia.melmenex.activity.dog

import com.kongzue.dialogx.dialogs.CustomDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

//取消购买
class CostumeBuyCancelClick(private val dialog: CustomDialog) : (QMUIRoundButton) -> Unit {
    override fun invoke(button: QMUIRoundButton) {
        dialog.dismiss()
    }
}
