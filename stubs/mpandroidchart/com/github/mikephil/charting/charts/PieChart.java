// Working replacement for MPAndroidChart (not served): draws the slices of a pie (optionally with
// a hole), and their value texts inside the slices or outside on leader lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawEntryLabels = true;
    private final int mEntryLabelColor = Color.WHITE;
    private final float mEntryLabelTextSize = Utils.convertDpToPixel(13f);
    private float mRadius = 0f;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Value texts then get each slice's share of the total in percent. */
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public void setHoleColor(int color) { mHoleColor = color; }

    /** In percent of the radius. */
    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    /** There is no centre text to draw here (none is ever set), so this changes nothing. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** The pie radius of the last layout, in px. */
    public float getRadius() { return mRadius; }

    @Override
    protected List<LegendEntry> makeLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        PieDataSet set = mData.getDataSet();
        for (int j = 0; j < set.getEntryCount(); j++) {
            PieEntry e = set.getEntryForIndex(j);
            // Each slice's entry here gets the DEFAULT form and no line width or dash effect.
            // MPAndroidChart takes the set's form, form line width and dash effect, and also
            // appends the set's own label as an entry with no form.
            entries.add(new LegendEntry(e.getLabel(), Legend.LegendForm.DEFAULT, set.getFormSize(), Float.NaN, null, set.getColor(j)));
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        boolean outside = set.isDrawValuesEnabled() && (set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);
        float cx = mContent.centerX(), cy = mContent.centerY();
        float r = Math.min(mContent.width(), mContent.height()) / 2f * (outside ? 0.6f : 0.95f);
        mRadius = r;
        if (r <= 0) return;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        int n = set.getEntryCount();
        float[] mid = new float[n];
        float angle = 270f; // the first slice starts at the top
        mPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < n; j++) {
            float sweep = total == 0 ? 0 : Math.abs(set.getEntryForIndex(j).getY()) / total * 360f;
            mPaint.setColor(set.getColor(j));
            if (sweep > 0) canvas.drawArc(oval, angle, sweep, true, mPaint);
            mid[j] = angle + sweep / 2f;
            angle += sweep;
        }
        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                // The translucent ring takes the hole colour here; MPAndroidChart draws it in its
                // own transparent-circle colour, which is white unless set.
                mPaint.setColor(mHoleColor);
                mPaint.setAlpha(105);
                canvas.drawCircle(cx, cy, r * mTransparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, r * mHoleRadiusPercent / 100f, mPaint);
        }
        float ringMid = mDrawHole ? r * (1f + mHoleRadiusPercent / 100f) / 2f : r * 0.6f;
        for (int j = 0; j < n; j++) {
            PieEntry e = set.getEntryForIndex(j);
            double rad = Math.toRadians(mid[j]);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            String value = null;
            if (set.isDrawValuesEnabled()) {
                float v = mUsePercentValues ? (total == 0 ? 0 : Math.abs(e.getY()) / total * 100f) : e.getY();
                value = set.getValueFormatter().getPieLabel(v, e);
            }
            String label = mDrawEntryLabels ? e.getLabel() : null;
            mTextPaint.setTypeface(set.getValueTypeface());
            if (outside) {
                float d1 = r * set.getValueLinePart1OffsetPercentage() / 100f;
                float d2 = r * (1f + 0.2f * set.getValueLinePart1Length());
                float x3 = cx + cos * d2 + Math.signum(cos == 0 ? 1 : cos) * r * 0.1f * set.getValueLinePart2Length();
                Path line = new Path();
                line.moveTo(cx + cos * d1, cy + sin * d1);
                line.lineTo(cx + cos * d2, cy + sin * d2);
                line.lineTo(x3, cy + sin * d2);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
                mPaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(j) : Color.BLACK);
                canvas.drawPath(line, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = x3 + (cos >= 0 ? 1 : -1) * Utils.convertDpToPixel(3f);
                drawSliceTexts(canvas, set, value, label, tx, cy + sin * d2);
            } else {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                drawSliceTexts(canvas, set, value, label, cx + cos * ringMid, cy + sin * ringMid);
            }
        }
    }

    /** Value and label centred vertically around y, the label under the value. */
    private void drawSliceTexts(Canvas canvas, PieDataSet set, String value, String label, float x, float y) {
        if (value != null && label != null) {
            drawText(canvas, value, x, y - set.getValueTextSize() / 2f, set.getValueTextSize(), set.getValueTextColor());
            drawText(canvas, label, x, y + mEntryLabelTextSize / 2f, mEntryLabelTextSize, mEntryLabelColor);
        } else if (value != null) {
            drawText(canvas, value, x, y, set.getValueTextSize(), set.getValueTextColor());
        } else if (label != null) {
            drawText(canvas, label, x, y, mEntryLabelTextSize, mEntryLabelColor);
        }
    }

    private void drawText(Canvas canvas, String text, float x, float centerY, float size, int color) {
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(color);
        canvas.drawText(text, x, centerY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
    }
}
