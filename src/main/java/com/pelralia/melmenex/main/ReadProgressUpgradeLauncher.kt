/*
 * Shows the read progress upgrade dialog for the queued state, anchored to the fragment's progress
 * view, and gives ReadProgressApplier as the last argument.
 */
package com.pelralia.melmenex.main

import cn.drarolix.util.DialogUtilsV2
import com.pelralia.melmenex.dialog.DialogType

internal class ReadProgressUpgradeLauncher(
    private val fragment: NewReadFragment,
    private val dialog: DialogType.ReadProgressDialog,
) : (() -> Unit) {
    override fun invoke() {
        // context!! throws if the fragment is detached.
        DialogUtilsV2.showReadProgressUpgradeDialog(
            fragment.context!!,
            dialog.state,
            fragment.binding.readProcessView,
            {
                // The progress state is posted before the dialog queue is advanced.
                fragment.readViewModel.postReadProgressState()
                fragment.dialogQueueDismissed()
            },
            ReadProgressApplier(fragment, dialog),
        )
    }
}
