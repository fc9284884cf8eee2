/*
 * Adds no behaviour to ScrollView. Its three constructors only forward to the matching ScrollView
 * constructors, so the view can be built in code or inflated from XML with or without a default
 * style.
 */
package com.pelralia.melmenex.view.PullToRefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * PullToRefreshLayout 里的滚动内容（拖动判断由外层刷新布局完成）。
 */
public class PullableScrollView extends ScrollView {

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
