/*
 * Shows an up-class alert built from the queued upClassData. Its close listener dismisses the
 * dialog and notifies the fragment's dialog queue. No dismiss listener is set here, so only that
 * close callback advances the queue from this code.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.UpClassAlertDialog

internal class UpClassDialogAction(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.UpClassDialog
) : () -> Unit {

    override fun invoke() {
        val dialog = UpClassAlertDialog(fragment.requireContext(), dialogType.upClassData)
        dialog.setUpClassCloseListener(object : UpClassAlertDialog.UpClassCloseListener {
            override fun onCloseClick() {
                dialog.dismiss()
                fragment.dialogQueueDismissed()
            }
        })
        dialog.show()
    }
}
