/*
 * A click handler that ignores the clicked button. It dismisses the optional dialog first and only
 * then hands the whole SquareActivity to the fragment's handleUseApp.
 */
package com.pelralia.melmenex.Fragment.main

import com.kongzue.dialogx.dialogs.CustomDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.pelralia.melmenex.bean.SquareActivity

/**
 * 广场 Tab 领取弹窗的使用应用按钮：关闭弹窗后交给 handleUseApp 处理。
 */
internal class ReceiveUseAppButtonClick(
    private val dialog: CustomDialog?,
    private val fragment: SquareFragment,
    private val shareBean: SquareActivity,
) : (QMUIRoundButton) -> Unit {
    override fun invoke(it: QMUIRoundButton) {
        dialog?.dismiss()
        fragment.handleUseApp(shareBean)
    }
}
