// Working replacement for MPAndroidChart (not served): a marked value on an axis. The project only
// keeps a field of this type, so it just holds its value and label.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private final String mLabel;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() { return mLimit; }
    public String getLabel() { return mLabel; }
}
