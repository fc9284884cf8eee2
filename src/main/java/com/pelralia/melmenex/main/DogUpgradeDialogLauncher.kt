/*
 * Shows the dog upgrade dialog, with one callback that advances the fragment's dialog queue on
 * dismissal and another that starts the upgrade.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.showDogUpgradeDialog

internal class DogUpgradeDialogLauncher(private val fragment: NewReadFragment) : (() -> Unit) {
    override fun invoke() {
        showDogUpgradeDialog(
            DogUpgradeDismissHandler(fragment),
            DogUpgradeDialogReady(fragment),
        )
    }
}
