/*
 * Stores the level list on MainFragment and shows the name of the level matching the saved user's
 * levelId; with no match the label stays unchanged.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.pelralia.knowledge.bean.LearnSelectBean

class LearnSelectLambda(
    private val fragment: MainFragment,
) : (ArrayList<LearnSelectBean>) -> Unit {
    override fun invoke(it: ArrayList<LearnSelectBean>) {
        fragment.learnSelectList = it
        it.firstOrNull { it.levelId == ZKSpUtil.getInstance().getUserBean().levelId }?.let { level ->
            fragment.binding.tvThemeMonthRight.text = level.levelName
        }
    }
}
