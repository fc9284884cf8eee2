/*
 * On any AppException, this ignores the error details and falls back to showing the fragment's
 * today plan.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException

class AddTutorErrorCallback(private val fragment:MainFragment) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showTodayPlan()
    }
}
