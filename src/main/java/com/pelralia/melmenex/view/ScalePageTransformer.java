/*
 * Scales each ViewPager page about its centre according to its distance from the centred position,
 * so the current page is full size and its neighbours shrink.
 */
package com.pelralia.melmenex.view;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.6f;  //最小缩放度
    public static final float MAX_SCALE = 1.2f;  //最大缩放度

    @Override
    public void transformPage(View page, float position) {
        float scale=0;
        // position is clamped to [-1, 1], so scale runs from 1 at the centre down to 1 - 0.433 =
        // 0.567 for a page one width or more away. At position 0.5 the scale is about 0.78.
        if(position<-1)
            position=-1;
        else if(position>1)
            position=1;

        int flag = position<0?-1:(position==0?0:1);
        page.setPivotX(page.getWidth()/2f);
        page.setPivotY(page.getHeight()/2f);
        //中间页最大，两侧按距离线性缩小
        scale = 1 - Math.abs(position) * 0.433f;

                        page.setScaleX(scale);
                        page.setScaleY(scale);

        // Below API 19 the parent is asked to lay out again after each scale change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ViewParent vp =page.getParent();
            vp.requestLayout();
        }
    }
}
