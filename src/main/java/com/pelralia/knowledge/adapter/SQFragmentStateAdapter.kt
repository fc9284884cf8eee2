/*
 * ViewPager2 adapter over a fixed list of already created fragments; the page count is the list
 * size.
 */
package com.pelralia.knowledge.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的页面适配器：按位置返回给定列表里已创建好的 Fragment。
 */
class SQFragmentStateAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the stored instance, not a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
