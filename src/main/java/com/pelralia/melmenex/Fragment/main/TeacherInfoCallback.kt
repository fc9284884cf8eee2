/*
 * Receives the teacher info fetched for an activity and passes it, together with that activity, to
 * SquareFragment.showAddTeacherDialog.
 */
package com.pelralia.melmenex.Fragment.main

import com.pelralia.melmenex.bean.SquareActivity
import com.pelralia.melmenex.bean.SquareTeacherInfo

internal class TeacherInfoCallback(private val fragment: SquareFragment, private val model: SquareActivity) :Function1<SquareTeacherInfo, Unit> {
    override fun invoke(teacherInfo: SquareTeacherInfo) {
        fragment.showAddTeacherDialog(model, teacherInfo)
    }
}
