/*
 * Shows the user's reading achievements: a summary of words read and minutes spent, and a two-line
 * chart with per-day word counts on the left axis and reading minutes on the right. initData shows
 * a loading dialog and requests data for the current range type. The observer set up in initView
 * stores the result in grow, dismisses the dialog, writes the summary and passes the three
 * growth-curve lists to showChart. showChart sets up the axes and their ranges, then setData turns
 * the lists into entries keyed by list position, so readNums, readTimes and readDates are read as
 * aligned by index. Changing the radio tab, or resuming after the first resume, updates type,
 * restyles the tabs and requests again.
 */
package com.pelralia.knowledge.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.azhon.appupdate.util.isPad
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lorrarex.lib_wenchang.base.ZKBaseFragment
import com.lorrarex.lib_wenchang.http.ext.observeState
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.FragmentAchievementBinding
import com.pelralia.knowledge.ui.viewmodel.AchievementViewModel
import com.pelralia.melmenex.view.LineChartMarkView
import com.dranerio.home.bean.KnownWordsGrow
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AchievementFragment : ZKBaseFragment<FragmentAchievementBinding, AchievementViewModel>() {

    /**
     * Range codes passed to getAllInfo and compared against type; 0 selects the whole history.
     */
    var TYPE_ALL = 0
    val TYPE_MONTH = 1
    /**
     * Starts at the month range and is changed only by the tab listener, which also restyles the
     * tabs and fetches again.
     */
    var type = TYPE_MONTH//默认查看近一个月
    /**
     * Last successful response; showChart and its axis formatter check it for null before applying
     * the label-count and right-axis range logic.
     */
    var grow: KnownWordsGrow? = null
    /**
     * Text color of the x-axis date labels.
     */
    private val black = Color.parseColor("#999999")
    /**
     * Color of the minutes line and of the right-axis labels.
     */
    private val orange = Color.parseColor("#FAC9A0")
    /**
     * Color of the word-count line and of the left-axis labels.
     */
    private val blue = Color.parseColor("#9BCDFC")
    /**
     * Lets onFragmentResume skip its refetch on the first resume, because initData has already
     * issued the request.
     */
    private var isFirstTimeVisible = true

    companion object {
        private const val PARAM = "param"

        /**
         * Stores param in the fragment's arguments under the PARAM key.
         */
        fun newInstance(param: String?): AchievementFragment {
            val fragment = AchievementFragment()
            val bundle = Bundle()
            bundle.putString(PARAM, param)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_achievement
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The loading dialog opened here is closed in the success callback of the observer that
     * initView registers.
     */
    override fun initData() {
        super.initData()
        showDialog()
        viewModel.getAllInfo(type)
        intTab()
        initView()
    }

    private fun initView() {
        binding.titleBar.baseTvTitle.setText("成就")

        binding.titleBar.baseIvBack.setVisibility(View.VISIBLE)
        binding.titleBar.baseIvMore.setVisibility(View.GONE)
        binding.titleBar.baseIvBack.setOnClickListener { onBackClick() }
        binding.nickTv.setText(ZKSpUtil.getInstance().userBean.nickName)

        // On success the response replaces grow and drives both the summary text and the chart, so
        // each tab switch redraws everything from the new response.
        observeState(viewModel.getAllInfoData) {
            onSuccess {
                grow = it
                dismissDialog()
                if (grow != null) {

                    if (grow!!.growthCurve.readTimes.isNotEmpty()) {
                        for (i in grow!!.growthCurve.readTimes) {
                            getMinute(i)
                        }
                    }

                    // The label follows type, and any value other than month falls back to the
                    // whole-history label. The total time arrives in seconds and is shown as
                    // minutes rounded up, e.g. 3601 seconds gives 61 minutes.
                    var str =
                        String.format(
                            "%s：<br>累计阅读了<font color=\"#008AF9\">%s</font>个字，共阅读了<font color=\"#FAC9A0\">%s</font>分钟",
                            if (type == TYPE_ALL) "全部" else if (type == TYPE_MONTH) "近一个月" else "全部",
                            grow!!.growthInfo.readAllWordNum.toString() + "",
                            getMinute(grow!!.growthInfo.readAllTime).toString() + ""
                        )

                    // Html.fromHtml renders the font tags, so the two numbers take their own
                    // colors.
                    binding.tvTotal.setText(Html.fromHtml(str))

                    //显示时间图表
                    showChart(grow!!.growthCurve.readNums, grow!!.growthCurve.readTimes, grow!!.growthCurve.readDates)
                }
            }
        }
    }

    private fun intTab() {
        // Each branch acts only when the checked button differs from type, so checking the current
        // tab again neither restyles nor fetches.
        binding.typeRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.month_rbn) {
                if (type != TYPE_MONTH) {
                    type = TYPE_MONTH
                    switchTab()
                    getResult()
                }
            } else if (checkedId == R.id.all_rbn) {
                if (type != TYPE_ALL) {
                    type = TYPE_ALL
                    switchTab()
                    getResult()
                }
            }
        }
    }

    private fun getResult() {
        viewModel.getAllInfo(type)
    }

    /**
     * Reads type, so it must run after type is changed: the selected tab gets the highlight color
     * and shape, and the other tab gets the plain ones.
     */
    private fun switchTab() {
        binding.monthRbn.setTextColor(if (type == TYPE_MONTH) ContextCompat.getColor(mActivity, R.color.color_FF7E6FFF) else ContextCompat.getColor(mActivity, R.color.color_FF293A42))
        binding.allRbn.setTextColor(if (type == TYPE_ALL) ContextCompat.getColor(mActivity, R.color.color_FF7E6FFF) else ContextCompat.getColor(mActivity, R.color.color_FF293A42))
        binding.monthRbn.setBackgroundResource(if (type == TYPE_MONTH) R.drawable.shape_ach_radio else R.drawable.shape_ach_radio_group)
        binding.allRbn.setBackgroundResource(if (type == TYPE_ALL) R.drawable.shape_ach_radio else R.drawable.shape_ach_radio_group)
    }

    /**
     * 显示时间图表
     * @param leftData
     * @param rightData
     */
    fun showChart(leftData: List<Int>, rightData: List<Int>, readDates: List<String>) {
        // Clearing first drops the entries drawn for the previous range before the chart is
        // configured and filled again.
        binding.chart?.clear()

        binding.chart.getLegend().form = Legend.LegendForm.CIRCLE// style
        binding.chart.getLegend().verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM //position bottom
        binding.chart.getLegend().horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER           // horizontal align centre
        binding.chart.getLegend().orientation = Legend.LegendOrientation.HORIZONTAL   // horizontal orientation  水平方向排列
        binding.chart.setNoDataText("没有数据")         //显示"没有数据"
        binding.chart.setDrawBorders(false)
        binding.chart.getDescription().setEnabled(false)
        binding.chart.setTouchEnabled(true)
        binding.chart.setDragDecelerationFrictionCoef(0.9f)
        // enable dragging, disable scaling
        binding.chart.setDragEnabled(true)
        binding.chart.setScaleEnabled(false)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setHighlightPerDragEnabled(true)

        // force pinch zoom along both axis
        binding.chart.setPinchZoom(true)

        // X轴方向的动画
        binding.chart.animateX(500)

        binding.chart.extraLeftOffset = 15F
        binding.chart.extraRightOffset = 15F

        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM//显示位置Position
        xAxis.textSize = if (isPad(mActivity)) 12f else 9f//字体大小
        xAxis.textColor = black//字体颜色
        // A granularity of 1 keeps labels on whole x values, which the formatter below uses as
        // indexes into readDates.
        xAxis.granularity = 1f//间隔
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.labelRotationAngle = -45f

        if (grow != null) {
            val size = readDates.size
            // Gives 1 below 30 points, otherwise size divided by 30 rounded up; i is then roughly
            // the number of points per 30-point group.
            val dMax = divideNum(size)
            if (type == TYPE_ALL) {
                if (size > 1) {
                    val i = size / dMax
                    // Dense ranges get fewer labels: for 31 points, dMax is 2 and i is 15, so 31 /
                    // 4 gives 7 labels. For 30 points, i is 30, so 30 / 3 gives 10.
                    if (i in 12..20) {
                        xAxis.setLabelCount(size / (dMax * 2), false)
                    } else if (i in 21..30) {
                        xAxis.setLabelCount(size / (dMax * 3), false)
                    } else {
                        xAxis.setLabelCount(i, false)
                    }
                } else {
                    // With zero or one date, two labels are asked for.
                    xAxis.setLabelCount(2, false)
                }
            } else {
                //近一个月
                val i = size / dMax
                if (i in 12..20) {
                    xAxis.setLabelCount(size / (dMax * 2), false)
                } else if (i in 21..29) {
                    xAxis.setLabelCount(size / (dMax * 3), false)
                } else {
                    // A month with fewer than 12 points, or exactly 30, asks for one label per
                    // point.
                    xAxis.setLabelCount(size, false)
                }
            }
        }

        // Maps an x value, which is a list index, to its date string, reformatted from
        // year-month-day to month-day, e.g. 2-digit month and day joined by a dash.
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return when {
                    grow != null -> {
                        // Values outside the list, such as those the axis produces past either
                        // end, get an empty label.
                        if (readDates.isNotEmpty() && value < readDates.size && value >= 0) {
                            val date = readDates[value.toInt()]

                            var date2: Date? = null
                            try {
                                // A new parser is built for each label call, so no formatter state
                                // is shared between calls.
                                date2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)

                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            val sdf = SimpleDateFormat("MM", Locale.getDefault())
                            val sdf1 = SimpleDateFormat("dd", Locale.getDefault())

                            val format = if (date2 == null) null else sdf.format(date2)
                            val format1 = if (date2 == null) null else sdf1.format(date2)
                            "$format-$format1"
                        } else {
                            ""
                        }
                    }
                    else -> super.getAxisLabel(value, axis)
                }
            }
        })

//        ************************右边Y轴****************************
        val rightAxis = binding.chart.axisRight
        rightAxis.textColor = orange
        rightAxis.setTextSize(if (isPad(mActivity)) 12f else 9f)//字体大小
        rightAxis.setDrawAxisLine(false)//不绘制轴线

        // The right range is built from readTimes converted to minutes and is set only when grow
        // is present.
        if (grow != null) {
            var maxR = 0
            var minR = 0
            if (rightData.isNotEmpty()) {
                // The minimum starts at the first value rather than 0, so a list with no zeros can
                // have a non-zero floor. The maximum starts at 0, so it never goes below 0.
                minR = getMinute(rightData[0])
                for (i in rightData) {
                    val minute = getMinute(i)
                    if (minute > maxR) {
                        maxR = minute
                    }

                    // A zero is kept as the minimum like any other value.
                    if (minute < minR) {
                        minR = minute
                    }
                }
            }

            // The maximum rounds up and the minimum rounds down to multiples of 5, e.g. minutes
            // from 3 to 17 give a range from 0 to 20.
            if (maxR % 5 != 0) {
                val i = maxR / 5 + 1
                maxR = i * 5
            }
            if (minR % 5 != 0) {
                val i = minR / 5
                minR = i * 5
            }

            // With d as a third of the range, the floor drops to 0 when the range is wide compared
            // with the top. For 0 to 20, d is 6 and 20 − 30 < 0, so the floor is 0. For 40 to 50,
            // d is 3 and 50 − 15 ≥ 0, so the floor stays at 40.
            val d = (maxR - minR) / 3

            if (maxR - d * 5 < 0) {
                rightAxis.axisMinimum = 0F    //设置最小值
                rightAxis.setStartAtZero(true)
            } else {
                rightAxis.axisMinimum = minR.toFloat()    //设置最小值
            }

            // An empty list or all-zero minutes would leave a zero-height range, so the axis is
            // widened to 0–5.
            if (maxR == 0) {
                //说明全是0,将坐标轴显示一个
                rightAxis.axisMinimum = 0F    //设置最小值
                rightAxis.setStartAtZero(true)
                maxR = 5
            }
            rightAxis.axisMaximum = maxR.toFloat()//设置最大值

        }
        // Whole-minute steps with up to six labels that need not be evenly spread.
        rightAxis.granularityEnabled = true
        rightAxis.granularity = 1f
        rightAxis.setLabelCount(6, false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.setDrawGridLines(true)
//        ************************左边Y轴****************************
        val leftAxis = binding.chart.axisLeft
        leftAxis.textColor = blue
        leftAxis.setTextSize(if (isPad(mActivity)) 12f else 9f)//字体大小
        leftAxis.setDrawAxisLine(false)//不绘制轴线
        // The left axis uses raw word counts with the same rounding, floor and all-zero rules as
        // the right axis, but it runs even when grow is null.
        var maxL = 0
        var minL = 0
        if (leftData.isNotEmpty()) {
            minL = leftData[0]
            for (i in leftData) {
                val valueL = i
                if (valueL > maxL) {
                    maxL = valueL
                }

                // Same zero handling as the right axis: a zero is kept as the minimum.
                if (valueL < minL) {
                    minL = valueL
                }
            }
        }

        if (maxL % 5 != 0) {
            val i = maxL / 5 + 1
            maxL = i * 5
        }
        if (minL % 5 != 0) {
            val i = minL / 5
            minL = i * 5
        }
        val d = (maxL - minL) / 3
        if (maxL - d * 5 < 0) {
            leftAxis.axisMinimum = 0F    //设置最小值
            leftAxis.setStartAtZero(true)
        } else {
            leftAxis.axisMinimum = minL.toFloat()    //设置最小值
        }
        if (maxL == 0) {
            //说明全是0,将坐标轴显示一个
            leftAxis.axisMinimum = 0F    //设置最小值
            leftAxis.setStartAtZero(true)
            maxL = 5
        }
        leftAxis.axisMaximum = maxL.toFloat()//设置最大值

        // Passing true forces exactly six evenly spaced labels between the computed minimum and
        // maximum.
        leftAxis.setLabelCount(6, true)
        leftAxis.setDrawGridLines(true)//绘制格网线
        leftAxis.setDrawZeroLine(false)//不绘制0线
        leftAxis.enableGridDashedLine(10f, 10f, 0f)//虚线
        leftAxis.setGranularityEnabled(false)

        // Entries are added only after both axis ranges are set, so the fixed minimum and maximum
        // apply to the new data.
        setData(leftData, rightData)
        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = LineChartMarkView(mActivity, xAxis.valueFormatter, readDates)
        // set the marker to the chart
        mv.setChartView(binding.chart)
        binding.chart.marker = mv
    }

    /**
     * Each point's x is its index in the list. Right values are converted from seconds to minutes
     * with getMinute, so they match the right-axis range.
     */
    private fun setData(leftData: List<Int>, rightData: List<Int>) {
        val leftVisitorNumber = leftData.size
        val rightVisitorsNumber = rightData.size

        val valuesLeft = ArrayList<Entry>()

        if (leftData.isNotEmpty()) {
            for (i in 0 until leftVisitorNumber) {
                valuesLeft.add(Entry(i.toFloat(), leftData[i].toFloat()))
            }
        }

        val valuesRight = ArrayList<Entry>()
        if (rightData.isNotEmpty()) {
            for (i in 0 until rightVisitorsNumber) {
                valuesRight.add(Entry(i.toFloat(), getMinute(rightData[i]).toFloat()))
            }
        }

        // When the chart still holds data sets, only their values are replaced: index 0 for words,
        // and index 1 for minutes when readTimes is non-empty. The chart is then told to
        // recompute.
        if (binding.chart.data != null && binding.chart.data.dataSetCount > 0) {
            // 映射到第一个折线
            val set1 = binding.chart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = valuesLeft

            // 映射到第二个折线
            if (rightData.isNotEmpty()) {
                val set2 = binding.chart.data.getDataSetByIndex(1) as LineDataSet
                set2.values = valuesRight
            }

            // 通知数据已改变
            binding.chart.data.notifyDataChanged()
            //更新数据
            binding.chart.notifyDataSetChanged()
        } else {
            //left
            val set1 = LineDataSet(valuesLeft, "阅读量(字数)")
            // The word-count set is plotted against the left axis, with value text turned off.
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.isDrawValuesEnabled
            set1.setDrawValues(false)

            set1.color = blue
            set1.setCircleColor(blue)
            set1.lineWidth = 1f // 线宽
            set1.setDrawCircleHole(true)//空心圆点

            //right
            val dataSets = ArrayList<ILineDataSet>()
            // The minutes set is created only when readTimes has entries, so the data holds either
            // one set or two.
            if (rightData.isNotEmpty()) {
                // set2
                val set2 = LineDataSet(valuesRight, "阅读时长(分钟)")
                set2.isDrawValuesEnabled
                set2.setDrawValues(false)
                set2.axisDependency = YAxis.AxisDependency.RIGHT
                set2.valueTextSize = if (isPad(mActivity)) 12f else 9f
                set2.color = orange
                set2.setCircleColor(orange)
                set2.enableDashedLine(0f, 0f, 0f)
                set2.lineWidth = 1f // 线宽
                set2.setDrawCircleHole(true)//空心圆点

                dataSets.add(set2)
            }

            // create a data object with the data sets
            val data = if (rightData.isNotEmpty()) {
                LineData(set1, dataSets[0])
            } else {
                LineData(set1)
            }
            data.setValueTextSize(if (!isPad(mActivity)) 9f else 12f)
            // Cuts the value text at its first dot to drop the decimals, e.g. 12.0 becomes "12".
            data.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(v: Float): String {
                    var str = v.toString() + ""
                    if (str.isNotEmpty()) {
                        str = str.substring(0, str.indexOf("."))
                    }
                    return str
                }
            })

            // set data
            binding.chart.setData(data)
        }
    }

    /**
     * 确定每个X轴上显示的条数，将总条数分为n份
     */
    private fun divideNum(size: Int): Int {
        // Rounds size divided by 30 up for sizes of 30 or more, e.g. 30 gives 1, 31 gives 2 and 61
        // gives 3. Anything under 30, including 0, gives 1.
        var dMax = size / 30 + 1
        if (size >= 30 && size % 30 == 0) {
            dMax -= 1
        }
        if (size < 30) {
            dMax = 1
        }
        return dMax
    }

    /**
     * Converts seconds to whole minutes, rounding any remainder up: 60 gives 1, 61 gives 2 and 0
     * gives 0.
     */
    fun getMinute(second: Int): Int {
        var minute = 0
        val mod = second % 60
        minute = second / 60
        if (mod != 0) {
            minute += 1
        }
        return minute
    }

    /**
     * Every resume after the first resets the view to the month range and requests fresh data
     * behind a loading dialog.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        if (!isFirstTimeVisible) {
            showDialog()
            // check fires the tab listener only if the checked button changes. The switchTab and
            // getResult calls below also cover the case where month was already selected.
            binding.typeRg.check(R.id.month_rbn)
            switchTab()
            getResult()
        } else {
            isFirstTimeVisible = false
        }
    }
}
