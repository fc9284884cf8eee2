// Working replacement for MPAndroidChart (not served): the common look settings of axes, legend and
// description (enabled, text colour/size/typeface, offsets). Sizes are given in dp.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected Typeface mTypeface = null;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getXOffset() { return mXOffset; }
    public float getYOffset() { return mYOffset; }
    public Typeface getTypeface() { return mTypeface; }
    public void setTypeface(Typeface typeface) { mTypeface = typeface; }

    /** Text size in px. */
    public float getTextSize() { return mTextSize; }

    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) { mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size))); }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }
}
