/*
 * Shows a non-cancelable DialogX bottom reminder with cancel and confirm buttons. Back cannot
 * close it, so only a button tap ends it. Each button dismisses the dialog, then runs its
 * callback; onCancel defaults to doing nothing. Touches still pass to DialogX dialogs underneath,
 * and nothing is returned to the caller.
 */
package com.pelralia.melmenex.dialog

import android.graphics.Color
import android.view.View
import android.widget.Button
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R

object ReminderRedemptionCodeDialog {
    private const val DESIGN_WIDTH_DP_SMALL = 375f
    private const val DESIGN_WIDTH_DP_LARGE = 836f

    fun show(onConfirm: () -> Unit, onCancel: () -> Unit = {}) {
        BottomDialog
            .show(object : OnBindView<BottomDialog>(R.layout.item_reminder_dialog) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    // 等比例缩放
                    val scale = DialogUtils.resolveScale(DESIGN_WIDTH_DP_SMALL, DESIGN_WIDTH_DP_LARGE)
                    DialogUtils.scaleView(v, scale)
                    // 绑定 UI
                    val btnCancel = v.findViewById<Button>(R.id.btn_cancel)
                    val btnConfirm = v.findViewById<Button>(R.id.btn_confirm)
                    btnCancel.singleClick {
                        // Dismissal is requested before the callback, so a callback that opens
                        // another dialog does not stack it under this one.
                        dialog.dismiss()
                        onCancel.invoke()
                    }
                    // singleClick guards against repeat taps, so onConfirm is not triggered twice.
                    btnConfirm.singleClick {
                        dialog.dismiss()
                        onConfirm.invoke()
                    }
                }
            }).setBackgroundColor(Color.TRANSPARENT).setCancelable(false)
            // 不拦截 DialogX 下层 Dialog 的触摸事件
            .setAllowInterceptTouch(false)
    }
}
