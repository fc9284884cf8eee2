/*
 * Button click handler that does nothing, bound to status-4 buttons.
 */
package com.pelralia.melmenex.Fragment.main

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

internal object NoOpClick :Function1<QMUIRoundButton, Unit> {
    override fun invoke(p1: QMUIRoundButton) {
    }
}
