/*
 * Applies the same fixed pixel offsets around every RecyclerView item. The constructors fill up to
 * four sides, each defaulting to 0, and getItemOffsets copies them into the item's rect whenever
 * the layout asks.
 */
package com.pelralia.melmenex.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目间距。
 * 只给一个值时作为每项下方的间距；给四个值时分别是左、上、右、下；
 * 也可以按名字只设一边：top_decoration / bottom_decoration / left_decoration / right_decoration。
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TOP_DECORATION = "top_decoration";
    private static final String BOTTOM_DECORATION = "bottom_decoration";
    private static final String LEFT_DECORATION = "left_decoration";
    private static final String RIGHT_DECORATION = "right_decoration";

    private int left;
    private int top;
    private int right;
    private int bottom;

    public RecyclerViewSpacesItemDecoration(int space) {
        this.bottom = space;
    }

    public RecyclerViewSpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public RecyclerViewSpacesItemDecoration(String side, int space) {
        // A side name that matches none of the four constants falls through to bottom. A null side
        // throws NullPointerException from the string switch.
        switch (side) {
            case TOP_DECORATION:
                top = space;
                break;
            case LEFT_DECORATION:
                left = space;
                break;
            case RIGHT_DECORATION:
                right = space;
                break;
            case BOTTOM_DECORATION:
            default:
                bottom = space;
                break;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // There is no position check, so the first and last items get the same spacing. For
        // example, new RecyclerViewSpacesItemDecoration(16) leaves 16 px below every item,
        // including the last.
        outRect.set(left, top, right, bottom);
    }
}
