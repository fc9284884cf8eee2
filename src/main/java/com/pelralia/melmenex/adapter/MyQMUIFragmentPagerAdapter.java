/*
 * Pager adapter whose pages come from the subclass's createFragment. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages stop at STARTED and only the visible
 * page is resumed.
 */
package com.pelralia.melmenex.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.arch.QMUIFragment;

/**
 * 首页/社区的 ViewPager 适配器：页面由 createFragment 给出（QMUIFragment），只有当前页进入 resumed
 */
public abstract class MyQMUIFragmentPagerAdapter extends FragmentPagerAdapter {

    public MyQMUIFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract QMUIFragment createFragment(int position);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment yet for the position.
        return createFragment(position);
    }
}
