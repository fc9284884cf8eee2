/*
 * Error handler for the grouping request: any AppException is ignored and the fragment shows
 * today's plan instead.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException

class GroupingErrorCallback(private val fragment:MainFragment) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showTodayPlan()
    }
}
