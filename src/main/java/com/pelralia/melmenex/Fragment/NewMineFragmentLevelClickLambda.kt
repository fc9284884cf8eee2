/*
 * Handles clicks on the level name. It returns early when there is no praise level info or the
 * level is "lv0" in any letter case. Otherwise it logs an analytics event and asks the fragment to
 * show the level dialog with both level and push info.
 */
package com.pelralia.melmenex.Fragment

import android.widget.TextView
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.bean.HomeBean

internal class NewMineFragmentLevelClickLambda(
    private val homeBean: HomeBean,
    private val fragment: NewMineFragment
) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        if (homeBean.userPraiseLevelInfo == null) {
            return
        }
        if ("lv0".equals(homeBean.userPraiseLevelInfo.userPraiseLevel, ignoreCase = true)) {
            return
        }
        MobclickAgent.onEvent(fragment.context, "Click_HomeLevelAwardDialog")
        fragment.showDesignAlertDialog(
            homeBean.userPraiseLevelInfo,
            homeBean.userPraiseLevelPushInfo,
            true
        )
    }
}
