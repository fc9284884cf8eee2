// Working replacement for MPAndroidChart (not served): a bar series.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightAlpha = 120;
    private int[] mGradientColor;

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }
    public int getBarShadowColor() { return mBarShadowColor; }

    /** Bars fade from startColor at their top to endColor at their base instead of one colour. */
    public void setGradientColor(int startColor, int endColor) {
        mGradientColor = new int[]{startColor, endColor};
    }

    public int[] getGradientColor() { return mGradientColor; }
    public int getHighLightAlpha() { return mHighLightAlpha; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
}
