/*
 * Shows the dialog_dm_remind layout and wires its confirm button to cancel(), which on an Android
 * Dialog runs any cancel listener before dismissing.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.Button
import com.pelralia.melmenex.R

/**
 * 提醒弹窗，点击确定后取消
 */
class DmRemindDialog(mContext: Context) : BaseDialog(mContext) {
    override fun layoutId(): Int = R.layout.dialog_dm_remind

    override fun init() {
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            cancel()
        }
    }
}
