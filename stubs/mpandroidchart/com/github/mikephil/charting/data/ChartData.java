// Working replacement for MPAndroidChart (not served): the data sets a chart draws, with setters
// that apply to all of them and the value ranges the axes are fitted to.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T> {
    protected List<T> mDataSets;

    public ChartData() { mDataSets = new ArrayList<>(); }
    public ChartData(List<T> sets) { mDataSets = sets == null ? new ArrayList<>() : sets; }

    @SafeVarargs
    public ChartData(T... sets) { mDataSets = new ArrayList<>(Arrays.asList(sets)); }
    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    /** The data set at index as the common base class the drawing code works with. */
    public DataSet<?> set(int index) { return (DataSet<?>) mDataSets.get(index); }

    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < mDataSets.size(); i++) count += set(i).getEntryCount();
        return count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (int i = 0; i < mDataSets.size(); i++) set(i).setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        for (int i = 0; i < mDataSets.size(); i++) set(i).setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (int i = 0; i < mDataSets.size(); i++) set(i).setValueTextColor(color);
    }

    public void setValueTypeface(Typeface typeface) {
        for (int i = 0; i < mDataSets.size(); i++) set(i).setValueTypeface(typeface);
    }

    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < mDataSets.size(); i++) set(i).setDrawValues(enabled);
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < mDataSets.size(); i++) min = Math.min(min, set(i).getXMin());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < mDataSets.size(); i++) max = Math.max(max, set(i).getXMax());
        return max;
    }

    /**
     * {min, max} of the y values of the visible sets on this axis whose x lies in [fromX, toX];
     * null when there are none.
     */
    public float[] getYRange(YAxis.AxisDependency axis, float fromX, float toX) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < mDataSets.size(); i++) {
            DataSet<?> s = set(i);
            if (s.getAxisDependency() != axis) continue;
            for (Entry e : s.getValues()) {
                if (e.getX() < fromX || e.getX() > toX) continue;
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        return min > max ? null : new float[]{min, max};
    }
}
