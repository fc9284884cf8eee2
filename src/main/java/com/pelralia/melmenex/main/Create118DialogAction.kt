/*
 * Shows the purchase feedback dialog with the list from the dialog type, routing submissions to
 * Create118DialogSubmitListener.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.BuyFeedbackDialog
import com.pelralia.melmenex.dialog.DialogType
import com.kongzue.dialogx.dialogs.onDismiss

/**
 * 功能描述：购买反馈弹窗创建弹窗逻辑
 */
class Create118DialogAction(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.AfterBuy118Dialog
) : () -> Unit {

    override fun invoke() {
        BuyFeedbackDialog.show(
            fragment.requireContext(),
            dialogType.list,
            Create118DialogSubmitListener(fragment)
        )?.onDismiss {
            fragment.dialogQueueDismissed()
        }
    }
    
}
