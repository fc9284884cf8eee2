/*
 * Shows the daily reading summary as a top popup with showText 1 and an auto-dismiss time of 5 *
 * 1000L, that is 5000. A tap runs DailyReadSummaryPopAction, which opens the summary's detail url.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.PopNotificationHelper
import com.kongzue.dialogx.dialogs.onDismiss

/**
 * 功能描述：每日阅读小结
 */
class DailyReadSummaryDialogAction(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.DailyReadSummaryDialog
) : () -> Unit {

    override fun invoke() {
        PopNotificationHelper.showTopRecommendPopup(
            fragment.requireContext(),
            showText = 1,
            autoDismissTime = 5 * 1000L,
            onClick = DailyReadSummaryPopAction(dialogType, fragment)
        )?.onDismiss {
            fragment.dialogQueueDismissed()
        }
    }

}
