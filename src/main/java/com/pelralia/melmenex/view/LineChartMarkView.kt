/*
 * Fills a chart marker for a tapped line-chart point and places it above that point. getOrNull
 * yields null for any index outside dataList, including a negative one, which triggers the
 * formatter fallback. Both texts are set before super.refreshContent, so the base class works with
 * the new content.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.pelralia.melmenex.R

/**
 * 折线图点击提示：上面一行是该点的日期（按 x 取 dataList，取不到时用 x 轴格式化），下面一行是数值。
 * 提示框显示在点的正上方。
 */
class LineChartMarkView(
    context: Context,
    private val xAxisValueFormatter: ValueFormatter,
    private val dataList: List<String>
) : MarkerView(context, R.layout.layout_chart_mark_view) {

    private val tvDate: TextView = findViewById(R.id.tv_date)
    private val tvValue: TextView = findViewById(R.id.tv_value0)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // x is truncated toward zero: 3.8 reads dataList[3], and -0.5 reads dataList[0].
        val index = e.x.toInt()
        tvDate.text = dataList.getOrNull(index) ?: xAxisValueFormatter.getFormattedValue(e.x)
        // y is truncated, not rounded: 12.9 shows "12".
        tvValue.text = e.y.toInt().toString()
        super.refreshContent(e, highlight)
    }

    /**
     * -width/2 centres the marker on the point, and -height puts its bottom edge at the point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
