// Working replacement for MPAndroidChart (not served): keeps the touch matrix callers hand in.
// The plain charts here draw the whole data (or the visible x range) without zooming, so the
// matrix is only stored.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }
}
