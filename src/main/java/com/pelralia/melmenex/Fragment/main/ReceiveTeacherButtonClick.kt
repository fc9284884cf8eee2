/*
 * A click handler whose button argument is unused. It dismisses the receive dialog, then asks the
 * view model for teacher info using the activity's appId, goodId and activityId, and passes the
 * result to showAddTeacherDialog.
 */
package com.pelralia.melmenex.Fragment.main

import com.kongzue.dialogx.dialogs.CustomDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.pelralia.melmenex.bean.SquareActivity

/**
 * 广场 Tab 领取弹窗的「加老师」按钮：关闭弹窗，调 getTeacherInfo 后弹「添加老师」对话框。
 */
internal class ReceiveTeacherButtonClick(
    private val dialog: CustomDialog?,
    private val fragment: SquareFragment,
    private val shareBean: SquareActivity,
) : (QMUIRoundButton) -> Unit {
    override fun invoke(it: QMUIRoundButton) {
        // When the dialog is null, dismissal is skipped but the teacher lookup still runs.
        dialog?.dismiss()
        fragment.mViewModel.getTeacherInfo(shareBean.appId, shareBean.goodId, shareBean.activityId) { teacherInfo ->
            fragment.showAddTeacherDialog(shareBean, teacherInfo)
        }
    }
}
