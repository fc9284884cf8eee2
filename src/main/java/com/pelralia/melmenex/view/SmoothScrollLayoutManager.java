/*
 * Replaces smoothScrollToPosition with a LinearSmoothScroller whose speed is fixed per inch by
 * MILLISECONDS_PER_INCH. An animated scroll therefore takes about the same time for the same
 * physical distance on any screen density.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition 滚得更慢更平滑的 LinearLayoutManager。
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /** 每英寸滚动耗时 (毫秒) */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The cost per pixel is 100 ms divided by dpi. On a 480 dpi screen that is about
                // 0.21 ms per pixel, so scrolling 1000 px takes about 208 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
