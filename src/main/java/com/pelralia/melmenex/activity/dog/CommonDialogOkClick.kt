/*
 * Click listener for a dialog button: it dismisses the dialog, then runs the supplied callback,
 * ignoring the clicked view.
 */
package com.pelralia.melmenex.activity.dog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 描述：通用弹窗按钮点击处理器
 * 关闭弹窗并执行回调
 */
class CommonDialogOkClick(
    private val dialog: CustomDialog,
    private val onPositiveClick: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
        onPositiveClick()
    }
}
