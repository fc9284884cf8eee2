/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it live at activity
 * scope and are shared with the activity.
 */
package com.pelralia.melmenex.Fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class NewMineFragmentViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
