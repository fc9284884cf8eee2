// Working replacement for MPAndroidChart (not served): the base chart view. It holds the data,
// legend, description and marker, shows the no-data text, lays out and draws the legend, and
// leaves the plot itself to the subclasses (plain Canvas drawing, no zoom or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base view for this stub's charts. onDraw first sizes mContent from the extra offsets and the
 * legend height, then the subclass's drawChart shrinks mContent and draws the plot. The legend,
 * description and highlight marker are then drawn over it, with the marker placed at the
 * subclass's getHighlightPoint. Unlike MPAndroidChart, all layout is redone on every draw and no
 * renderer, animator or listener objects are involved.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTap = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    /** The plot area of the last layout. */
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /**
     * This only invalidates, because the stub recomputes ranges and layout on every draw.
     * MPAndroidChart instead recalculates min/max, the legend and the offsets at this call.
     */
    public void notifyDataSetChanged() { invalidate(); }
    public void setNoDataText(String text) { mNoDataText = text; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    /**
     * This handler is never updated by the stub's layout, which uses mContent instead. In
     * MPAndroidChart the handler holds the chart's real content rect and its zoom and drag matrix.
     */
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public boolean isTouchEnabled() { return mTouchEnabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public float getDragDecelerationFrictionCoef() { return mDragDecelerationFrictionCoef; }

    /**
     * The clamp matches MPAndroidChart, but the stored coefficient is never read here because this
     * stub has no fling deceleration.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getExtraLeftOffset() { return mExtraLeftOffset; }

    /** Extra space around the chart, in dp. */
    public void setExtraLeftOffset(float dp) { mExtraLeftOffset = Utils.convertDpToPixel(dp); }
    public float getExtraRightOffset() { return mExtraRightOffset; }
    public void setExtraRightOffset(float dp) { mExtraRightOffset = Utils.convertDpToPixel(dp); }
    public void setExtraBottomOffset(float dp) { mExtraBottomOffset = Utils.convertDpToPixel(dp); }
    public MarkerView getMarker() { return mMarker; }
    public void setMarker(MarkerView marker) { mMarker = marker; }

    /** Shows the marker at the given entry (null hides it). */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    /** Draws at once; there is no animation. */
    public void animateX(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis) { invalidate(); }
    protected boolean hasData() { return mData != null && mData.getEntryCount() > 0; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
                mTextPaint.setTypeface(null);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        float legendHeight = mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() ? layoutLegend(null) : 0f;
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        mContent.set(mExtraLeftOffset, mExtraTopOffset + (legendTop ? legendHeight : 0f),
                getWidth() - mExtraRightOffset, getHeight() - mExtraBottomOffset - (legendTop ? 0f : legendHeight));
        drawChart(canvas);
        if (mLegend.isEnabled()) layoutLegend(canvas);
        drawDescription(canvas);
        drawMarker(canvas);
    }

    /** Shrinks mContent to the plot area and draws the chart into it. */
    protected abstract void drawChart(Canvas canvas);

    /** Screen point of a highlighted entry, or null when it can't be shown. */
    protected float[] getHighlightPoint(Highlight h) { return null; }

    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        for (Entry e : mData.set(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null) return;
        Entry e = getEntryForHighlight(mHighlight);
        float[] pos = getHighlightPoint(mHighlight);
        if (e == null || pos == null) return;
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, pos[0], pos[1]);
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) return;
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(mDescription.getTextSize());
        mTextPaint.setTypeface(mDescription.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - mExtraRightOffset - mDescription.getXOffset(),
                getHeight() - mExtraBottomOffset - mDescription.getYOffset(), mTextPaint);
    }

    /** Legend items made from the data sets (one per set); the pie makes one per slice. */
    protected List<LegendEntry> makeLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.set(i);
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.DEFAULT, set.getFormSize(), Float.NaN, null, set.getColor()));
        }
        return entries;
    }

    /**
     * Lays the legend out in rows that fit the width (one item a row when vertical); draws it when
     * canvas is not null. Returns its height.
     */
    protected float layoutLegend(Canvas canvas) {
        List<LegendEntry> entries = mLegend.getCustom() != null ? mLegend.getCustom() : makeLegendEntries();
        if (entries.isEmpty()) return 0f;
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = Math.max(fm.descent - fm.ascent, mLegend.getFormSize());
        float maxWidth = getWidth() - mExtraLeftOffset - mExtraRightOffset - 2 * mLegend.getXOffset();
        List<List<LegendEntry>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry entry : entries) {
            float w = itemWidth(entry);
            boolean newRow = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || rowWidth + mLegend.getXEntrySpace() + w > maxWidth;
            if (!row.isEmpty() && newRow) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            rowWidth += (row.isEmpty() ? 0f : mLegend.getXEntrySpace()) + w;
            row.add(entry);
        }
        rows.add(row);
        rowWidths.add(rowWidth);
        float height = rows.size() * lineHeight + 2 * mLegend.getYOffset();
        if (canvas == null) return height;

        float top;
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top = mExtraTopOffset;
        else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) top = (getHeight() - height) / 2f;
        else top = getHeight() - mExtraBottomOffset - height;
        top += mLegend.getYOffset();
        for (int r = 0; r < rows.size(); r++) {
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowWidths.get(r)) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - mExtraRightOffset - mLegend.getXOffset() - rowWidths.get(r);
                    break;
                default:
                    x = mExtraLeftOffset + mLegend.getXOffset();
            }
            float centerY = top + r * lineHeight + lineHeight / 2f;
            for (LegendEntry entry : rows.get(r)) {
                float formSize = formSize(entry);
                drawLegendForm(canvas, entry, x, centerY, formSize);
                if (formSize > 0) x += formSize + mLegend.getFormToTextSpace();
                if (entry.label != null) {
                    mTextPaint.setColor(mLegend.getTextColor());
                    canvas.drawText(entry.label, x, centerY - (fm.ascent + fm.descent) / 2f, mTextPaint);
                    x += mTextPaint.measureText(entry.label);
                }
                x += mLegend.getXEntrySpace();
            }
        }
        return height;
    }

    private Legend.LegendForm form(LegendEntry entry) {
        return entry.form == null || entry.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : entry.form;
    }

    private float formSize(LegendEntry entry) {
        if (form(entry) == Legend.LegendForm.NONE) return 0f;
        return Float.isNaN(entry.formSize) ? mLegend.getFormSize() : Utils.convertDpToPixel(entry.formSize);
    }

    private float itemWidth(LegendEntry entry) {
        float w = formSize(entry);
        if (entry.label != null) w += (w > 0 ? mLegend.getFormToTextSpace() : 0f) + mTextPaint.measureText(entry.label);
        return w;
    }

    private void drawLegendForm(Canvas canvas, LegendEntry entry, float x, float centerY, float size) {
        mPaint.setColor(entry.formColor);
        mPaint.setPathEffect(null);
        switch (form(entry)) {
            case CIRCLE:
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2f, centerY, size / 2f, mPaint);
                break;
            case LINE:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(Float.isNaN(entry.formLineWidth) ? mLegend.getFormLineWidth() : Utils.convertDpToPixel(entry.formLineWidth));
                mPaint.setPathEffect(entry.formLineDashEffect);
                android.graphics.Path line = new android.graphics.Path();
                line.moveTo(x, centerY);
                line.lineTo(x + size, centerY);
                canvas.drawPath(line, mPaint);
                mPaint.setPathEffect(null);
                break;
            case NONE:
            case EMPTY:
                break;
            default:
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mPaint);
        }
    }
}
