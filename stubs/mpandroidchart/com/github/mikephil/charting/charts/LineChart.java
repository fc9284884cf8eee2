// Working replacement for MPAndroidChart (not served): draws each line set as a straight, stepped
// or smoothed path with point circles, value texts and an optional fill below it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    public LineData getLineData() { return mData; }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) mData.set(i);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            int n = values.size();
            float[] xs = new float[n];
            float[] ys = new float[n];
            Path path = new Path();
            for (int j = 0; j < n; j++) {
                xs[j] = toPxX(values.get(j).getX());
                ys[j] = toPxY(values.get(j).getY(), set.getAxisDependency());
                if (j == 0) {
                    path.moveTo(xs[j], ys[j]);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(xs[j], ys[j - 1]);
                    path.lineTo(xs[j], ys[j]);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(xs[j], ys[j]);
                } else {
                    // Any mode other than stepped or linear is drawn as a curve with both control
                    // points at the horizontal midpoint; MPAndroidChart shapes its Bezier modes
                    // with the set's cubic intensity, which this stub ignores.
                    float cx = (xs[j - 1] + xs[j]) / 2f;
                    path.cubicTo(cx, ys[j - 1], cx, ys[j], xs[j], ys[j]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(xs[n - 1], mContent.bottom);
                fill.lineTo(xs[0], mContent.bottom);
                fill.close();
                int color = set.getColor();
                mPaint.setStyle(Paint.Style.FILL);
                // The fill here is a gradient from the line colour at half alpha to transparent,
                // reaching down to the content bottom; MPAndroidChart instead fills with the set's
                // fill colour and fill alpha down to the line given by the fill formatter.
                mPaint.setShader(new LinearGradient(0f, mContent.top, 0f, mContent.bottom,
                        (color & 0x00FFFFFF) | 0x80000000, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
                canvas.drawPath(fill, mPaint);
                mPaint.setShader(null);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path, mPaint);
            mPaint.setPathEffect(null);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                for (int j = 0; j < n; j++) {
                    mPaint.setColor(set.getCircleColor(j));
                    canvas.drawCircle(xs[j], ys[j], set.getCircleRadius(), mPaint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(xs[j], ys[j], set.getCircleHoleRadius(), mPaint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(3f);
                for (int j = 0; j < n; j++) {
                    drawValueText(canvas, set, set.getValueFormatter().getPointLabel(values.get(j)), xs[j], ys[j] - lift);
                }
            }
        }
    }
}
