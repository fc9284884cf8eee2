/*
 * Returns the host activity's default ViewModel factory, and requireActivity throws if the
 * fragment is not attached when it is invoked.
 */
package com.pelralia.melmenex.Fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class NewMineFragmentViewModelFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
