// Working replacement for MPAndroidChart (not served): the x/y chart base of LineChart and
// BarChart. Fits the axes to the data (or the caller's bounds), draws grid, axis lines and axis
// labels through the formatters, shows a limited visible x range that can be dragged, and
// highlights the entry nearest a tap or drag for the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Base for bar and line charts in this stub. Each draw refits the x axis to the data, fits both y
 * axes (to the visible window when auto-scale is on), lays out label space and draws grid, data
 * and labels. Touch only scrolls a window of at most mVisibleXRangeMaximum and highlights entries.
 * Unlike MPAndroidChart there is no transform matrix, no zoom and no fling: the visible window
 * comes only from mViewX and that maximum range.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = false;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDrawBorders = false;
    protected int mBorderColor = Color.BLACK;
    protected float mBorderWidth = Utils.convertDpToPixel(1f);
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom = false;
    protected boolean mAutoScaleMinMax = false;
    protected boolean mHighlightPerDrag = true;
    protected float mVisibleXRangeMaximum = 0f;
    protected float mVisibleXRangeMinimum = 0f;
    /** The visible x range of the last layout. */
    protected float mWinMin, mWinMax;
    private float mViewX = Float.NaN;
    private float mDownX, mLastX;
    private boolean mDragging;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setBorderColor(int color) { mBorderColor = color; }
    public void setBorderWidth(float dp) { mBorderWidth = Utils.convertDpToPixel(dp); }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    /** Zooming is not offered by this plain chart; the flags are kept. */
    public boolean isScaleEnabled() { return mScaleEnabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    /** Fits the y axes to the entries in the visible x range only. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMax = enabled; }
    public boolean isHighlightPerDragEnabled() { return mHighlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDrag = enabled; }

    /** At most this much of the x axis shows at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Only bounds zooming in, which this chart does not offer; kept. */
    public void setVisibleXRangeMinimum(float minXRange) { mVisibleXRangeMinimum = minXRange; }

    /** Scrolls so that x is at the left edge. */
    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    /** The x range the data takes up. */
    protected float[] getDataXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** Whether the y axes always take in 0 (bars grow from it). */
    protected boolean yIncludesZero() { return false; }

    protected abstract void drawData(Canvas canvas);

    protected float toPxX(float x) { return mContent.left + (x - mWinMin) / (mWinMax - mWinMin) * mContent.width(); }

    protected float toPxY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return mContent.bottom - (y - axis.getAxisMinimum()) / range * mContent.height();
    }

    private boolean canScroll() {
        return mVisibleXRangeMaximum > 0 && mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum() > mVisibleXRangeMaximum;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float[] xRange = getDataXRange();
        mXAxis.calculate(xRange[0], xRange[1], 0f, 0f);
        mWinMin = mXAxis.getAxisMinimum();
        mWinMax = mXAxis.getAxisMaximum();
        if (canScroll()) {
            float left = Float.isNaN(mViewX) ? mWinMin : Math.max(mWinMin, Math.min(mViewX, mWinMax - mVisibleXRangeMaximum));
            mViewX = left;
            mWinMin = left;
            mWinMax = left + mVisibleXRangeMaximum;
        }
        float from = mAutoScaleMinMax ? mWinMin : -Float.MAX_VALUE;
        float to = mAutoScaleMinMax ? mWinMax : Float.MAX_VALUE;
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float[] yRange = mData.getYRange(axis.getAxisDependency(), from, to);
            if (yRange == null) yRange = mData.getYRange(axis == mAxisLeft ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT, from, to);
            if (yRange == null) yRange = new float[]{0f, 1f};
            if (yIncludesZero()) {
                yRange[0] = Math.min(yRange[0], 0f);
                yRange[1] = Math.max(yRange[1], 0f);
            }
            axis.calculate(yRange[0], yRange[1], axis.getSpaceBottom() / 100f, axis.getSpaceTop() / 100f);
            axis.computeLabels(axis.getAxisMinimum(), axis.getAxisMaximum());
        }
        mXAxis.computeLabels(mWinMin, mWinMax);

        // Room for the labels outside the plot.
        float halfText = Math.max(mAxisLeft.getTextSize(), mAxisRight.getTextSize()) / 2f + Utils.convertDpToPixel(2f);
        float xLabels = xLabelHeight();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean bottom = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean top = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        mContent.set(mContent.left + yLabelWidth(mAxisLeft), mContent.top + (top ? Math.max(xLabels, halfText) : halfText),
                mContent.right - yLabelWidth(mAxisRight), mContent.bottom - (bottom ? Math.max(xLabels, halfText) : halfText));
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawGridAndAxisLines(canvas);
        int save = canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        drawData(canvas);
        canvas.restoreToCount(save);
        drawXLabels(canvas, top, bottom);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
    }

    private void setLabelPaint(com.github.mikephil.charting.components.AxisBase axis) {
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setColor(axis.getTextColor());
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0f;
        }
        setLabelPaint(axis);
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(i)));
        return width + 2 * axis.getXOffset();
    }

    private float xLabelHeight() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return 0f;
        setLabelPaint(mXAxis);
        float width = 0f;
        for (int i = 0; i < mXAxis.mEntries.length; i++) width = Math.max(width, mTextPaint.measureText(mXAxis.getFormattedLabel(i)));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        return (float) (Math.abs(width * Math.sin(angle)) + Math.abs((fm.descent - fm.ascent) * Math.cos(angle))) + mXAxis.getYOffset();
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float width, PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mPaint.setPathEffect(effect);
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawGridAndAxisLines(Canvas canvas) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            if (axis.isDrawGridLinesEnabled()) {
                for (int i = 0; i < axis.mEntries.length; i++) {
                    float y = toPxY(axis.mEntries[i], axis.getAxisDependency());
                    line(canvas, mContent.left, y, mContent.right, y, axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
                }
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0 && axis.getAxisMaximum() >= 0) {
                float y = toPxY(0f, axis.getAxisDependency());
                line(canvas, mContent.left, y, mContent.right, y, axis.getZeroLineColor(), axis.getGridLineWidth(), null);
            }
            if (axis.isDrawAxisLineEnabled()) {
                float x = axis == mAxisLeft ? mContent.left : mContent.right;
                line(canvas, x, mContent.top, x, mContent.bottom, axis.getAxisLineColor(), axis.getAxisLineWidth(), null);
            }
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                for (int i = 0; i < mXAxis.mEntries.length; i++) {
                    float x = toPxX(mXAxis.mEntries[i]);
                    if (x < mContent.left - 1 || x > mContent.right + 1) continue;
                    line(canvas, x, mContent.top, x, mContent.bottom, mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis.getGridDashPathEffect());
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE
                        ? mContent.top : mContent.bottom;
                line(canvas, mContent.left, y, mContent.right, y, mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), null);
            }
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(mBorderWidth);
            canvas.drawRect(mContent, mPaint);
        }
    }

    private void drawXLabels(Canvas canvas, boolean top, boolean bottom) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        setLabelPaint(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float x = toPxX(mXAxis.getLabelPosition(i));
            if (x < mContent.left - 1 || x > mContent.right + 1) continue;
            String label = mXAxis.getFormattedLabel(i);
            if (label == null || label.isEmpty()) continue;
            float width = mTextPaint.measureText(label);
            float boxHeight = (float) (Math.abs(width * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
            float boxWidth = (float) (Math.abs(width * Math.cos(angle)) + Math.abs(textHeight * Math.sin(angle)));
            // Rotated labels hang from the axis point: their end sits under it.
            float shift = angle == 0 ? 0f : (float) (Math.signum(Math.sin(angle)) * (boxWidth / 2f - textHeight / 2f));
            if (bottom) drawRotated(canvas, label, x + shift, mContent.bottom + mXAxis.getYOffset() + boxHeight / 2f, fm);
            if (top) drawRotated(canvas, label, x - shift, mContent.top - mXAxis.getYOffset() - boxHeight / 2f, fm);
        }
    }

    private void drawRotated(Canvas canvas, String text, float cx, float cy, Paint.FontMetrics fm) {
        int save = canvas.save();
        canvas.rotate(mXAxis.getLabelRotationAngle(), cx, cy);
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        canvas.restoreToCount(save);
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        setLabelPaint(axis);
        boolean inside = axis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        boolean left = axis == mAxisLeft;
        float x;
        if (left) {
            mTextPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = inside ? mContent.left + axis.getXOffset() : mContent.left - axis.getXOffset();
        } else {
            mTextPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = inside ? mContent.right - axis.getXOffset() : mContent.right + axis.getXOffset();
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < axis.mEntries.length; i++) {
            float y = toPxY(axis.mEntries[i], axis.getAxisDependency());
            canvas.drawText(axis.getFormattedLabel(i), x, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    /** Draws a value text centred at x with its baseline at y, in the set's value look. */
    protected void drawValueText(Canvas canvas, DataSet<?> set, String text, float x, float y) {
        if (text == null) return;
        mTextPaint.setTextSize(set.getValueTextSize());
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mTextPaint);
    }

    /** The entry nearest the touched x (then y) in the visible range. */
    protected Highlight findHighlight(float px, float py) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.set(i);
            for (Entry e : set.getValues()) {
                if (e.getX() < mWinMin || e.getX() > mWinMax) continue;
                float dx = Math.abs(toPxX(e.getX()) - px);
                float dy = Math.abs(toPxY(e.getY(), set.getAxisDependency()) - py);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getHighlightPoint(Highlight h) {
        if (h.getX() < mWinMin || h.getX() > mWinMax) return null;
        return new float[]{toPxX(h.getX()), toPxY(h.getY(), mData.set(h.getDataSetIndex()).getAxisDependency())};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps and drags are handled directly here. A drag either scrolls or highlights, and a tap
        // toggles the nearest entry's highlight. Unlike MPAndroidChart's touch listener, there is
        // no fling deceleration, double-tap zoom or pinch zoom, and no gesture or value-selected
        // listener is called.
        if (!mTouchEnabled || !hasData() || mContent.width() <= 0) return super.onTouchEvent(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mLastX = x;
                mDragging = false;
                if (getParent() != null && (mDragEnabled && canScroll() || mHighlightPerDrag)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) mDragging = true;
                if (mDragging) {
                    if (mDragEnabled && canScroll()) {
                        mViewX = mWinMin - (x - mLastX) / mContent.width() * (mWinMax - mWinMin);
                        invalidate();
                    } else if (mHighlightPerDrag) {
                        highlightValue(findHighlight(x, event.getY()));
                    }
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighlightPerTap) {
                    Highlight h = findHighlight(x, event.getY());
                    boolean same = h != null && mHighlight != null && h.getX() == mHighlight.getX()
                            && h.getDataSetIndex() == mHighlight.getDataSetIndex();
                    highlightValue(same ? null : h);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
