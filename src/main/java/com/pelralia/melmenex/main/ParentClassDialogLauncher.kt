/*
 * Picks one of three parent class dialogs from the queued data and shows it, and each one advances
 * the fragment's dialog queue when it is dismissed. Market orders get one of two market dialogs,
 * and every other order gets the plain dialog with a click handler attached.
 */
package com.pelralia.melmenex.main

import android.text.TextUtils
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.ParentClassDialog
import com.pelralia.melmenex.dialog.ParentClassMarketAddDialog
import com.pelralia.melmenex.dialog.ParentClassMarketDialog

internal class ParentClassDialogLauncher(
    private val dialogType: DialogType.ParentClassDialog,
    private val fragment: NewReadFragment,
) : (() -> Unit) {
    override fun invoke() {
        val parentClassData = dialogType.parentClassData
        // Only isMarketOrder equal to 1 counts as a market order; 0 or any other value takes the
        // plain branch.
        if (parentClassData.isMarketOrder == 1) {
            // For example, isAddTeacher 0 with a non-empty customerLink shows the add dialog,
            // while isAddTeacher 1, or a null or empty link, shows the market dialog.
            if (parentClassData.isAddTeacher == 0 && !TextUtils.isEmpty(parentClassData.customerLink)) {
                // activity!! throws if the fragment is not attached to an activity, in all three
                // branches.
                val dialog = ParentClassMarketAddDialog(fragment.activity!!, parentClassData)
                dialog.setOnDismissListener { fragment.dialogQueueDismissed() }
                dialog.show()
            } else {
                val dialog = ParentClassMarketDialog(fragment.activity!!, parentClassData)
                dialog.setOnDismissListener { fragment.dialogQueueDismissed() }
                dialog.show()
            }
        } else {
            val dialog = ParentClassDialog(fragment.activity!!, parentClassData)
            // Only the non-market dialog gets a click listener, and it sends add-teacher and
            // save-image clicks back to this dialog.
            dialog.clickListener = ParentClassClickHandler(dialog)
            dialog.setOnDismissListener { fragment.dialogQueueDismissed() }
            dialog.show()
        }
    }
}
