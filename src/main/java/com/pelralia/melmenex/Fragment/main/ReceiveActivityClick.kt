/*
 * Click handler for the status-1 button. It logs a receive-click analytics event for the activity,
 * then calls SquareFragment.jiSuanDialog with it.
 */
package com.pelralia.melmenex.Fragment.main

import com.drake.brv.BindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.pelralia.melmenex.bean.SquareActivity
import com.pelralia.melmenex.utils.AnalyticsManager

internal class ReceiveActivityClick(
    private val holder: BindingAdapter.BindingViewHolder,
    private val model: SquareActivity,
    private val fragment: SquareFragment
) : Function1<QMUIRoundButton, Unit> {
    override fun invoke(p1: QMUIRoundButton) {
        // The ids are sent as strings; clickType "1" and intoType "-1" are fixed values for this
        // entry point, and logging runs before the dialog call.
        AnalyticsManager.pushWithDefault(
            holder.context,
            "logs/clickReceivePlazaActivity",
            hashMapOf(
                "activityId" to model.activityId.toString(),
                "goodId" to model.goodId.toString(),
                "clickType" to "1",
                "intoType" to "-1"
            )
        )
        fragment.jiSuanDialog(model)
    }
}
