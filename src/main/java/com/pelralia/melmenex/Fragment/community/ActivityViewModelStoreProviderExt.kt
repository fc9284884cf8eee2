/*
 * Exposes the hosting activity's ViewModelStore to a fragment, throwing when the fragment is
 * detached.
 */
package com.pelralia.melmenex.Fragment.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

inline val Fragment.activityViewModelStore: ViewModelStore
    get() = requireActivity().viewModelStore
