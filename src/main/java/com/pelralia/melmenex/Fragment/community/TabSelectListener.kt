/*
 * Moves the ViewPager to the selected tab and clears that tab's red dot in the tab layout and in
 * the fragment's tab data, then redraws the dots.
 */
package com.pelralia.melmenex.Fragment.community

import com.flyco.tablayout.listener.OnTabSelectListener
import com.pelralia.melmenex.databinding.FragmentNewCommunityBinding

class TabSelectListener internal constructor(
    private val binding: FragmentNewCommunityBinding,
    private val fragment: NewCommunityFragment
) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        binding.viewPager.setCurrentItem(position, true)
        // 本地立刻清除红点
        binding.tabLayoutCommunity.hideMsg(position)
        fragment.shownTabs()?.get(position)?.redCount = false
        fragment.showRedDot()  // 更新 tab 上红点状态UI
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselect(position: Int) {}
}
