/*
 * Shows the retest-word dialog. Both its confirm and cancel callbacks first notify the fragment's
 * dialog queue. Confirm then opens the test activity through the fragment, while cancel reports
 * the refusal through the view model, and each path logs its own tag.
 */
package com.pelralia.melmenex.main

import android.util.Log
import com.pelralia.melmenex.dialog.showRetestWordDialog

internal class TopRetestWordNotificationAction(
    private val fragment: NewReadFragment
) : () -> Unit {

    override fun invoke() {
        Log.d("加入测字队列", "createTopRetestWordNotificationDialog:加入测字队列 ----------")
        showRetestWordDialog({
            fragment.dialogQueueDismissed()
            fragment.gotoTestThousandsActivity()
            Log.d("测字确认", "createTopRetestWordNotificationDialog:测字确认 ----------")
        }, {
            fragment.dialogQueueDismissed()
            fragment.readViewModel.reportRefuseRetest()
            Log.d("测字取消", "createTopRetestWordNotificationDialog:测字取消 ----------")
        })
    }
}
