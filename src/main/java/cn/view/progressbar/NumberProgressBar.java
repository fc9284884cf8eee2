/*
 * Horizontal progress bar for 0..100. It draws a blue filled segment, the percent text right after
 * it, and a grey remainder up to the right edge. Sizes follow density: a 2dp bar, a 3dp gap on
 * each side of the text and 10sp text. setProgress clamps the value and invalidates. onMeasure
 * sizes the height to the taller of bar and text, and onDraw lays out the three parts from left to
 * right.
 */
package cn.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带百分比数字的水平进度条：已完成部分 + 百分比文字 + 未完成部分。
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private int progress = 0;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(2);
        textOffset = dp(3);
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 0~100，超出范围的值按边界处理。
     */
    public void setProgress(int progress) {
        // Clamps the value: -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the larger of bar height and text line height, plus vertical padding. Descent
        // minus ascent gives the line height because ascent is negative. The width takes the spec
        // size as it is.
        int wanted = (int) Math.max(barHeight, textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        // The bar width leaves room for the text and both gaps, so the text still fits before the
        // right edge at 100%. It drops to 0 when the view is too narrow.
        float barWidth = right - left - textWidth - textOffset * 2;
        if (barWidth < 0) {
            barWidth = 0;
        }

        // With barWidth 200 and progress 30, reachedEnd is left + 60.
        float reachedEnd = left + barWidth * progress / MAX;
        // Skipped at 0% so no zero-width rectangle is drawn.
        if (reachedEnd > left) {
            canvas.drawRect(left, cy - barHeight / 2, reachedEnd, cy + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textOffset;
        // Moving the baseline by half of descent + ascent centers the glyphs vertically on cy.
        canvas.drawText(text, textStart, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100% unreachedStart equals right exactly, so no grey segment is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, cy - barHeight / 2, right, cy + barHeight / 2, unreachedPaint);
        }
    }
}
