/*
 * Supplies the host activity's ViewModelStore, so view models are activity-scoped. requireActivity
 * makes it throw if invoked while the fragment is detached.
 */
package com.pelralia.melmenex.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NewReadFragment_special_inlined_activityViewModels_default_1(private val activityViewModels: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke() = activityViewModels.requireActivity().viewModelStore
}
