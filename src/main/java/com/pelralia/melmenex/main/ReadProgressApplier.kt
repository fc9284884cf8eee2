/*
 * Applies the queued read progress to the view model and does nothing when that progress is null.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType

internal class ReadProgressApplier(
    private val fragment: NewReadFragment,
    private val dialog: DialogType.ReadProgressDialog,
) : (() -> Unit) {
    override fun invoke() {
        dialog.readProgress?.let { fragment.readViewModel.applyReadProgress(it) }
    }
}
