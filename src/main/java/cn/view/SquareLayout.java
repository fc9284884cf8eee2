/*
 * RelativeLayout whose height equals its measured width unless its children need more, in which
 * case it grows to their height. onMeasure measures twice. The first pass uses an unbounded height
 * to learn the content height. The second passes the larger of width and that height as an exact
 * height.
 */
package cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形布局：高度跟随宽度（识字格子用），内容更高时随内容加高。
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先量内容的高：拼音加大字号的字高过正方形时，格子随内容加高，字不被裁掉
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Width 120 with content 150 gives side 150; width 120 with content 80 gives side 120.
        int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
    }
}
