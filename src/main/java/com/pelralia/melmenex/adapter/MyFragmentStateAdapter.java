/*
 * Supplies ViewPager2 pages, hosted by the given Fragment, from a list of prebuilt fragments with
 * one page per entry; a null list yields zero pages, and createFragment then falls back to an
 * EmptyFragment as a guard.
 */
package com.pelralia.melmenex.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelralia.melmenex.Fragment.EmptyFragment;

import java.util.List;

public class MyFragmentStateAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public MyFragmentStateAdapter(Fragment f, List<Fragment> fragments) {
        super(f);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        if (fragments == null) {
            return EmptyFragment.newInstance("");
        }
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }
}
