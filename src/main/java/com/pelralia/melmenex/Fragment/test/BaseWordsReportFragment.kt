/*
 * Provides the shared base for report screens that chart a reading forecast. onViewCreated calls
 * the subclass hooks initViews, initObservers and loadData in that order. The fields
 * predictionRecord, currentReadTimeType and forecastType hold the shared state. The tab selector
 * and zoom buttons change the last two and then request a new forecast from the activity-scoped
 * GrowRecordViewModel. The prediction observer stores each record, configures the chart, fills it
 * with data and closes the loading dialog, which is created lazily and released in onDestroyView.
 */
package com.pelralia.melmenex.Fragment.test

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.pelralia.melmenex.bean.PredictionRecord
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.createLineDataSet
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.LineChartMarkView
import com.pelralia.melmenex.viewmodel.GrowRecordViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 报告页面基类，抽取通用的视图初始化、图表配置和数据处理逻辑
 */
abstract class BaseWordsReportFragment : Fragment() {

    // ==================== 通用属性 ====================
    protected val mViewModel: GrowRecordViewModel by activityViewModels()
    /**
     * Set only by the observer in initPredictionObserver and null until the first emission. The
     * axis formatter, the label count and the marker all read it.
     */
    protected var predictionRecord: PredictionRecord? = null
    /**
     * Created on the first forecast request and reused afterwards. Both the request callback and
     * the observer dismiss it, and onDestroyView drops it.
     */
    protected var predictionLoadingDialog: LoadingAlertDialog? = null

    // 预测时间相关常量
    protected val READ_TIME_TYPE_10 = "15-20"
    /**
     * The values are passed as-is to the view model and put into the prediction text. Tab index 0
     * maps to READ_TIME_TYPE_10, 1 to READ_TIME_TYPE_20 and 2 to READ_TIME_TYPE_30.
     */
    protected val READ_TIME_TYPE_20 = "20-30"
    protected val READ_TIME_TYPE_30 = "30-40"
    /**
     * Matches the default tab index 1 of initPredictionPickerTabLayout's defaultTab parameter.
     */
    protected var currentReadTimeType = READ_TIME_TYPE_20
    /**
     * Starts at 3, the state in which the minus button is disabled. changeShowType sets 2 when
     * enlarging and 3 otherwise, and the value is sent with every forecast request.
     */
    protected var forecastType = 3

    // 颜色常量
    protected val colorBlack = Color.parseColor("#999999")
    /**
     * Orange marks the read-count series and the right axis.
     */
    protected val colorOrange = Color.parseColor("#FAC9A0")
    /**
     * Blue marks the know-count series and the left axis.
     */
    protected val colorBlue = Color.parseColor("#9BCDFC")

    // ==================== 抽象方法（子类必须实现） ====================
    
    /**
     * 初始化视图
     */
    abstract fun initViews()

    /**
     * 初始化LiveData观察者
     */
    abstract fun initObservers()

    /**
     * 加载数据
     */
    abstract fun loadData()

    /**
     * 获取内容布局
     */
    abstract fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    // ==================== 生命周期方法 ====================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes entirely from the subclass, so the view must be non-null for
        // onViewCreated and the chart setup to run.
        return getContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: views must exist before observers bind to them, since
        // initPredictionObserver needs a chart. Observers are also in place before loadData starts
        // producing results.
        initViews()
        initObservers()
        loadData()
    }

    // ==================== 通用方法 ====================

    /**
     * 关闭所在的Activity
     */
    open fun goBack(goRead: Boolean) {
        // goRead is ignored here, and only subclass overrides can act on it.
        activity?.finish()
    }

    /**
     * 初始化预测时间Tab选择器
     */
    protected fun initPredictionTabLayout(tabLayout: SegmentTabLayout, defaultTab: Int = 1) {
        // The titles line up with indexes 0 to 2 of both when mappings below.
        val titles = arrayOf("15-20分钟/天", "20-30分钟/天", "30-40分钟/天")
        tabLayout.setTabData(titles)
        tabLayout.currentTab = defaultTab
        
        // Any defaultTab outside 0..2 falls back to READ_TIME_TYPE_20 for the request state.
        currentReadTimeType = when (defaultTab) {
            0 -> READ_TIME_TYPE_10
            1 -> READ_TIME_TYPE_20
            2 -> READ_TIME_TYPE_30
            else -> READ_TIME_TYPE_20
        }
        
        // Registering the listener sends no request; only later selections call
        // getGrowRecordForecastData. Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                currentReadTimeType = when (position) {
                    0 -> READ_TIME_TYPE_10
                    1 -> READ_TIME_TYPE_20
                    2 -> READ_TIME_TYPE_30
                    else -> READ_TIME_TYPE_20
                }
                getGrowRecordForecastData()
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * 设置缩放按钮
     */
    protected fun setupZoomButtons(ivMinus: View, ivAdd: View) {
        // Minus starts disabled because forecastType starts at 3, so only the add button is usable
        // at first.
        ivMinus.isEnabled = false
        ivMinus.setOnClickListener { changeShowType(false, ivMinus, ivAdd) }
        ivAdd.setOnClickListener { changeShowType(true, ivMinus, ivAdd) }
    }

    /**
     * 切换显示类型
     */
    protected fun changeShowType(isBig: Boolean, ivMinus: View, ivAdd: View) {
        // Each click leaves exactly one button enabled. For example, add gives isBig true, so
        // forecastType becomes 2, add is disabled and minus is enabled.
        ivAdd.isEnabled = !isBig
        ivMinus.isEnabled = isBig
        forecastType = if (isBig) 2 else 3
        getGrowRecordForecastData()
    }

    /**
     * 获取预测数据（子类可重写）
     */
    protected open fun getGrowRecordForecastData() {
        if (predictionLoadingDialog == null) {
            // requireContext throws if the fragment is not attached.
            predictionLoadingDialog = LoadingAlertDialog(requireContext())
        }
        predictionLoadingDialog?.show()
        
        // The completion callback closes the dialog. The observer also closes it, so whichever
        // runs first hides it.
        mViewModel.getGrowRecordInfoByTagAfterTest(forecastType, currentReadTimeType) {
            predictionLoadingDialog?.dismiss()
        }
    }

    /**
     * 初始化预测数据观察者（通用处理，子类可在onDataReceived回调中添加额外逻辑）
     */
    protected fun initPredictionObserver(chart: LineChart, onDataReceived: ((PredictionRecord) -> Unit)? = null) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and each new
        // view registers again.
        mViewModel.predictionRecordLiveData.observe(viewLifecycleOwner) {
            // Empty lists only trigger a tip. The record is still stored and charted.
            if (it.predictKnowCountList.isEmpty() || it.predictReadCountList.isEmpty()) {
                tips("当前处于预测高峰期，请稍后使用～")
            }
            predictionRecord = it
            // The chart is reconfigured on every emission because the label count and the marker
            // are applied only once a record exists.
            initPredictionChart(chart)
            setPredictionChartData(chart)
            onDataReceived?.invoke(it)
            predictionLoadingDialog?.dismiss()
        }
    }

    // ==================== 图表相关方法 ====================

    /**
     * 初始化预测图表
     */
    protected fun initPredictionChart(chart: LineChart) {
        chart.legend.textColor = colorBlack
        chart.legend.setForm(Legend.LegendForm.LINE)
        chart.legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        chart.legend.orientation = Legend.LegendOrientation.HORIZONTAL
        chart.legend.setCustom(getCustomLegendEntries())
        chart.setNoDataText("AI正在计算中")
        chart.setDrawBorders(false)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.dragDecelerationFrictionCoef = 0.9f
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setDrawGridBackground(false)
        chart.isHighlightPerDragEnabled = true
        chart.setPinchZoom(true)
        chart.animateX(500)
        chart.setExtraLeftOffset(15f)
        chart.setExtraRightOffset(15f)
        chart.legend.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf")

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf")
        xAxis.textSize = if (SQDeviceInfoUtil.is1500pxPad(requireContext())) 16f else 9f
        xAxis.textColor = colorBlack
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.labelRotationAngle = -45f
        // Asks for about 8 labels without forcing that exact count.
        if (predictionRecord != null) {
            xAxis.setLabelCount(8, false)
        }

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                // The value is used as a list index after a bounds check. With 10 dates, 9.5
                // passes and truncates to index 9, while 10 gives an empty label. With no record
                // the default formatter is used.
                return predictionRecord?.let {
                    if (!it.dateList.isNullOrEmpty() && value < it.dateList!!.size && value >= 0)
                        it.dateList!![value.toInt()]
                    else
                        ""
                } ?: super.getAxisLabel(value, axis)
            }
        }

        val leftAxis = chart.axisLeft
        leftAxis.textColor = colorBlue
        leftAxis.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf")
        leftAxis.setDrawAxisLine(false)
        leftAxis.axisMinimum = 0f
        leftAxis.setStartAtZero(true)
        leftAxis.setDrawZeroLine(true)
        leftAxis.setDrawGridLines(true)
        // Dash length and gap are both 20 on 1500px pads and 10 otherwise, with phase 0.
        leftAxis.enableGridDashedLine(if (SQDeviceInfoUtil.is1500pxPad(requireContext())) 20f else 10f, if (SQDeviceInfoUtil.is1500pxPad(requireContext())) 20f else 10f, 0f)
        leftAxis.isGranularityEnabled = true

        // Scales the read-count series, which setPredictionChartData assigns to the RIGHT axis.
        val rightAxis = chart.axisRight
        rightAxis.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf")
        rightAxis.textColor = colorOrange
        rightAxis.setDrawAxisLine(false)
        rightAxis.axisMinimum = 0f
        rightAxis.setStartAtZero(true)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawZeroLine(true)
        rightAxis.isGranularityEnabled = true

        predictionRecord?.let {
            // Gets the same formatter and date list, so the highlighted point can show its date. A
            // new marker is built on each call.
            val marker = LineChartMarkView(requireContext(), chart.xAxis.valueFormatter, it.dateList)
            marker.chartView = chart
            chart.marker = marker
        }
    }

    /**
     * 设置预测图表数据
     */
    protected fun setPredictionChartData(chart: LineChart) {
        // The body is posted to the main thread and runs after the current observer callback. The
        // scope is the fragment's lifecycle, not the view's.
        lifecycleScope.launch(Dispatchers.Main) {
            predictionRecord?.let {
                // x is the list index, the same value the axis formatter uses to look up dateList.
                val d1: List<Entry> = it.predictKnowCountList.mapIndexed { index, float -> Entry(index.toFloat(), float.toFloat()) }
                val d2: List<Entry> = it.predictReadCountList.mapIndexed { index, float -> Entry(index.toFloat(), float.toFloat()) }

                // Once data exists, both series are updated in place at indexes 0 and 1, matching
                // the order built in the else branch. Both notify calls are needed so the data and
                // the chart recompute their ranges.
                if (chart.data != null && chart.data.dataSetCount > 0) {
                    val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
                    val set2 = chart.data.getDataSetByIndex(1) as LineDataSet
                    set1.values = d1
                    set2.values = d2
                    chart.data.notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    val set1 = createLineDataSet(requireContext(), d1, "预测识字量", colorBlue, true)
                    val set2 = createLineDataSet(requireContext(), d2, "预测阅读量", colorOrange, true)
                    // Read counts use the right axis, so the two series don't share one scale.
                    set2.axisDependency = YAxis.AxisDependency.RIGHT
                    val dataSets: ArrayList<ILineDataSet> = arrayListOf(set1, set2)
                    val data = LineData(dataSets)
                    data.setValueTypeface(Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf"))
                    data.setValueTextSize(if (SQDeviceInfoUtil.is1500pxPad(requireContext())) 16f else 9f)
                    chart.data = data
                }
                // Re-applies the x-axis settings from initPredictionChart after the data is set.
                val xAxis = chart.xAxis
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.textSize = if (SQDeviceInfoUtil.is1500pxPad(requireContext())) 16f else 9f
                xAxis.textColor = colorBlack
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                xAxis.labelRotationAngle = -45f
            }
        }
    }

    /**
     * 获取自定义图例条目
     */
    protected fun getCustomLegendEntries(): ArrayList<LegendEntry> {
        val entries = ArrayList<LegendEntry>()
        // Both entries use a dashed 5/5 line. NaN form size and line width let the legend's own
        // defaults apply, and this custom list replaces the entries derived from the data sets.
        entries.add(LegendEntry("预测识字量", Legend.LegendForm.LINE, Float.NaN, Float.NaN, DashPathEffect(floatArrayOf(5f, 5f), 0f), colorBlue))
        entries.add(LegendEntry("预测阅读量", Legend.LegendForm.LINE, Float.NaN, Float.NaN, DashPathEffect(floatArrayOf(5f, 5f), 0f), colorOrange))
        return entries
    }

    /**
     * 获取AI预测文本描述（子类可重写）
     */
    protected open fun getPredictionText(nickName: String): String {
        // Embeds the range selected at the time of the call, for example 20-30 with the default
        // tab.
        return "AI预测：${nickName}小朋友每天使用适趣AI中文阅读${currentReadTimeType}分钟，累计阅读字数和识字量的曲线走势如下："
    }

    override fun onDestroyView() {
        // Dismissed and cleared before super, so no dialog outlives the view. The next request
        // creates a new one.
        predictionLoadingDialog?.dismiss()
        predictionLoadingDialog = null
        super.onDestroyView()
    }
}
