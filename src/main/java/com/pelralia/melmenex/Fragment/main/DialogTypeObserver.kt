/*
 * Suspend callback that passes each DialogType it receives straight to the fragment's
 * showDialogByType.
 */
package com.pelralia.melmenex.Fragment.main

import com.pelralia.melmenex.dialog.DialogType

internal class DialogTypeObserver(
    private val fragment: NewResFragment
) : suspend (DialogType) -> Unit {

    override suspend fun invoke(value: DialogType) {
        fragment.showDialogByType(value)
    }
}
