/*
 * Shows the protocol dialog for the queued agreement texts and gives them to a click handler that
 * saves them when the user accepts.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.ProtocolDialog

internal class ProtocolDialogLauncher(
    private val dialogType: DialogType.ProtocolDialog,
    private val fragment: NewReadFragment,
) : (() -> Unit) {
    override fun invoke() {
        val userAgreement = dialogType.userAgreement
        val privacyAgreement = dialogType.privacyAgreement
        val protocolDialog = ProtocolDialog(fragment.requireContext())
        // Back presses and taps outside cannot close it, so one of the two buttons must be chosen.
        // No dismiss listener is set, because the accept handler advances the queue itself.
        protocolDialog.setCancelable(false)
        protocolDialog.setCanceledOnTouchOutside(false)
        protocolDialog.setOnClickBottomListener(
            ProtocolDialogClickHandler(
                protocolDialog = protocolDialog,
                fragment = fragment,
                userAgreement = userAgreement,
                privacyAgreement = privacyAgreement,
            ),
        )
        protocolDialog.show()
    }
}
