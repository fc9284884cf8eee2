package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel

class TutorCheckErrorCallback(private val fragment:MainFragment) :
    (AppException) -> Unit {
    /**
     * A failed tutor check falls through to the grouping request with add-tutor handlers.
     */
    override fun invoke(it: AppException) {
        (fragment.viewModel as HomeViewModel).getIsGrouping(AddTutorDialogCallback(fragment), AddTutorErrorCallback(fragment))
    }
}
