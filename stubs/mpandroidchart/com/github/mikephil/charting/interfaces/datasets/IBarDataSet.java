// Working replacement for MPAndroidChart (not served): the type bar data lists are declared with;
// BarDataSet is the one implementation.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;

public interface IBarDataSet {
    String getLabel();

    int getEntryCount();

    int getColor();

    YAxis.AxisDependency getAxisDependency();
}
