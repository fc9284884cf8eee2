/*
 * Draws a rounded track filling the view and a thumb whose width is the view width divided by
 * totalCount. The thumb's left edge moves from 0 to width minus thumb width as progress goes from
 * 0 to 1. Both setters clamp their input and invalidate, so counts below 1 become 1.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向入口列表的滚动指示条：灰色轨道上一段滑块，宽度为轨道的 1/totalCount，位置按 progress (0~1) 移动。
 */
public class EntryProgressBar extends View {

    private int totalCount = 1;
    private float progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public EntryProgressBar(Context context) {
        this(context, null);
    }

    public EntryProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        thumbPaint.setColor(Color.parseColor("#FF8251"));
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = Math.max(1, totalCount);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Skips drawing before the view has a size.
        if (w <= 0 || h <= 0) {
            return;
        }
        rect.set(0, 0, w, h);
        // A corner radius of half the height gives the track and thumb fully rounded ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint);
        float thumbWidth = w / totalCount;
        // Width 300 with totalCount 3 gives a 100 px thumb; progress 0.5 puts its left edge at
        // 100, so it ends at 200.
        float left = (w - thumbWidth) * progress;
        rect.set(left, 0, left + thumbWidth, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, thumbPaint);
    }
}
