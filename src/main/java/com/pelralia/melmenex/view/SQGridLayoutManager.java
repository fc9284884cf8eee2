/*
 * Grid layout manager whose vertical and horizontal scrolling can be switched off at run time. The
 * two setters store flags that RecyclerView reads back through the overridden canScroll methods.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

//设置是否可以滚动
public class SQGridLayoutManager extends GridLayoutManager {

    /**
     * Both flags default to true, so until a setter is called it scrolls like a plain
     * GridLayoutManager along its orientation.
     */
    private boolean mCanScrollVertically = true;
    private boolean mCanScrollHorizontally = true;

    public SQGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SQGridLayoutManager(Context context, int spanCount, int orientation,
                               boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public SQGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.mCanScrollHorizontally = canScrollHorizontally;
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        this.mCanScrollVertically = canScrollVertically;
    }

    /**
     * Returning false makes RecyclerView refuse vertical scrolling, while the grid still lays out
     * its items as usual.
     */
    @Override
    public boolean canScrollVertically() {
        return mCanScrollVertically;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mCanScrollHorizontally;
    }

}
