package com.pelralia.melmenex.main

import android.content.Intent
import com.pelralia.melmenex.activity.SelectReadingTimeActivity

/**
 * Opens the reading time selection screen and, unlike the dialog launchers, does not report to the
 * dialog queue itself.
 */
internal class SelectReadingTimeLauncher(private val fragment: NewReadFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, SelectReadingTimeActivity::class.java))
    }
}
