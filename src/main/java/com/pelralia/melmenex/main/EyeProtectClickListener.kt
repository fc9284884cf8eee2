/*
 * Handles the eye-protection dialog's three buttons. Each one sets didSeeProtectEye to 1,
 * dismisses the dialog, advances the fragment's dialog queue and restarts the eye-protection
 * timer. The negative button also opens StoryActivity.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import com.pelralia.melmenex.activity.StoryActivity
import com.pelralia.melmenex.dialog.AlertProtectEyeDialog

class EyeProtectClickListener(private val fragment: NewReadFragment, private val dialog: AlertProtectEyeDialog) : AlertProtectEyeDialog.OnClickBottomListener {
    override fun onPositiveClick() {
        fragment.didSeeProtectEye = 1
        dialog.dismiss()
        fragment.dialogQueueDismissed()
        fragment.reStartEyeProtectTimer()
    }

    override fun onNegativeClick() {
        fragment.didSeeProtectEye = 1
        dialog.dismiss()
        fragment.dialogQueueDismissed()
        fragment.reStartEyeProtectTimer()
        fragment.startActivity(Intent(fragment.context,StoryActivity::class.java))
    }

    /**
     * Same steps as the other buttons, except the timer restarts before the queue advances rather
     * than after.
     */
    override fun onCancelClick() {
        fragment.didSeeProtectEye = 1
        dialog.dismiss()
        fragment.reStartEyeProtectTimer()
        fragment.dialogQueueDismissed()
    }
}
