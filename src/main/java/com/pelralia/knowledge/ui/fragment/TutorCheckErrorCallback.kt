/*
 * When the tutor check fails, this falls back to the grouping request, sending its result to
 * AddTutorDialogCallback and its error to AddTutorErrorCallback.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException

class TutorCheckErrorCallback(private val fragment:MainFragment) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.viewModel.getIsGrouping(AddTutorDialogCallback(fragment), AddTutorErrorCallback(fragment))
    }
}
