/*
 * Button click handler that calls showReadRecycler on QDMainActivity's static instance, only when
 * that instance exists and is not destroyed.
 */
package com.pelralia.melmenex.Fragment.main

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.pelralia.melmenex.QDMainActivity

internal object ShowReadRecyclerClick: Function1<QMUIRoundButton, Unit> {
    override fun invoke(p1: QMUIRoundButton) {
        if (QDMainActivity.instance != null && !QDMainActivity.instance!!.isDestroyed) {
            QDMainActivity.instance!!.showReadRecycler()
        }
    }
}
