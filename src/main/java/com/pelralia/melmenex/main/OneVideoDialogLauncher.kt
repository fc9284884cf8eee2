/*
 * Builds and shows a single-video dialog from the queued video info, and advances the fragment's
 * dialog queue when that dialog is dismissed.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.OneVideoDialog

internal class OneVideoDialogLauncher(
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.OneVideoDialog,
) : (() -> Unit) {
    override fun invoke() {
        try {
            val dialog = OneVideoDialog(fragment.requireContext(), dialogType.videoInfo)
            dialog.setOnDismissListener { fragment.dialogQueueDismissed() }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
