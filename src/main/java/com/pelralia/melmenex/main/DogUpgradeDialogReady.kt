/*
 * Once the upgrade dialog is ready, this binds a fresh result observer for that dialog to the
 * fragment's upgrade event, then requests the upgrade.
 */
package com.pelralia.melmenex.main

import com.kongzue.dialogx.dialogs.CustomDialog

internal class DogUpgradeDialogReady(private val fragment: NewReadFragment) : ((CustomDialog?) -> Unit) {
    override fun invoke(dialog: CustomDialog?) {
        // Earlier observers are cleared first so that each result reaches only the observer
        // holding the current dialog.
        fragment.readViewModel.upgradeDialogEvent.removeObservers(fragment)
        fragment.readViewModel.upgradeDialogEvent.observe(fragment, DogUpgradeResultObserver(dialog, fragment))
        fragment.readViewModel.upgradeDogAction()
    }
}
