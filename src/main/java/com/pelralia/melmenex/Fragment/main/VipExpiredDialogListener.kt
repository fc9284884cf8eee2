/*
 * Handles both buttons of a CustomDialog: each dismisses it and calls dialogQueueDismissed, and
 * the positive button then opens VIPActivity.
 */
package com.pelralia.melmenex.Fragment.main

import android.content.Intent
import com.pelralia.melmenex.activity.VIPActivity
import com.pelralia.melmenex.dialog.CustomDialog

internal class VipExpiredDialogListener(
    private val vipDialog: CustomDialog,
    private val fragment: NewResFragment
) : CustomDialog.OnClickBottomListener {

    /**
     * Dismissal and queue release come before VIPActivity is launched, in the same order as the
     * negative path.
     */
    override fun onPositiveClick() {
        vipDialog.dismiss()
        fragment.dialogQueueDismissed()
        fragment.startActivity(Intent(fragment.getContext(), VIPActivity::class.java))
    }

    override fun onNegtiveClick() {
        vipDialog.dismiss()
        fragment.dialogQueueDismissed()
    }
}
