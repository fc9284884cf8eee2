/*
 * A RecyclerView whose three constructors pass straight to the matching RecyclerView constructors;
 * swiping is handled inside each SwipeMenuLayout row, which asks this list not to intercept once a
 * horizontal drag begins.
 */
package com.pelralia.melmenex.utils.swipemenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 装 SwipeMenuLayout 条目的列表（左滑菜单由条目自己处理）。
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
