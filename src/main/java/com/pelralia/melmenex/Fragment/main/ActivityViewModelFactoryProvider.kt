/*
 * Returns the host activity's default ViewModel factory each time it is invoked.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached when
        // invoked.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
