/*
 * Opens the daily summary's detail page in SquareWebActivity when the popup is tapped.
 */
package com.pelralia.melmenex.main

import cn.drarolix.common.sp.SPManager
import com.pelralia.melmenex.activity.SquareWebActivity
import com.pelralia.melmenex.dialog.DialogType

/**
 * 功能描述：每日阅读小结
 */
class DailyReadSummaryPopAction(
    private val dialogType: DialogType.DailyReadSummaryDialog,
    private val fragment: NewReadFragment
) : () -> Unit {

    override fun invoke() {
        val mUrl =
            dialogType.bean.detailUrl + "&userId=" + SPManager.getUid(fragment.context) + "&groupName=" + SPManager.getGroupName(
                fragment.context
            ) + "&vipGroupName=" + SPManager.getVipGroupName(fragment.context) + "&intoType=4"
        SquareWebActivity.startCrossRecommend(fragment.requireContext(), mUrl, false, 4)
    }

}
