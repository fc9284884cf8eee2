/*
 * Adds no behaviour to PieChart. The three constructors forward to PieChart's, so the chart can be
 * built in code or inflated from XML with or without a default style.
 */
package com.pelralia.melmenex.view.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * 周报里的等级完成度饼图（设置和数据由 ChartHelper.initPieChart / setPieChartData 完成）。
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
