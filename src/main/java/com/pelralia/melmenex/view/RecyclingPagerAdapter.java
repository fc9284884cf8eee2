/*
 * Recycles ViewPager pages. destroyItem detaches a page and pushes it onto a pool. instantiateItem
 * takes one from that pool and passes it as convertView to the subclass's getView. Each page's
 * View is also its key object, which isViewFromObject compares by identity.
 */
package com.pelralia.melmenex.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 像 ListView 一样复用页面的 PagerAdapter：移除的页面放进回收池，创建新页面时交给 getView 复用。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final Deque<View> recycled = new ArrayDeque<>();

    /**
     * 生成第 position 页；convertView 是可复用的旧页面（可能为 null）。
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // poll returns null when the pool is empty, and then getView must build a new page. Pages
        // come back first in, first out, from any earlier position, so getView has to rebind every
        // part of a reused page.
        View view = getView(position, recycled.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.offer(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
