// Working replacement for MPAndroidChart (not served): the small text drawn in the chart's
// bottom-right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "Description Label";

    public Description() { setTextSize(8f); }
    public String getText() { return mText; }
    public void setText(String text) { mText = text; }
}
