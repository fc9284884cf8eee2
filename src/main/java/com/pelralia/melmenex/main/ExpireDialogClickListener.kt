/*
 * Handles the expired-membership dialog's buttons. Both dismiss it and advance the fragment's
 * dialog queue, and the positive button then also opens VIPActivity.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import com.pelralia.melmenex.activity.VIPActivity
import com.pelralia.melmenex.dialog.CustomDialog

class ExpireDialogClickListener(private val vipDialog: CustomDialog, private val fragment: NewReadFragment) : CustomDialog.OnClickBottomListener {

    override fun onPositiveClick() {
        //确定
        vipDialog.dismiss()
        fragment.dialogQueueDismissed()
        fragment.startActivity(Intent(fragment.context, VIPActivity::class.java))
    }

    override fun onNegtiveClick() {
        //取消
        vipDialog.dismiss()
        fragment.dialogQueueDismissed()
    }
}
