/*
 * Routes the fragment's add-tutor response: if the fragment decides the dialog applies, it shows
 * the dialog with that response; otherwise it shows today's plan.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.http.ZKResponse
import com.pelralia.knowledge.bean.AddTutorDialogBean

class AddTutorDialogCallback(private val fragment:MainFragment) :
    (ZKResponse<AddTutorDialogBean?>) -> Unit {
    override fun invoke(result: ZKResponse<AddTutorDialogBean?>) {
        if(fragment.shouldShowAddTutorDialog(result)) {
            fragment.showAddTutorDialog(result)
        }else{
            fragment.showTodayPlan()
        }
    }
}
