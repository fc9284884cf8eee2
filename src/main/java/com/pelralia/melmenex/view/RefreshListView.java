/*
 * Adds no behaviour to ListView. Its constructors forward to ListView's, so the list can be
 * created in code or inflated from XML.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在刷新布局里的列表（绘本 / 视频 / 扩展页），刷新由外层 SmartRefreshLayout 负责。
 */
public class RefreshListView extends ListView {

    public RefreshListView(Context context) {
        super(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
