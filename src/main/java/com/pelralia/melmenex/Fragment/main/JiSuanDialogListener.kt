/*
 * Connects the two buttons of a JisuanDialog to one SquareActivity. The right button passes the
 * activity's goodId and activityId to the view model's getGoods. Its callback logs a success event
 * and then forwards the callback's result to showReceiveDialog.
 */
package com.pelralia.melmenex.Fragment.main

import androidx.lifecycle.lifecycleScope
import com.pelralia.melmenex.bean.SquareActivity
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.utils.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 广场 Tab 确认弹窗的回调：左按钮只关闭，右按钮领取商品后弹出领取结果弹窗。
 */
class JiSuanDialogListener internal constructor(
    private val dialog: JisuanDialog,
    private val fragment: SquareFragment,
    private val squareActivity: SquareActivity,
) : JisuanDialog.OnClickBottomListener {
    override fun onLeftClick() {
        dialog.dismiss()
    }

    override fun onRightClick() {
        fragment.mViewModel.getGoods(squareActivity.goodId, squareActivity.activityId) {
            // All event values are sent as strings, and clickType and intoType are fixed values
            // for this path.
            AnalyticsManager.pushWithDefault(
                fragment.context,
                "logs/receivePlazaActivitySuccess",
                hashMapOf(
                    "activityId" to squareActivity.activityId.toString(),
                    "goodId" to squareActivity.goodId.toString(),
                    "clickType" to "1",
                    "intoType" to "-1"
                )
            )
            // launchWhenResumed holds the block until the fragment is resumed, so a result that
            // arrives while it is paused waits before the dialog is shown.
            fragment.lifecycleScope.launchWhenResumed {
                withContext(Dispatchers.Main) {
                    fragment.showReceiveDialog(squareActivity, it)
                }
            }
        }
        // Dismissal does not wait on the getGoods callback, so the dialog closes even if that
        // callback never runs.
        dialog.dismiss()
    }
}
