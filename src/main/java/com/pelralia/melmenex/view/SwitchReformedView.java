/*
 * Draws a pill-shaped switch inside the padding and keeps its on/off state in checked. A click
 * flips the state through setChecked, which redraws, and then notifies the listener. onDraw reads
 * checked to choose the track colour and the end the thumb sits at.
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
 * 开关：圆角轨道 + 圆形滑块，点击切换选中状态并回调 OnClickCheckedListener（代码里 setChecked 不回调）。
 */
public class SwitchReformedView extends View {

    private boolean checked;
    private OnClickCheckedListener onClickCheckedListener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchReformedView(Context context) {
        this(context, null);
    }

    public SwitchReformedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        // The state is flipped before the listener runs, so isChecked inside onClick already
        // returns the new value.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (onClickCheckedListener != null) {
                onClickCheckedListener.onClick();
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        this.onClickCheckedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // When the padding leaves no room there is nothing to draw.
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        trackPaint.setColor(checked ? Color.parseColor("#FF8251") : Color.parseColor("#DDDDDD"));
        rect.set(left, top, left + w, top + h);
        // A corner radius of half the height gives the track fully round ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint);
        // The thumb is 80% of the track height across; for h = 50 the radius is 25 - 5 = 20.
        float radius = h / 2 - h / 10;
        // The thumb centre sits half a height in from the chosen end, on the centre of that
        // rounded end. With left 0, w 100 and h 50 it is at 75 when checked and 25 when not.
        float cx = checked ? left + w - h / 2 : left + h / 2;
        canvas.drawCircle(cx, top + h / 2, radius, thumbPaint);
    }

    public interface OnClickCheckedListener {
        void onClick();
    }
}
