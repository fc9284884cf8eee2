/*
 * Shows a non-cancelable ClassAlertDialog for the queued alertType, marked through setFromHome.
 * The fragment's dialog queue is notified through the dismiss listener, whatever closes the
 * dialog.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.ClassAlertDialog
import com.pelralia.melmenex.dialog.DialogType

internal class VipClassAlertDialogAction(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.VipClassAlertDialog
) : () -> Unit {

    override fun invoke() {
        // The fragment must be attached when this runs, because context!! throws if context is
        // null.
        val mDialog = ClassAlertDialog(
            fragment.context!!, dialogType.alertType, false, "首页绘本"
        )
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setFromHome()
        mDialog.setOnClickBottomListener(object : ClassAlertDialog.OnClickBottomListener {
            override fun onLessonClick() {
            }

            override fun onCancelClick() {}
        })
        mDialog.setOnDismissListener {
            fragment.dialogQueueDismissed()
        }
        mDialog.show()
    }
}
