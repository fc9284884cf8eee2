/*
 * Yields the host activity's ViewModelStore on each call, so the fragment shares the activity's
 * view models; throws when the fragment is unattached.
 */
package com.pelralia.melmenex.Fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
