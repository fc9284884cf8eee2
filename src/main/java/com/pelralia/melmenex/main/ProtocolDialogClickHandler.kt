/*
 * Handles the protocol dialog's two buttons. Declining closes the dialog and ends the process.
 * Accepting stores both agreement strings in private preferences, closes the dialog and advances
 * the dialog queue.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.ProtocolDialog

class ProtocolDialogClickHandler(
    private val protocolDialog: ProtocolDialog,
    private val fragment: NewReadFragment,
    private val userAgreement: String?,
    private val privacyAgreement: String?,
) : ProtocolDialog.OnClickBottomListener {
    override fun onCancelClick() {
        protocolDialog.dismiss()
        // The whole process ends here, so no queue callback follows a refusal.
        System.exit(0)
    }

    override fun onPositiveClick() {
        val preference =
            fragment.requireContext()
                .getSharedPreferences(
                    "协议",
                    android.content.Context.MODE_PRIVATE,
                )
        val editor = preference.edit()
        editor.putString("userAgreement", userAgreement)
        editor.putString("privacyAgreement", privacyAgreement)
        // apply writes in the background, so closing the dialog and advancing the queue do not
        // wait for the disk.
        editor.apply()
        protocolDialog.dismiss()
        fragment.dialogQueueDismissed()
    }
}
