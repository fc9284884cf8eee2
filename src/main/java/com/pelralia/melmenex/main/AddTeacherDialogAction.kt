/*
 * Builds the add-teacher dialog from the fragment's context, loads the image at the dialog type's
 * url, hands its button clicks to AddTeacherDialogClickListener and shows it.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.AddTeacherDialog
import com.pelralia.melmenex.dialog.DialogType

/**
 * 功能描述：添加老师弹窗逻辑
 */
class AddTeacherDialogAction(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.AddTeacherDialog
) : () -> Unit {
    override fun invoke() {
        var dialog = AddTeacherDialog(fragment.context)
        // Reports the dismissal back to the fragment through dialogQueueDismissed.
        dialog.setOnDismissListener {
            fragment.dialogQueueDismissed()
        }
        dialog.setImageUrl(dialogType.url)
        dialog.setOnClickBottomListener(AddTeacherDialogClickListener(dialog, fragment)).show()
    }
}
