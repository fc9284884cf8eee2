package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.ScoreDialog

/**
 * Shows the score dialog and advances the fragment's dialog queue once it is dismissed.
 */
internal class ScoreDialogLauncher(private val fragment: NewReadFragment) : (() -> Unit) {
    override fun invoke() {
        val dialog = ScoreDialog(fragment.requireContext())
        dialog.setOnDismissListener { fragment.dialogQueueDismissed() }
        dialog.show()
    }
}
