/*
 * Shows the home pop notification for a queued top activity notification and reports that activity
 * as read. A click on an activity is passed to the fragment's handleActivityClick with "5", and
 * dismissal notifies the dialog queue.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.view.showHomePopNotification
import com.kongzue.dialogx.dialogs.onDismiss

internal class TopActivityNotificationAction(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.TopActivityNotification
) : () -> Unit {

    override fun invoke() {
        showHomePopNotification(
            fragment.requireContext(), dialogType.normalPopupInfo,
            fun(activityDate) {
                fragment.handleActivityClick(
                    activityDate, "5"
                )
            }
        )?.onDismiss {
            fragment.dialogQueueDismissed()
        }
        // The read report is sent whether or not a popup was returned.
        fragment.readViewModel.reportActivityRead(dialogType.normalPopupInfo.id)
    }
}
