/*
 * Shows the eye-protection reminder, which back presses and outside taps cannot close. Only
 * EyeProtectClickListener's buttons close it, restart the fragment's timer and advance the dialog
 * queue.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.AlertProtectEyeDialog

class CreateEyeProtectDialogAction(
        private val fragment: NewReadFragment
) : () -> Unit {
    override operator fun invoke() {
        showDialog()
    }

    fun showDialog() {
        val protectEyeDialog = AlertProtectEyeDialog(fragment.context)
        protectEyeDialog.setCancelable(false)
        protectEyeDialog.setCanceledOnTouchOutside(false)
        protectEyeDialog.setOnClickBottomListener(EyeProtectClickListener(fragment, protectEyeDialog))
                .show()
    }
}
