// Working replacement for MPAndroidChart (not served): axis settings shared by the x and y axes
// (range, label count and spacing, grid and axis lines, formatter) and the label positions the
// chart draws.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    protected ValueFormatter mValueFormatter;
    protected int mGridColor = Color.GRAY;
    protected float mGridLineWidth = 1f;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected DashPathEffect mGridDashPathEffect = null;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels = false;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;

    /** Label values of the last layout, and the step between them. */
    public float[] mEntries = new float[0];
    public float mInterval = 1f;

    public ValueFormatter getValueFormatter() { return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) return "";
        return getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public float getGridLineWidth() { return mGridLineWidth; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public float getAxisLineWidth() { return mAxisLineWidth; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() { return mGridDashPathEffect; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** With force, exactly count labels spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public float getGranularity() { return mGranularity; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() { return mGranularityEnabled; }

    /** Same as isGranularityEnabled, for callers that use the property name without "is". */
    public boolean getGranularityEnabled() { return mGranularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() { mCustomAxisMin = false; }

    /** Sets the range from the data unless fixed by the caller; space is added below/above. */
    public void calculate(float dataMin, float dataMax, float spaceBottom, float spaceTop) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) < 1e-6f) {
            if (!mCustomAxisMax) max += 1f;
            if (!mCustomAxisMin) min -= 1f;
        }
        float range = Math.abs(max - min);
        if (!mCustomAxisMin) {
            float spaced = min - range * spaceBottom;
            // A data minimum at or above zero never gets a spaced minimum below zero here;
            // MPAndroidChart subtracts the bottom space without clamping at zero.
            min = dataMin >= 0 && spaced < 0 ? 0 : spaced;
        }
        if (!mCustomAxisMax) max = max + range * spaceTop;
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** Works out the label values between min and max (the visible part of the axis). */
    public void computeLabels(float min, float max) {
        int count = mLabelCount;
        float range = Math.abs(max - min);
        if (count <= 0 || range <= 0 || Float.isInfinite(range) || Float.isNaN(range)) {
            mEntries = new float[0];
            return;
        }
        if (mForceLabels) {
            mInterval = range / (count - 1);
            mEntries = new float[count];
            for (int i = 0; i < count; i++) mEntries[i] = min + i * mInterval;
            return;
        }
        double raw = range / count;
        if (mGranularityEnabled && raw < mGranularity) raw = mGranularity;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        // Steps snap to 1, 2, 5 or 10 times a power of ten. For example, raw 2 stays 2, but raw 3
        // (magnitude 1, norm 3) becomes 5. MPAndroidChart rounds the raw step to one significant
        // digit and moves to the next power of ten only when that digit is above 5, so it keeps a
        // step of 3.
        double step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        double first = Math.ceil(min / step) * step;
        if (mCenterAxisLabels) first -= step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-4; v += step) n++;
        mInterval = (float) step;
        mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * step;
            mEntries[i] = Math.abs(v) < step * 1e-4 ? 0f : (float) v;
        }
    }

    /** Where label i sits: half a step further on when labels are centred. */
    public float getLabelPosition(int index) { return mEntries[index] + (mCenterAxisLabels ? mInterval / 2f : 0f); }
}
