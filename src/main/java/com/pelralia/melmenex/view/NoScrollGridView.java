/*
 * Makes a GridView report the full height of all its rows, so it can sit inside a scrolling parent
 * without scrolling itself. isOnMeasure is true from the start of each measure pass until the next
 * layout. An adapter can read it to tell calls to getView made only for measuring apart from real
 * ones.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：高度按全部条目展开，用于放在 ScrollView 等可滚动容器里
 */
public class NoScrollGridView extends GridView {

    /** 测量期间为 true，适配器据此跳过绑定，直接返回缓存的条目 */
    public boolean isOnMeasure;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting MAX_VALUE right by 2 keeps the size within the 30 bits a MeasureSpec holds for
        // size, since the top two bits carry the mode. AT_MOST then lets the grid take as much
        // height as its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        isOnMeasure = true;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
