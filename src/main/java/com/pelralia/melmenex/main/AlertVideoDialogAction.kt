/*
 * Shows the video reminder dialog on the fragment's context, wiring its buttons to
 * AlertVideoDialogClickListener and its dismissal back to the fragment.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.AlertVideoDialog
import com.pelralia.melmenex.dialog.DialogType

/**
 * 功能描述：视频提醒弹窗逻辑
 */
class AlertVideoDialogAction(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.AlertVideoDialog
) : () -> Unit {
    override fun invoke() {
        val dialog = AlertVideoDialog(fragment.context)
        // Back presses and outside touches are disabled, so the listener's buttons, which both
        // dismiss, are how the dialog closes.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnClickBottomListener(
            AlertVideoDialogClickListener(
                dialog,
                fragment,
                dialogType
            )
        )
        dialog.setOnDismissListener {
            fragment.dialogQueueDismissed()
        }
        dialog.show()
    }
}
