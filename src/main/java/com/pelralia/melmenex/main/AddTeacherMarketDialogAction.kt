/*
 * Creates the add-teacher market dialog from the url and link carried by the dialog type. It shows
 * the dialog with AddTeacherMarketDialogClickListener handling its buttons, then registers the
 * dismissal callback to the fragment.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.AddTeacherMarketDialog
import com.pelralia.melmenex.dialog.DialogType

/**
 * 功能描述：添加老师市场弹窗逻辑
 */
class AddTeacherMarketDialogAction(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.AddTeacherMarketDialog
) : () -> Unit {
    override fun invoke() {
        val dialog = AddTeacherMarketDialog(
            fragment.requireContext(),
            dialogType.url,
            dialogType.link
        )
        dialog.setOnClickBottomListener(
            AddTeacherMarketDialogClickListener(fragment, dialog)
        ).show()
        dialog.setOnDismissListener {
            fragment.dialogQueueDismissed()
        }
    }
}
