/*
 * Shows the mall popup described by the queued info, set to close after five seconds, advances the
 * dialog queue when it is dismissed, and reports the popup key to the view model.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.PopNotificationHelper
import com.kongzue.dialogx.dialogs.onDismiss

/** 商城弹窗，5s 后消失 */
internal class MallPopupDialogAction(
    private val dialogType: DialogType.MallPopupDialog,
    private val owner: NewReadFragment
) : () -> Unit {
    override fun invoke() {
        dialogType.info.let {
            // 点击回调传 null
            PopNotificationHelper.showMallPopup(
                context = owner.requireContext(),
                imageOnly = it.useImage,
                imageUrl = it.imageUrl,
                iconUrl = it.iconUrl,
                htmlContent = it.content,
                textContent = it.content,
                title = it.title,
                autoDismissTime = 5000L,
                onClick = null
            )?.onDismiss {
                // Not reached when showMallPopup returns null, since the dismiss hook is attached
                // with ?.
                owner.dialogQueueDismissed()
            }
            // Runs right after the show call whether or not a popup was returned; a null key is
            // sent as an empty string.
            owner.readViewModel.postMallPopupShown(it.popupKey.orEmpty())
        }
    }

}
