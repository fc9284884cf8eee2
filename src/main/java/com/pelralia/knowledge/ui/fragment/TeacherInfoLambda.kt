/*
 * Stores the teacher info on MainFragment, then passes it to showVipAlterDialog.
 */
package com.pelralia.knowledge.ui.fragment

import com.pelralia.knowledge.bean.TeacherInfoResponse

class TeacherInfoLambda(
    private val fragment: MainFragment,
) : (TeacherInfoResponse) -> Unit {
    override fun invoke(it: TeacherInfoResponse) {
        fragment.teacherInfoResponse = it
        fragment.showVipAlterDialog(it)
    }
}
