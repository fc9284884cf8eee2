/*
 * Lazily yields the host activity's ViewModelStore, so fragments share activity-scoped ViewModels;
 * throws when detached.
 */
package com.pelralia.melmenex.Fragment.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
