/*
 * Records a natural-flow 118 login popup event, then shows the rich-text login dialog and advances
 * the fragment's dialog queue once that dialog is dismissed.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.Vip118DialogUtils
import com.kongzue.dialogx.dialogs.onDismiss

/** 自然流118登录弹窗 */
internal class Login118DialogAction(
    private val owner: NewReadFragment,
    private val dialogType: DialogType.Login118Dialog
) : () -> Unit {
    override fun invoke() {
        MobConstants.NaturalFlow118.trackTomorrowLoginPopup(owner.requireContext(), "1", dialogType.popCount)
        // Because of ?., a null dialog gets no dismiss hook, so the queue is not advanced from
        // here.
        Vip118DialogUtils.show118LoginInDialog(owner.requireContext(), dialogType.richText)?.onDismiss {
            owner.dialogQueueDismissed()
        }
    }

}
