// Working replacement for MPAndroidChart (not served): the one slice set of a PieChart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() { super(); }
    public PieData(PieDataSet dataSet) { super(dataSet); }
    public PieDataSet getDataSet() { return getDataSetByIndex(0); }

    public void setDataSet(PieDataSet dataSet) {
        mDataSets.clear();
        mDataSets.add(dataSet);
    }

    public float getYValueSum() {
        float sum = 0;
        PieDataSet set = getDataSet();
        if (set != null) for (PieEntry e : set.getValues()) sum += Math.abs(e.getY());
        return sum;
    }
}
