/*
 * Returns the host activity's ViewModelStore on each call, so view models kept there share the
 * activity's lifetime.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
