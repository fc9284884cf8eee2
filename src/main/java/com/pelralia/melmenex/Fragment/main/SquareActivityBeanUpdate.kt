/*
 * Applies a loaded SquareActivityBean to SquareFragment. It stores the tag text that
 * ActivityCardBinder reads, toggles the print views, fills the recommendation list, logs each
 * activity's first showing per user, sets the list layout type and feeds the banner adapter. A
 * null bean only calls setActivityListType with false.
 */
package com.pelralia.melmenex.Fragment.main

import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.drake.brv.utils.bindingAdapter
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.bean.SquareActivityBean
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.setVisible

/**
 * userIdDiffText is set before the list models are replaced, so cards bound from the new models
 * read the new text.
 */
private suspend fun SquareFragment.updateActivityBean(bean: SquareActivityBean?) {
    if (bean != null) {
        userIdDiffText = bean.userIdDiffText
        // The print icon and label are shown only when userIdentity is 1 and printing is enabled
        // on QDMainActivity.
        val isPrinter = bean.userIdentity == 1 && QDMainActivity.printEnable
        binding.ivSquarePrint.setVisible(isPrinter)
        binding.tvPrint.setVisible(isPrinter)

        val activityList = bean.activityList
        if (activityList != null) {
            binding.rvRecommend.bindingAdapter.models = activityList
            val uid = SPManager.getUid(context)
            activityList.forEach { item ->
                val key = "LOGS_SQUARE_ACTIVITY_SHOWN_${uid}_${item.activityId}"
                if (!SPUtil.getBooleanValue(context, key, false)) {
                    AnalyticsManager.pushWithDefault(
                        context,
                        "logs/showPlazaActivity",
                        hashMapOf("activityId" to item.activityId.toString())
                    )
                    SPUtil.setBooleanValue(context, key, true)
                }
            }
        }
        // This is true only for a non-null, non-empty list, so a null activityList is treated the
        // same as an empty one.
        setActivityListType(activityList.isNullOrEmpty().not(), bean.chineseCardInfo)

        val bannerList = bean.bannerList
        // Each banner is mapped to NewActivityBean, with jumpType going into jumpPageType; a null
        // bannerList leaves the current banners as they are.
        bannerList?.let { banners ->
            val rv = banners.map { item ->
                NewActivityBean(
                    activityImgPad = item.bannerImgPad,
                    activityImgPhone = item.bannerImg,
                    id = item.id,
                    title = item.title,
                    jumpValue = item.jumpValue,
                    jumpPageType = item.jumpType
                )
            }
            bannerAdapter.setDatas(rv)
            bannerAdapter.notifyDataSetChanged()
        }
    } else {
        setActivityListType(false, null)
    }
}
