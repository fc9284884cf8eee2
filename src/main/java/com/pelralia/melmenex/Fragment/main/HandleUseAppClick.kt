/*
 * Click handler for the status-3 action button that forwards the bound activity to
 * SquareFragment.handleUseApp and ignores the button argument.
 */
package com.pelralia.melmenex.Fragment.main

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.pelralia.melmenex.bean.SquareActivity

internal class HandleUseAppClick(private val fragment: SquareFragment, private val model: SquareActivity) :Function1<QMUIRoundButton, Unit> {
    /**
     * 去使用
     */
    override fun invoke(p1: QMUIRoundButton) {
        fragment.handleUseApp(model)
    }
}
