/*
 * Click handler for the status-2 button. It asks the fragment's view model for teacher info using
 * the activity's app, good and activity ids, and hands the result to TeacherInfoCallback.
 */
package com.pelralia.melmenex.Fragment.main

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.pelralia.melmenex.bean.SquareActivity
import com.pelralia.melmenex.viewmodel.SquareViewModel

internal class FetchTeacherInfoClick(private val fragment: SquareFragment, private val model: SquareActivity) :Function1<QMUIRoundButton, Unit> {
    override fun invoke(p1: QMUIRoundButton) {
        fragment.mViewModel.getTeacherInfo(model.appId, model.goodId, model.activityId, TeacherInfoCallback(fragment, model))
    }
}
