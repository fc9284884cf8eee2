/*
 * Exposes the hosting activity's default ViewModel factory to a fragment, throwing when detached.
 */
package com.pelralia.melmenex.Fragment.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

inline val Fragment.activityViewModelFactory: ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory
