/*
 * A chart marker that, for a tapped bar, fills a label line and two value lines from three
 * parallel lists indexed by the entry's x truncated to int. It then sits centred above the point.
 * The texts are set before super.refreshContent runs, so the base class works with the updated
 * content.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelralia.melmenex.R;

import java.util.List;

/**
 * 阅读类型柱状图点击提示：类型名、阅读篇数和阅读时长（分钟），数据按柱子的 x 下标取。
 */
public class BarChartMarkView extends MarkerView {

    private final ValueFormatter xAxisValueFormatter;
    private final List<String> labels;
    private final List<Integer> leftNum;
    private final List<Integer> rightNum;
    private final TextView tvLabel;
    private final TextView tvLeft;
    private final TextView tvRight;

    public BarChartMarkView(Context context, ValueFormatter xAxisValueFormatter, List<String> labels,
                            List<Integer> leftNum, List<Integer> rightNum) {
        super(context, R.layout.layout_chart_mark_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.labels = labels;
        this.leftNum = leftNum;
        this.rightNum = rightNum;
        tvLabel = findViewById(R.id.tv_date);
        tvLeft = findViewById(R.id.tv_value0);
        tvRight = findViewById(R.id.tv_value1);
        tvRight.setVisibility(VISIBLE);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        // Out-of-range indexes fall back per line: the label uses the x-axis formatter and each
        // count shows 0. x 2.7 gives index 2, and x -0.5 also truncates to 0.
        tvLabel.setText(index >= 0 && index < labels.size() ? labels.get(index) : xAxisValueFormatter.getFormattedValue(e.getX()));
        // Each list is bounds-checked on its own, so lists shorter than labels show 0 for the
        // missing bars.
        tvLeft.setText("阅读篇数：" + (index >= 0 && index < leftNum.size() ? leftNum.get(index) : 0) + "篇");
        tvRight.setText("阅读时长：" + (index >= 0 && index < rightNum.size() ? rightNum.get(index) : 0) + "分钟");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // -width/2 centres the marker horizontally on the point, and -height puts its bottom edge
        // at the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
