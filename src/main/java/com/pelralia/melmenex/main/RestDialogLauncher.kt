/*
 * Shows a rest reminder dialog with the queued QR code URL, which is null when remindBean is null.
 * Button clicks go to RestDialogClickHandler, and every dismissal advances the dialog queue,
 * including the handler's own dismiss calls.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.RestDialog

internal class RestDialogLauncher(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.RestDialog,
) : (() -> Unit) {
    override fun invoke() {
        val restDialog = RestDialog(fragment.context)
        restDialog.setImageUrl(dialogType.remindBean?.qrCode)
        restDialog.setOnClickBottomListener(RestDialogClickHandler(restDialog, fragment))
        restDialog.setOnDismissListener { fragment.dialogQueueDismissed() }
        restDialog.show()
    }
}
