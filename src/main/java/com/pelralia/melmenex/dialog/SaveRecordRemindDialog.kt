/*
 * Shows a non-cancelable confirmation dialog, bound through view binding, and reports the user's
 * choice to an OnSaveRecordListener. The close icon only dismisses and does not call the listener.
 * Cancel and confirm each dismiss first, then call onCancel or onConfirm.
 */
package com.pelralia.melmenex.dialog

import android.graphics.Color
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.DialogSaveRecordRemindBinding
import kotlin.jvm.JvmStatic

object SaveRecordRemindDialog {

    @JvmStatic
    fun show(listener: OnSaveRecordListener) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_save_record_remind) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogSaveRecordRemindBinding.bind(v)
                binding.ibtClose.setOnClickListener { dialog.dismiss() }
                binding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                    listener.onCancel()
                }
                binding.tvConfirm.setOnClickListener {
                    dialog.dismiss()
                    listener.onConfirm()
                }
            }
        }).setCancelable(false)
            .setMaskColor(Color.parseColor("#80000000"))
    }

    /**
     * At most one method is called per dialog, and neither is called when the close icon is used.
     */
    interface OnSaveRecordListener {
        fun onCancel()
        fun onConfirm()
    }
}
