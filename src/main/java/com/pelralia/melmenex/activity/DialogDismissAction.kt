/*
 * Button click action that only dismisses the given dialog, in the same function form as the
 * confirm action.
 */
package com.pelralia.melmenex.activity

import com.kongzue.dialogx.dialogs.CustomDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class DialogDismissAction(private val dialog: CustomDialog) : (QMUIRoundButton) -> Unit {
    override fun invoke(button: QMUIRoundButton){
        dialog.dismiss()
    }

}
