/*
 * Handles the upgrade result: it closes the dialog if one was given, clears the fragment's
 * pending-upgrade flag, and opens the dog development screen only when the result is true.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import androidx.lifecycle.Observer
import com.kongzue.dialogx.dialogs.CustomDialog
import com.pelralia.melmenex.activity.DogDevelopActivity

class DogUpgradeResultObserver(
    private val dialog: CustomDialog?,
    private val fragment: NewReadFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        dialog?.dismiss()
        fragment.markRequestUpgrade = false
        if (value) {
            fragment.startActivity(Intent(fragment.context, DogDevelopActivity::class.java))
        }
    }
}
