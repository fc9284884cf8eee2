// Working replacement for MPAndroidChart (not served): a layout drawn over the chart at the
// touched entry. Subclasses fill it in refreshContent and may move it with getOffset.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private MPPointF mOffset = new MPPointF();
    private WeakReference<Chart> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOffset(MPPointF offset) { mOffset = offset == null ? new MPPointF() : offset; }
    public MPPointF getOffset() { return mOffset; }
    public void setChartView(Chart chart) { mWeakChart = new WeakReference<>(chart); }
    public Chart getChartView() { return mWeakChart == null ? null : mWeakChart.get(); }

    /** The offset, changed where needed so the marker stays inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        MPPointF result = new MPPointF(offset.x, offset.y);
        Chart chart = getChartView();
        if (posX + result.x < 0) result.x = -posX;
        else if (chart != null && posX + getWidth() + result.x > chart.getWidth()) result.x = chart.getWidth() - posX - getWidth();
        if (posY + result.y < 0) result.y = -posY;
        else if (chart != null && posY + getHeight() + result.y > chart.getHeight()) result.y = chart.getHeight() - posY - getHeight();
        return result;
    }

    /** Called with the touched entry before drawing; measures the filled-in layout. */
    public void refreshContent(Entry e, Highlight highlight) { measureAndLayout(); }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
