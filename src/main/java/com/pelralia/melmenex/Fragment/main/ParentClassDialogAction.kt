/*
 * Shows a dialog built from a DialogType.ParentClassDialog's parentClassData when invoked. When
 * isMarketOrder equals 1, it hands off to DialogUtils.showParentMarketDialog and returns without
 * calling dialogQueueDismissed. Otherwise it builds a ParentClassDialog and attaches the
 * add-teacher and save-image handlers only when isAddTeacher is 0. It then calls the fragment's
 * dialogQueueDismissed once that dialog is dismissed.
 */
package com.pelralia.melmenex.Fragment.main

import cn.drarolix.util.DialogUtils
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.ParentClassDialog

internal class ParentClassDialogAction(
    private val dialogType: DialogType.ParentClassDialog,
    private val fragment: NewResFragment
) : () -> Unit {

    override fun invoke() {
        val parentClassData = dialogType.parentClassData
        if (parentClassData.isMarketOrder == 1) {
            DialogUtils.showParentMarketDialog(fragment.requireContext(), parentClassData)
            return
        }
        val dialog = ParentClassDialog(fragment.requireContext(), parentClassData)
        if (parentClassData.isAddTeacher == 0) {
            dialog.clickListener = (object : ParentClassDialog.ClickListener {
                override fun onAddTeacherClick() {
                    dialog.addTeacher()
                }

                override fun onSaveImageClick() {
                    dialog.saveImage()
                }

                override fun onCloseClick() {
                }
            })
        }
        dialog.setOnDismissListener { fragment.dialogQueueDismissed() }
        dialog.show()
    }
}
