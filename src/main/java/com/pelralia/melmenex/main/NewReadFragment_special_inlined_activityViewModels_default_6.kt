/*
 * Yields the attached activity's default ViewModelProvider.Factory for activity-scoped view model
 * creation. Calling it before the fragment is attached throws via requireActivity.
 */
package com.pelralia.melmenex.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NewReadFragment_special_inlined_activityViewModels_default_6(private val activityViewModels: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke() = activityViewModels.requireActivity().defaultViewModelProviderFactory
}
