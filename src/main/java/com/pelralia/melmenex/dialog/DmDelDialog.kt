/*
 * A two-button dialog on BaseDialog: cancel closes it through cancel() without running anything,
 * and confirm runs the caller's callback and then dismisses.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.Button
import com.pelralia.melmenex.R

class DmDelDialog(
    mContext: Context,
    private val confirmCallback: () -> Unit
) : BaseDialog(mContext) {

    override fun layoutId(): Int = R.layout.dialog_dm_del

    override fun init() {
        // 取消按钮点击事件
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            cancel()  // 取消弹窗
        }

        // 确认按钮点击事件
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // The callback runs before dismiss, while the dialog is still open.
            confirmCallback()  // 执行确认回调
            dismiss()          // 关闭弹窗
        }
    }
}
