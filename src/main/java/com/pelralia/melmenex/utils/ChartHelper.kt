/*
 * Configures MPAndroidChart line, bar and pie charts with a shared typeface, text colour and grid
 * colour, and fills them from plain float lists. Each chart type has an init function for fixed
 * styling and a set*Data function that launches a coroutine in the caller's lifecycle scope. That
 * coroutine builds entries and data sets on Dispatchers.Default, then on Dispatchers.Main checks
 * it is still active, assigns the data, configures the axes, redraws and calls the optional
 * onComplete. Each list position becomes the x value, and x-axis labels are looked up in
 * xAxisLabels by truncating x to an index. The pie formatter reads the chart's own data to match a
 * slice back to the caller's original values.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no per-chart state, so one helper serves any number of charts; the private colour
 * constants are parsed once, when the object is first used.
 */
object ChartHelper {
    private val black = Color.parseColor("#999999")
    private val blue = Color.parseColor("#9BCDFC")
    private val orange = Color.parseColor("#FAC9A0")
    private val purple = Color.parseColor("#A78BFA")
    private val pink = Color.parseColor("#F472B6")
    private val green = Color.parseColor("#4ADE80")
    private val yellow = Color.parseColor("#FFC233")
    // 常用的标签字体（阿里普惠体）
    private fun getTypeface(context: Context): Typeface {
        // Loads the font asset again on every call, so each legend, axis and data set gets its own
        // Typeface instance. Any exception while loading falls back to Typeface.DEFAULT, so a
        // missing font does not stop chart setup.
        return try {
            Typeface.createFromAsset(context.assets, "fonts/AlibabaPuHuiTiRegular.ttf")
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
    }

    // 通用网格线颜色
    private val commonGridColor = Color.parseColor("#E5EFEE")

    /**
     * 折线图数据集
     */
    data class LineChartDataSet(
        val label: String,
        val values: List<Float>,
        val color: Int,
        val isDashed: Boolean = false,
        val showRightAxis: Boolean = false,  // 是否使用右轴
        val gradient: Boolean = false,  // 折线下方渐变填充
        val showCircles: Boolean = false,
        val showValues: Boolean = false
    )

    /**
     * 柱状图数据集
     */
    data class BarChartDataSet(
        val label: String,
        val values: List<Float>,
        val color: Int
    )

    /**
     * 初始化折线图基础样式
     */
    fun initLineChart(
        context: Context,
        chart: LineChart,
        showLegend: Boolean = true
    ) {
        // Sets only styling and interaction flags. Data and axes are configured separately by
        // setLineChartData. With dragging and scaling off, the whole series stays in view instead
        // of being scrolled.
        chart.apply {
            // 基础配置
            setNoDataText("暂无数据")
            setDrawBorders(false)
            description.isEnabled = false
            setTouchEnabled(true)
            isDragEnabled = false
            setScaleEnabled(false)
            setDrawGridBackground(true)
            setDrawBorders(false)
            setHighlightPerDragEnabled(false)
            setPinchZoom(true)
            setAutoScaleMinMaxEnabled(true)
            setGridBackgroundColor(Color.WHITE)
            setBackgroundColor(Color.WHITE)
            animateX(500)

            // With the legend disabled, the labels of the line data sets are never shown.
            if (showLegend) {
                legend.apply {
                    textColor = black
                    form = Legend.LegendForm.LINE
                    verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    orientation = Legend.LegendOrientation.HORIZONTAL
                    typeface = getTypeface(context)
                }
            } else {
                legend.isEnabled = false
            }
        }
    }

    /**
     * 设置折线图数据（支持双Y轴）
     */
    fun setLineChartData(
        context: Context,
        chart: LineChart,
        lifecycleOwner: LifecycleOwner,
        dataSets: List<LineChartDataSet>,
        xAxisLabels: List<String>,
        showRightAxis: Boolean = false,  // 是否启用右轴
        enableHole: Boolean = false,
        fillToZero: Boolean = false,  // 左轴从 0 开始
        mode: Boolean = true,  // true 平滑曲线，false 折线
        onComplete: (() -> Unit)? = null
    ): Job {
        // Returns the launched Job so the caller can cancel a pending update. Because it runs in
        // lifecycleScope, it is also cancelled when the owner is destroyed.
        return lifecycleOwner.lifecycleScope.launch {
            try {
                // 在后台线程处理数据
                val validLineDataSets = withContext(Dispatchers.Default) {
                    // Each value is placed at x = 0, 1, 2, … so values[i] lines up with
                    // xAxisLabels[i]. For example, values [3, 5] become entries (0, 3) and (1, 5).
                    dataSets.map { config ->
                        val entries = config.values.mapIndexed { index, value ->
                            Entry(index.toFloat(), value)
                        }
                        // Circles are drawn when either the call-wide enableHole or the set's own
                        // showCircles is true.
                        createLineDataSet(
                            context,
                            entries,
                            config.label,
                            config.color,
                            config.isDashed,
                            enableHole || config.showCircles
                        ).apply {
                            // Replaces the LINEAR mode set in createLineDataSet, so every line
                            // here is drawn as a curve unless mode is false.
                            this.mode = if (mode) LineDataSet.Mode.CUBIC_BEZIER else LineDataSet.Mode.LINEAR
                            // These settings override the value and fill defaults from
                            // createLineDataSet. No fill colour is set, so a gradient set uses the
                            // library's default fill colour.
                            setDrawValues(config.showValues)
                            setDrawFilled(config.gradient)
                            // 设置数据集使用的Y轴
                            if (config.showRightAxis) {
                                // Sets without showRightAxis keep the default left axis.
                                axisDependency = YAxis.AxisDependency.RIGHT
                            }
                        }
                    }
                }

                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    // 检查协程是否已取消
                    if (!isActive) return@withContext

                    // The cast holds because every element is a LineDataSet, which implements
                    // ILineDataSet.
                    chart.data = LineData(validLineDataSets as List<ILineDataSet>?).apply {
                        setValueTypeface(getTypeface(context))
                        setValueTextSize(9f)
                    }

                    // X轴配置
                    chart.xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        typeface = getTypeface(context)
                        textSize = 9f
                        textColor = black
                        gridColor = commonGridColor
                        setDrawAxisLine(false)
                        labelRotationAngle = -45f
                        // Asks for at most six labels, and force = false lets the library pick
                        // fewer. For example, 12 labels request 6 and 4 labels request 4.
                        setLabelCount(xAxisLabels.size.coerceAtMost(6), false)
                        valueFormatter = object : ValueFormatter() {
                            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                                // Truncates the axis position to a list index, so x = 2.7 reads
                                // label 2. Positions outside the list get an empty string.
                                return xAxisLabels.getOrNull(value.toInt()) ?: ""
                            }
                        }
                    }

                    // 左Y轴配置
                    chart.axisLeft.apply {
                        typeface = getTypeface(context)
                        textSize = 9f
                        textColor = black
                        setDrawGridLines(true)
                        setDrawLabels(true)
                        position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                        gridColor = commonGridColor

                        // 启用右轴且有左轴数据时，设置左轴范围
                        val normalDataSet = dataSets.firstOrNull { !it.showRightAxis }
                        // The left range is pinned only when a right axis is in use and at least
                        // one set stays on the left. The range comes from the first such set
                        // alone. The maximum is padded by 1%, so values from 40 to 200 give a
                        // range of 40 to 202.
                        if (normalDataSet != null && showRightAxis) {
                            // An empty values list makes both bounds 0.
                            val maxValue = normalDataSet.values.maxOrNull() ?: 0f
                            val minValue = normalDataSet.values.minOrNull() ?: 0f
                            axisMaximum = (maxValue) * 1.01f
                            axisMinimum = minValue
                        }
                        // Runs after the range above, so fillToZero always decides the minimum,
                        // while a maximum pinned above is kept.
                        if (fillToZero) axisMinimum = 0f
                    }

                    // 右Y轴配置
                    if (showRightAxis) {
                        chart.axisRight.apply {
                            isEnabled = true
                            typeface = getTypeface(context)
                            textSize = 9f
                            textColor = black
                            setDrawGridLines(false)

                            // 设置右轴范围
                            val youngDataSet = dataSets.firstOrNull { it.showRightAxis }
                            // Same 1% padding, using the first set with showRightAxis; values from
                            // 0.5 to 2 give a right range of 0.5 to 2.02.
                            if (youngDataSet != null) {
                                val maxValue = youngDataSet.values.maxOrNull() ?: 0f
                                val minValue = youngDataSet.values.minOrNull() ?: 0f
                                axisMaximum = (maxValue) * 1.01f
                                axisMinimum = minValue
                            }
                        }
                    } else {
                        // Explicitly disabling the axis keeps a right axis enabled by an earlier
                        // call from staying visible when the same chart is reused without one.
                        chart.axisRight.isEnabled = false
                    }

                    // onComplete runs on the main thread right after the redraw is requested.
                    chart.invalidate()
                    onComplete?.invoke()
                }
            } catch (e: Exception) {
                // Exceptions from either stage are only printed, and onComplete is then skipped.
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化柱状图基础样式
     */
    fun initBarChart(
        context: Context,
        chart: BarChart,
        showLegend: Boolean = true
    ) {
        // Unlike the line chart, this draws no grid background and animates along y. Dragging is
        // switched on later by setBarChartData, once the visible range is limited.
        chart.apply {
            setNoDataText("暂无数据")
            setDrawBorders(false)
            description.isEnabled = false
            setAutoScaleMinMaxEnabled(true)
            setTouchEnabled(true)
            setDrawGridBackground(false)
            setPinchZoom(true)
            animateY(500)
            setDrawValueAboveBar(false)

            if (showLegend) {
                legend.apply {
                    textColor = black
                    form = Legend.LegendForm.SQUARE
                    verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    orientation = Legend.LegendOrientation.HORIZONTAL
                    typeface = getTypeface(context)
                }
            } else {
                legend.isEnabled = false
            }
        }
    }

    /**
     * 设置柱状图数据
     */
    fun setBarChartData(
        context: Context,
        chart: BarChart,
        lifecycleOwner: LifecycleOwner,
        dataSets: List<BarChartDataSet>,
        xAxisLabels: List<String>,
        onComplete: (() -> Unit)? = null
    ): Job {
        return lifecycleOwner.lifecycleScope.launch {
            try {
                // 在后台线程处理数据
                val validDataSets = withContext(Dispatchers.Default) {
                    // Uses the same index-to-x mapping as the line chart, one bar per label for
                    // each set.
                    dataSets.map { config ->
                        val entries = config.values.mapIndexed { index, value ->
                            BarEntry(index.toFloat(), value)
                        }
                        BarDataSet(entries, config.label).apply {
                            color = config.color
                            // Text size and typeface are still set, so switching value drawing on
                            // is enough to show styled values.
                            setDrawValues(false) // 不显示数值
                            valueTextSize = 9f
                            valueTypeface = getTypeface(context)
                        }
                    }
                }

                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    // 检查协程是否已取消
                    if (!isActive) return@withContext

                    // The cast holds because every element is a BarDataSet.
                    chart.data = BarData(validDataSets as List<IBarDataSet>?).apply {
                        setValueTypeface(getTypeface(context))
                        barWidth = 0.29999998f
                        // Grouping needs at least two data sets, so a single set is left
                        // ungrouped. Group width is sets ×
                        // (barWidth + barSpace) + groupSpace, so two sets give 2 × (0.3 + 0.05) +
                        // 0.3 = 1.0, one x unit per group, which keeps each group under the label
                        // picked by value.toInt(). Other set counts change that width.
                        if (validDataSets.size > 1) groupBars(-0.29999998f, 0.3f, 0.05f)
                    }

                    // X轴配置
                    chart.xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        typeface = getTypeface(context)
                        textSize = 9f
                        textColor = black
                        gridColor = commonGridColor
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        // Granularity 1 keeps labels on whole x positions, so each label maps to
                        // one group; the count requests one label per entry.
                        granularity = 1f
                        setLabelCount(xAxisLabels.size, false)
                        valueFormatter = object : ValueFormatter() {
                            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                                return xAxisLabels.getOrNull(value.toInt()) ?: ""
                            }
                        }
                    }

                    // Y轴配置
                    chart.axisLeft.apply {
                        // Bars always rise from zero whatever the data. The grid lines are dashed
                        // with 10-unit dashes and 10-unit gaps.
                        axisMinimum = 0f
                        typeface = getTypeface(context)
                        setDrawGridLines(true)
                        setDrawLabels(true)
                        position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                        enableGridDashedLine(10f, 10f, 0f)
                    }

                    chart.axisRight.isEnabled = false
                    // At most 7 x units are visible when context.isPad() is true, otherwise 5, and
                    // never fewer than 5. With dragging enabled below, longer series scroll
                    // sideways; for example, 12 labels on a non-pad device show 5 groups at a
                    // time.
                    chart.setVisibleXRangeMaximum(if (context.isPad()) 7f else 5f)
                    chart.setVisibleXRangeMinimum(5f)
                    // Starts the viewport at the same offset passed to groupBars, so the first
                    // group's left edge is in view.
                    chart.moveViewToX(-0.29999998f)
                    chart.isDragEnabled = true
                    chart.invalidate()
                    onComplete?.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化饼图基础样式
     */
    fun initPieChart(
        context: Context,
        chart: PieChart,
        showLegend: Boolean = true
    ) {
        // With touch off, slices cannot be selected or rotated. Percent mode makes the values
        // passed to the formatter shares of the total; for example, inputs 1 and 3 are shown as
        // 25.0 and 75.0.
        chart.apply {
            setNoDataText("暂无数据")
            description.isEnabled = false
            setTouchEnabled(false)
            setUsePercentValues(true)
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            radius
            // Both radii are percentages of the pie radius.
            holeRadius = 60f
            transparentCircleRadius = 45f
            setDrawEntryLabels(false)
            animateY(500)

            if (showLegend) {
                legend.apply {
                    verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    orientation = Legend.LegendOrientation.HORIZONTAL
                    setDrawInside(false)
                    setDrawCenterText(true)
                    typeface = getTypeface(context)
                }
            } else {
                legend.isEnabled = false
            }
        }
    }

    /**
     * 设置饼图数据（带百分比显示）
     */
    fun setPieChartData(
        context: Context,
        chart: PieChart,
        lifecycleOwner: LifecycleOwner,
        values: List<Float>,
        labels: List<String>,
        colors: List<Int>,
        onComplete: (() -> Unit)? = null
    ): Job {
        // Entries are built off the main thread, and a missing label becomes an empty string;
        // values [2, 5] with labels ["A"] give A = 2 and "" = 5.
        return lifecycleOwner.lifecycleScope.launch {
            try {
                // 在后台线程处理数据
                val entries = withContext(Dispatchers.Default) {
                    values.mapIndexed { index, value ->
                        PieEntry(value, labels.getOrElse(index) { "" })
                    }
                }

                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    // 检查协程是否已取消
                    if (!isActive) return@withContext

                    // Colours are applied to slices in order and repeat when there are fewer
                    // colours than slices.
                    val chartDataSet = PieDataSet(entries, "").apply {
                        this.colors = colors
                        setDrawValues(true)
                        setAutomaticallyDisableSliceSpacing(true)
                        // Both the label and the value are drawn outside the slice. They are
                        // joined to it by a two-part line in the slice's own colour.
                        xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                        yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                        isUsingSliceColorAsValueLineColor = true
                        valueLinePart1OffsetPercentage = 100f
                        valueLinePart1Length = 0.66f
                        valueLinePart2Length = 2f
                        valueLineWidth = 2f
                        valueTextSize = 10f
                        valueTextColor = black
                        valueTypeface = getTypeface(context)
                        // The caller's raw values are passed in so that getPieLabel can find
                        // slices whose input was zero.
                        valueFormatter = ReadPercentFormatterWithOriginalValues(chart, values) // 传递原始值
                    }

                    // The formatter looks the entry up through chart.data, so the data must belong
                    // to this same chart when it draws.
                    chart.data = PieData(chartDataSet)
                    chart.invalidate()
                    onComplete?.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 创建折线数据集
     */
    private fun createLineDataSet(
        context: Context,
        entries: List<Entry>,
        label: String,
        color: Int,
        isDashed: Boolean = false,
        enableHole: Boolean
    ): LineDataSet {
        // Holds the shared line styling: width, circle look, and a dashed pattern of 10-unit
        // dashes with 5-unit gaps. setLineChartData then replaces the mode, value drawing and fill
        // set here.
        return LineDataSet(entries, label).apply {
            setColor(color)
            setCircleColor(color)
            lineWidth = 2f
            circleRadius = 4f
            setDrawCircles(enableHole)
            setDrawCircleHole(false)
            valueTextSize = 9f
            setDrawValues(false)
            mode = LineDataSet.Mode.LINEAR
            if (isDashed) {
                enableDashedLine(10f, 5f, 0f)
            }
        }
    }

    /**
     * 百分比格式化器（用于饼图）
     */
    class ReadPercentFormatter() : ValueFormatter() {
        /**
         * Formats a percentage with one decimal place and grouping separators taken from the
         * default locale; 12.345 becomes "12.3 %".
         */
        var mFormat = DecimalFormat("###,###,##0.0")
        private var pieChart: PieChart? = null

        constructor(pieChart: PieChart?) : this() {
            this.pieChart = pieChart
        }

        override fun getFormattedValue(value: Float): String {
            return mFormat.format(value.toDouble()) + " %"
        }

        override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
            // Joins the label and percentage with a colon; entry A at 25 becomes "A:25.0 %".
            return pieEntry.label + ":" + getFormattedValue(value)
        }
    }

    /**
     * 带原始值检查的百分比格式化器
     */
    class ReadPercentFormatterWithOriginalValues(
        private val pieChart: PieChart?,
        private val originalValues: List<Float>
    ) : ValueFormatter() {
        /**
         * Uses the same one-decimal pattern as ReadPercentFormatter.
         */
        var mFormat = DecimalFormat("###,###,##0.0")

        override fun getFormattedValue(value: Float): String {
            return mFormat?.format(value.toDouble()) + " %"
        }

        override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
            // 获取图表的数据
            val pieData = pieChart?.data
            val entries = pieData?.dataSet?.let { dataSet ->
                (0 until dataSet.entryCount).map { dataSet.getEntryForIndex(it) }
            }

            // 查找当前 entry 的索引
            val index = entries?.indexOfFirst { it === pieEntry } ?: -1

            // 检查原始值是否为 0，如果是则不显示数值
            val displayValue = if (index >= 0 && index < originalValues.size) {
                val originalValue = originalValues[index]
                // A slice whose original value was exactly 0 is labelled 0.0 %. For originals [0,
                // 4] with labels A and B, the first slice reads "A:0.0 %".
                if (originalValue == 0f) 0f else value
            } else {
                value
            }

            // Uses the same "label:value %" format as ReadPercentFormatter, but with the checked
            // value.
            return pieEntry.label + ":" + mFormat?.format(displayValue.toDouble()) + " %"
        }
    }
}
