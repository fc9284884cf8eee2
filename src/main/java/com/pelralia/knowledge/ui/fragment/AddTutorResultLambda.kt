/*
 * Handles the add-tutor response by asking MainFragment whether it calls for the add-tutor dialog;
 * if so, the dialog is shown, otherwise today's plan is shown instead.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.http.ZKResponse
import com.pelralia.knowledge.bean.AddTutorDialogBean

class AddTutorResultLambda(
    private val fragment: MainFragment,
) : (ZKResponse<AddTutorDialogBean>) -> Unit {
    override fun invoke(result: ZKResponse<AddTutorDialogBean>) {
        if (fragment.shouldShowAddTutorDialog(result)) {
            fragment.showAddTutorDialog(result)
        } else {
            fragment.showTodayPlan()
        }
    }
}

/** 分组查询（getIsGrouping）成功时的回调，LevelTFDialogCallback 用此名 */
typealias GroupingSuccessCallback = AddTutorResultLambda
