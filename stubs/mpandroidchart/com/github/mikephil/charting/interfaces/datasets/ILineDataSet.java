// Working replacement for MPAndroidChart (not served): the type line data lists are declared with;
// LineDataSet is the one implementation.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;

public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    int getColor();

    YAxis.AxisDependency getAxisDependency();
}
