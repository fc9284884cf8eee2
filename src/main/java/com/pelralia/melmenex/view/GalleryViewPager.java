/*
 * A ViewPager whose only change is turning off child clipping in its constructor, so page content
 * may draw outside its own page bounds; both constructors pass through the two-argument one.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 画廊式 ViewPager：不裁剪子 View，左右两页露出在当前页旁边（配合页宽较小的布局和缩放动画）。
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
}
