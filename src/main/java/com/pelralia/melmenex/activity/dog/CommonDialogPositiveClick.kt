/*
 * Positive-button listener that first dismisses the given dialog and then invokes the callback;
 * the view argument is unused.
 */
package com.pelralia.melmenex.activity.dog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 描述：通用弹窗确认按钮点击处理器
 * 关闭弹窗并执行回调
 */
class CommonDialogPositiveClick(
    private val dialog: CustomDialog,
    private val onPositiveClick: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
        onPositiveClick()
    }
}
