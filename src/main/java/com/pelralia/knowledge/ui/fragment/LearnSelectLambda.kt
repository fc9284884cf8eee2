package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.pelralia.knowledge.bean.LearnSelectBean
import com.pelralia.knowledge.databinding.FragmentKnowledgeHomeBinding

class LearnSelectLambda(
    private val fragment: MainFragment,
) : (ArrayList<LearnSelectBean>) -> Unit {
    override fun invoke(it: ArrayList<LearnSelectBean>) {
        // The label shows the level whose levelId matches the cached user's levelId.
        fragment.learnSelectList = it
        it.firstOrNull { it.levelId == ZKSpUtil.getInstance().getUserBean().levelId }?.let { level ->
            (fragment.binding as FragmentKnowledgeHomeBinding).tvThemeMonthRight.text = level.levelName
        }
    }
}
