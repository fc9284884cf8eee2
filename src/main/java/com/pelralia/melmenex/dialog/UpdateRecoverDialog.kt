/*
 * Shows a non-cancelable recover-record reminder dialog with a semi-transparent black mask and
 * binds its three buttons through view binding. The close button only dismisses, while cancel and
 * confirm dismiss first and then call the matching listener method.
 */
package com.pelralia.melmenex.dialog

import android.graphics.Color
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.DialogRecoverRecordRemindBinding

/**
 * 恢复记录的提醒弹窗
 */
object UpdateRecoverDialog {

    /**
     * Lets Java callers write UpdateRecoverDialog.show(listener) without going through INSTANCE.
     */
    @JvmStatic
    fun show(listener: OnSaveRecordListener) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_recover_record_remind) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogRecoverRecordRemindBinding.bind(v)
                // Closing reports nothing to the listener, so the caller cannot tell it apart from
                // the dialog simply going away.
                binding.ibtClose.setOnClickListener {
                    dialog.dismiss()
                }
                binding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                    listener.onCancel()
                }
                binding.tvConfirm.setOnClickListener {
                    dialog.dismiss()
                    listener.onConfirm()
                }
            }
        })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#80000000"))
    }

    /**
     * The caller supplies this and gets exactly one callback when cancel or confirm is tapped.
     */
    interface OnSaveRecordListener {
        fun onCancel()
        fun onConfirm()
    }

}
