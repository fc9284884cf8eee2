// Working replacement for MPAndroidChart (not served): draws each bar from 0 to its value, with
// optional shadow and value texts; bars of several sets can be grouped side by side.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    public BarData getBarData() { return mData; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    /** Groups the bars of the sets side by side (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) throw new RuntimeException("You need to set data for the chart before grouping bars.");
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float[] getDataXRange() {
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected boolean yIncludesZero() { return true; }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        // Value texts sit 3 dp from the end of the bar here, while MPAndroidChart's bar renderer
        // uses 4.5 dp.
        float gap = Utils.convertDpToPixel(3f);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = (BarDataSet) mData.set(i);
            YAxis axis = getAxis(set.getAxisDependency());
            float base = Math.max(axis.getAxisMinimum(), Math.min(axis.getAxisMaximum(), 0f));
            float basePx = toPxY(base, set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float left = toPxX(e.getX() - half);
                float right = toPxX(e.getX() + half);
                if (right < mContent.left || left > mContent.right) continue;
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    mPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                float top = toPxY(e.getY(), set.getAxisDependency());
                mPaint.setColor(set.getColor(j));
                int[] gradient = set.getGradientColor();
                if (gradient != null) {
                    mPaint.setShader(new LinearGradient(0, top, 0, basePx, gradient[0], gradient[1], Shader.TileMode.CLAMP));
                }
                canvas.drawRect(left, Math.min(top, basePx), right, Math.max(top, basePx), mPaint);
                mPaint.setShader(null);
                if (mHighlight != null && mHighlight.getDataSetIndex() == i && mHighlight.getX() == e.getX()) {
                    // In this stub the highlight is always black at the set's alpha, while
                    // MPAndroidChart uses the set's highlight colour.
                    mPaint.setColor(Color.BLACK);
                    mPaint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(left, Math.min(top, basePx), right, Math.max(top, basePx), mPaint);
                }
                // MPAndroidChart hides value texts once more entries are visible than the chart's
                // max visible count, but this stub draws them for any number of bars.
                if (set.isDrawValuesEnabled()) {
                    boolean up = e.getY() >= 0;
                    float y;
                    if (mDrawValueAboveBar) y = up ? top - gap : top + gap + set.getValueTextSize();
                    else y = up ? top + gap + set.getValueTextSize() : top - gap;
                    drawValueText(canvas, set, set.getValueFormatter().getBarLabel(e), (left + right) / 2f, y);
                }
            }
        }
    }
}
