/*
 * Shows the level dialog for an L1L2VipBean at most once per calendar day, using a stored
 * end-of-day timestamp, and starts the grouping request when the dialog closes.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.pelralia.knowledge.bean.L1L2VipBean
import com.pelralia.knowledge.dialog.LevelTFDialog

import java.util.Calendar

class LevelTFDialogCallback(private val fragment: MainFragment) :
    (L1L2VipBean) -> Unit {
    override fun invoke(it: L1L2VipBean) {
        //当前时间
        val todayTime: Long = System.currentTimeMillis()
        //取到存储的时间
        val sageLong = ZKSpUtil.getInstance().getLongValue("lastUpdateL3L4Time")
        //如果存储的时间大于当前时间，在今天内,则不做后续的操作
        if(sageLong > todayTime)return
        val dialog = LevelTFDialog(fragment.requireContext(), it)
        // The listener is attached before show, so dismissing the dialog triggers the grouping
        // request with the grouping success and error callbacks.
        dialog.setOnDismissListener {
           fragment.viewModel.getIsGrouping(GroupingSuccessCallback(fragment), GroupingErrorCallback(fragment))
        }
        dialog.show()
        //保存下次更新时间
        val calendar = Calendar.getInstance()
        // The stamp is today at 23:59:59.000. If shown at 10:00, a later call at 15:00 returns
        // early; after midnight the current time passes the stamp and the dialog shows again.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 0
        ZKSpUtil.getInstance().setLongValue("lastUpdateL3L4Time", calendar.timeInMillis)
    }
}
