/*
 * Drives a looping ViewPager carousel of drawable resource ids. It reports Integer.MAX_VALUE pages
 * for any non-empty list and maps each page to an image by taking the position modulo the real
 * count. Each page is a new ImageView, added in instantiateItem and removed in destroyItem.
 * setData must supply a non-empty list before pages are created.
 */
package com.pelralia.melmenex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LunboAdapter extends PagerAdapter {

    private List<Integer> sImastwo;
    public void setData(List<Integer> sImas) {
        this.sImastwo = sImas;
    }
    /**
     * Returns the real number of images, with 0 when no data has been set.
     */
    public int getDataRelasize() {
        if (sImastwo != null) {
            return sImastwo.size();
        }
        return 0;
    }

    @Override
    public int getCount() {
        // 返回极大值以实现无限轮播
        if (sImastwo != null && !sImastwo.isEmpty()) {
            // Any non-empty list reports MAX_VALUE pages; the real image count comes from
            // getDataRelasize.
            return Integer.MAX_VALUE;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so the key and the view
        // are the same object.
        return view == o;
    }

    @Override // container:ViewPager
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the virtual page onto the real list, e.g. with three images page 7 shows image 1.
        position %= sImastwo.size(); //取模
        ImageView iv = new ImageView(container.getContext());
        iv.setImageResource(sImastwo.get(position));
        container.addView(iv); // 将ImageView添加到ViewPager,有点像viewpager.addView(iv)
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 这个方法用来销毁一个页面,即从当前ViewPager中删除一个View
        container.removeView((View) object);
    }

}
