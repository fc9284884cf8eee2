/*
 * Draws an image view clipped to a rounded rectangle with 30-pixel corners. onLayout caches the
 * view's size, and onDraw builds the clip path from that cached size before letting the image view
 * draw inside it. Layout has to run before the first draw, because width and height stay 0 until
 * then and no clipping happens.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义圆角图片
 */
public class RoundImageBackView extends AppCompatImageView {
    float width, height;
    Paint paint = new Paint();
    private RectF mRectF = new RectF();

    public RoundImageBackView(Context context) {
        this(context, null);
    }

    public RoundImageBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageBackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Below API 18 the view is drawn in software, because clipPath is not supported on a
        // hardware-accelerated canvas on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

        mRectF.left = 0 ;
        mRectF.top = 0;
        mRectF.right = width;
        mRectF.bottom = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置圆角
        if (width > 30 && height > 30) {
            Path path = new Path();
            // Each edge stops 30 px short of a corner, and quadTo bends through the corner point
            // itself. For a 200x100 view the straight top edge runs from x 30 to x 170.
            path.moveTo(30, 0);
            path.lineTo(width - 30, 0);
            path.quadTo(width, 0, width, 30);
            path.lineTo(width, height - 30);
            path.quadTo(width, height, width - 30, height);
            path.lineTo(30, height);
            path.quadTo(0, height, 0, height - 30);
            path.lineTo(0, 30);
            path.quadTo(0, 0, 30, 0);
            canvas.clipPath(path);
        }
        //外阴影
        paint.setShadowLayer(16, 0, 4, Color.argb(117, 197, 222, 228));
        super.onDraw(canvas);
    }
}
