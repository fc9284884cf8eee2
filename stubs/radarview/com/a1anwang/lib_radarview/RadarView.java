// Working replacement for the a1anwang RadarView (not served): a radar chart with one axis per item,
// a web of four rings, the items' shares as a filled polygon and their names at the axis ends.
package com.a1anwang.lib_radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {
    private static final int RINGS = 4;
    private final List<RadarItem> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRadarItemList(List<RadarItem> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        invalidate();
    }

    private float[] point(int index, float radius) {
        double angle = -Math.PI / 2 + 2 * Math.PI * index / mItems.size();
        return new float[]{getWidth() / 2f + (float) (radius * Math.cos(angle)), getHeight() / 2f + (float) (radius * Math.sin(angle))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mItems.size();
        if (n < 3) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f - mPaint.getTextSize() * 2.5f;
        if (radius <= 0) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        for (int ring = 1; ring <= RINGS; ring++) canvas.drawPath(polygon(radius * ring / RINGS, null), mPaint);
        for (int i = 0; i < n; i++) {
            float[] p = point(i, radius);
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f, p[0], p[1], mPaint);
        }
        Path data = polygon(radius, mItems);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#663FA9F5"));
        canvas.drawPath(data, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#3FA9F5"));
        canvas.drawPath(data, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float[] p = point(i, radius + mPaint.getTextSize() * 1.2f);
            String name = mItems.get(i).name == null ? "" : mItems.get(i).name;
            canvas.drawText(name, p[0], p[1] + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    /** The ring at radius, or with items the polygon of their shares. */
    private Path polygon(float radius, List<RadarItem> items) {
        Path path = new Path();
        for (int i = 0; i < mItems.size(); i++) {
            float share = items == null ? 1f : Math.max(0f, Math.min(1f, items.get(i).percent));
            float[] p = point(i, radius * share);
            if (i == 0) path.moveTo(p[0], p[1]);
            else path.lineTo(p[0], p[1]);
        }
        path.close();
        return path;
    }
}
