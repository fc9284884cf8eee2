/*
 * A fragment that charts a child's actual and predicted word and reading counts and lists other
 * users' records under the chart. A segmented tab picks a daily reading-time range, and the minus
 * and plus buttons set forecastType to 1 or 2. Each choice asks the activity-scoped
 * GrowRecordViewModel for a record. The two LiveData observers in initData store what arrives in
 * predictionRecord and then call initChart and setChartData in that order, because the axis
 * formatter, label counts and marker all read predictionRecord. tabSelectEnable and
 * requestedReadTimeType keep tab requests one at a time and send the latest tab once the pending
 * request ends.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.bean.OtherUser
import com.pelralia.melmenex.bean.PredictionRecord
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.createLineDataSet
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.LineChartForecastView
import com.pelralia.melmenex.viewmodel.GrowRecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * initView wires the widgets and makes the first tagged request. initData registers the observers
 * and starts the untagged full load, whose result fills the text, the user list and the chart.
 */
class GrowForecastFragment : SQLazyFragment() {

    @BindView(R.id.tab_layout)
    lateinit var commonTabLayout: SegmentTabLayout

    @BindView(R.id.chart)
    lateinit var chart: LineChart

    @BindView(R.id.rvStars)
    lateinit var rvStars: RecyclerView

    @BindView(R.id.ivMinus)
    lateinit var ivMinus: ImageView

    @BindView(R.id.ivAdd)
    lateinit var ivAdd: ImageView

    @BindView(R.id.tv_record_content)
    lateinit var tvRecordContent: TextView

    @BindView(R.id.tv_forecast_content)
    lateinit var tvForecastContent: TextView

    /**
     * Scoped to the hosting activity, so this view model and its LiveData are shared with anything
     * else in that activity that asks for GrowRecordViewModel.
     */
    private val mViewModel by activityViewModels<GrowRecordViewModel>()

    /**
     * Stays null until the first LiveData delivery. While it is null, initChart leaves out the
     * label count and the marker, and setChartData draws nothing.
     */
    private var predictionRecord: PredictionRecord? = null
    private val black = Color.parseColor("#999999")

    private val new_orange = Color.parseColor("#FAC9A0")
    private val new_blue = Color.parseColor("#9BCDFC")

    /**
     * Fixed at 1, so in initChart and setChartData only the branches for neither 0 nor 2 run.
     * Labels are rotated -45 degrees and the label count takes the final else path.
     */
    private val type = 1

    /**
     * These strings are sent as the tag to getGrowRecordInfoByTag and also appear in the tab
     * titles with a minutes-per-day suffix.
     */
    private val READ_TIME_TYPE_10 = "15-20"
    private val READ_TIME_TYPE_20 = "20-30"
    private val READ_TIME_TYPE_30 = "30-40"

    // 当前阅读类型
    private var currentReadTimeType: String = READ_TIME_TYPE_10

    // 当前预测类型
    private var forecastType: Int = 2
    /**
     * False while a request started by requestReadTimeType is pending. It is set true again by
     * that request's callback or by a predictionRecordLiveData delivery.
     */
    var tabSelectEnable = true

    /**
     * Holds how many 30-date groups the date list spans. setChartData divides by it to thin out
     * the x-axis labels, and devideNum never returns less than 1.
     */
    private var devide = -1

    override fun initView() {
        initChart()
        // Tab positions 0, 1 and 2 follow this array order, and the listener below maps them back
        // to the same constants.
        commonTabLayout.setTabData(
            arrayOf(
                "${READ_TIME_TYPE_10}分钟/天",
                "${READ_TIME_TYPE_20}分钟/天",
                "${READ_TIME_TYPE_30}分钟/天"
            )
        )
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Any position outside 0..2 falls back to the first range rather than keeping the
                // previous one.
                when (position) {
                    0 -> currentReadTimeType = READ_TIME_TYPE_10
                    1 -> currentReadTimeType = READ_TIME_TYPE_20
                    2 -> currentReadTimeType = READ_TIME_TYPE_30
                    else -> currentReadTimeType = READ_TIME_TYPE_10
                }
                if (tabSelectEnable) {
                    // Only one request per tab change may be in flight. The flag clears when this
                    // callback runs or when predictionRecordLiveData delivers. A tab picked while
                    // it is false still updates currentReadTimeType, and that tab is requested
                    // once the pending request ends.
                    requestReadTimeType()
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // The list shows OtherUser models in item_grow_stars_layout. Its content comes only from
        // setOtherUser, which runs when growRecordLiveData delivers.
        rvStars.linear().setup {
            addType<OtherUser>(R.layout.item_grow_stars_layout)
            onBind {
                val position = modelPosition
                // Rows alternate colors. Positions 1, 3 and 5 get a cream row with a white button,
                // and positions 0, 2 and 4 get a white row with a peach button, so the button
                // always contrasts with its row.
                val isOddPosition = position % 2 != 0 // 奇数位置为true，偶数位置为false

                // The cast requires the item view's background to be a QMUIRoundButtonDrawable.
                // Any other background type throws ClassCastException during binding.
                val drawable1 =
                    findView<QMUIRoundLinearLayout>(R.id.itemView).background as QMUIRoundButtonDrawable
                drawable1.setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            if (isOddPosition)
                                "#FEFBF4"
                            else
                                "#ffffff"
                        )
                    )
                )

                val drawable =
                    findView<QMUIRoundButton>(R.id.btnDetail).background as QMUIRoundButtonDrawable
                drawable.setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            if (isOddPosition)
                                "#ffffff"
                            else
                                "#FFF3EA"
                        )
                    )
                )
            }

            // Opens OldUserActivity for the tapped user. The user's id goes under the "recordId"
            // key, and showUserInfo and hideButton are both set to true.
            onClick(R.id.btnDetail) {
                val otherUser = getModel<OtherUser>()
                val intent = Intent(requireContext(), OldUserActivity::class.java)
                intent.putExtra("recordId", otherUser.userId)
                intent.putExtra("showUserInfo", true)
                intent.putExtra("hideButton", true)
                startActivity(intent)
            }
        }

        ivMinus.singleClick {
            changeShowType(false)
        }

        ivAdd.singleClick {
            changeShowType(true)
        }
        // The initial call sets forecastType to 2, disables ivAdd and enables ivMinus. It then
        // requests the first tab's range (15-20) without going through tabSelectEnable or
        // requestedReadTimeType.
        changeShowType(true)
    }

    override fun initData() {
        // The observer is bound to the fragment's own lifecycle. It refreshes the HTML texts, the
        // user list and the chart from one full record.
        mViewModel.growRecordLiveData.observe(this@GrowForecastFragment) {

            setReadingText(it.readDescription, it.readingSuggestions)
            setOtherUser(it.otherUsers)
            // The tip only informs the user. The record is still stored and drawn, so the
            // predicted lines may simply be empty.
            if (it.predictionRecord.predictKnowCountList.isEmpty() || it.predictionRecord.predictReadCountList.isEmpty()) {
                tips("当前处于预测高峰期，请稍后使用～")
            }
            predictionRecord = it.predictionRecord
            // initChart has to come first. It rebuilds the legend, axes, formatter and marker from
            // the new predictionRecord, and setChartData then fills or replaces the four data
            // sets.
            initChart()
            setChartData()
        }
        // Delivers a prediction record on its own, as returned by the tagged requests. It redraws
        // the chart without touching the texts or the user list.
        mViewModel.predictionRecordLiveData.observe(this@GrowForecastFragment) {
            if (it.predictKnowCountList.isEmpty() || it.predictReadCountList.isEmpty()) {
                tips("当前处于预测高峰期，请稍后使用～")
            }
            predictionRecord = it
            initChart()
            setChartData()
            tabSelectEnable = true
            // If the user changed tabs while the last request was pending, the newest tab is
            // requested now. Tabs picked in between are skipped.
            if (requestedReadTimeType != currentReadTimeType) {
                requestReadTimeType()
            }
        }
        // This first load is untagged. Its result reaches growRecordLiveData, while the tagged
        // requests from changeShowType and the tabs feed predictionRecordLiveData.
        mViewModel.getGrowRecordInfo()
    }

    /**
     * The tab whose record was requested last. A tab picked while that request was pending is
     * requested when it ends.
     */
    private var requestedReadTimeType: String = READ_TIME_TYPE_10

    /**
     * Sets requestedReadTimeType before the call so the callback can compare it with the tab that
     * is current when the request ends. Example: a request for 15-20 is pending and the user taps
     * 20-30 and then 30-40. When it ends, 15-20 differs from 30-40, so exactly one more request
     * goes out, for 30-40.
     */
    private fun requestReadTimeType() {
        requestedReadTimeType = currentReadTimeType
        mViewModel.getGrowRecordInfoByTag(forecastType, requestedReadTimeType) {
            tabSelectEnable = true
            if (requestedReadTimeType != currentReadTimeType) {
                requestReadTimeType()
            }
        }
        tabSelectEnable = false
    }

    /**
     * 改变显示的类型
     */
    private fun changeShowType(isBig: Boolean) {
        // Each button works once until the other one is pressed. isBig true means forecastType 2
        // with only minus enabled, and false means forecastType 1 with only add enabled.
        ivAdd.isEnabled = !isBig
        ivMinus.isEnabled = isBig
        forecastType = if (isBig) 2 else 1
        // This request ignores tabSelectEnable and leaves requestedReadTimeType unchanged, so it
        // can overlap a pending tab request.
        mViewModel.getGrowRecordInfoByTag(forecastType, currentReadTimeType)
    }

    private fun setReadingText(readDescription: String, readingSuggestions: String) {
        // Both strings are parsed as HTML, so markup inside them renders as styled text instead of
        // showing as raw tags.
        tvRecordContent.text = Html.fromHtml(readDescription)
        tvForecastContent.text = Html.fromHtml(readingSuggestions)
    }

    private fun setOtherUser(data: List<OtherUser>) {
        // setModels replaces the whole list with the new one and does not append to it.
        rvStars.bindingAdapter.setModels(data)
    }

    /**
     * Runs at initView with predictionRecord still null and again on every delivery. Settings that
     * depend on the record are reapplied each time, and the font asset is loaded afresh for the
     * legend and for each axis.
     */
    private fun initChart() {
        chart.legend.textColor = black
        chart.legend.form = Legend.LegendForm.LINE
        chart.legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        chart.legend.orientation = Legend.LegendOrientation.HORIZONTAL
        // A custom legend shows four fixed entries no matter how many data sets exist. That is why
        // it can be set before any data is attached.
        chart.legend.setCustom(getCustomLegendEntries())

        chart.setNoDataText("没有数据")
        chart.setDrawBorders(false)
        chart.description.isEnabled = false

        chart.isTouchEnabled = true
        chart.dragDecelerationFrictionCoef = 0.9f
        chart.isDragEnabled = true
        chart.isScaleEnabled = true
        chart.setDrawGridBackground(false)
        chart.isHighlightPerDragEnabled = true
        chart.setPinchZoom(true)
        chart.setBackgroundColor(Color.WHITE)
        // This runs on every call, so each new record replays the 500 ms horizontal animation.
        chart.animateX(500)
        chart.extraLeftOffset = 15f
        chart.extraRightOffset = 15f
        chart.legend.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf")

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf")
        // Large 1500px pads get 16f labels and all other devices get 9f. The same test sizes the
        // grid dashes and the value text.
        xAxis.textSize = if (SQDeviceInfoUtil.is1500pxPad(requireContext())) 16f else 9f
        xAxis.textColor = black;
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        if (type == 0) {
            xAxis.labelRotationAngle = 0f
        } else {
            xAxis.labelRotationAngle = -45f
        }


        // With type 1, the label count is forced to exactly dateList.size. setChartData later
        // replaces it with an unforced count worked out from devide. MPAndroidChart clamps label
        // counts to the range 2..25.
        predictionRecord?.let {
            if (type == 2) {
                if (it.dateList.size > 1) {
                    xAxis.setLabelCount(it.dateList.size, false)
                } else {
                    xAxis.setLabelCount(2, false)
                }
            } else {
                xAxis.setLabelCount(it.dateList.size, true)
            }
        }
        // Every data set uses its list index as x, so an x value maps straight to a date. Example:
        // with 10 dates, 3.0 or 3.7 gives dateList[3], while 10.0 or -1 gives an empty label. With
        // no record, the default formatting is used.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                return predictionRecord?.dateList?.let {
                    return if (it != null && it.size > 0 && value < it.size && value >= 0) {
                        it[value.toInt()]
                    } else ""
                } ?: super.getAxisLabel(value, axis)
            }
        }

        val left = chart.axisLeft
        left.textColor = new_blue
        left.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf")
        left.setDrawAxisLine(false)
        var arg = 0
        predictionRecord?.let {
            it.predictKnowCountList?.let {
                for (count in it) {
                    val i = count.toInt()
                    if (i > arg) {
                        arg = i
                    }
                }
            }
        }

        // Both axes start at zero, so counts are never drawn against a negative baseline.
        left.axisMinimum = 0f
        left.setStartAtZero(true)
        left.setDrawZeroLine(true)
        left.setDrawGridLines(true)
        // Gives the dash length and gap of the left axis grid lines (20 on large pads, 10
        // elsewhere) with phase 0. The right axis draws no grid.
        left.enableGridDashedLine(
            if (SQDeviceInfoUtil.is1500pxPad(requireContext())) 20f else 10f,
            if (SQDeviceInfoUtil.is1500pxPad(requireContext())) 20f else 10f,
            0f
        )
        // Granularity keeps the axis from labelling steps smaller than its granularity, so whole
        // counts do not repeat as fractional labels.
        left.isGranularityEnabled = true

        val right = chart.axisRight
        right.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/AlibabaPuHuiTiRegular.ttf")
        right.textColor = new_orange
        right.setDrawAxisLine(false)
        arg = 0

        predictionRecord?.let {
            for (count in it.predictReadCountList) {
                val i = count.toInt()
                if (i > arg) {
                    arg = i
                }
            }
        }

        right.axisMinimum = 0f
        right.setStartAtZero(true)
        right.setDrawGridLines(false)
        right.setDrawZeroLine(true)
        right.isGranularityEnabled = true

        // A new marker is made on every call with the same formatter and dates, so the highlight
        // popup names the date for the touched x index.
        predictionRecord?.let {
            val mv = LineChartForecastView(
                requireContext(),
                xAxis.valueFormatter,
                it.dateList
            )
            mv.setChartView(chart)
            chart.marker = mv
        }
    }

    /**
     * NaN form size and line width make each entry use the legend's default sizes. The 5-on/5-off
     * dash marks the two predicted series, and the colors match the data sets built in
     * setChartData.
     */
    private fun getCustomLegendEntries(): ArrayList<LegendEntry> {
        val l1 = LegendEntry(
            "识字量",
            Legend.LegendForm.LINE,
            Float.NaN,
            Float.NaN,
            null,
            new_blue
        )

        val l2 = LegendEntry(
            "阅读量",
            Legend.LegendForm.LINE,
            Float.NaN,
            Float.NaN,
            null,
            new_orange
        )

        val l3 = LegendEntry(
            "预测识字量",
            Legend.LegendForm.LINE,
            Float.NaN,
            Float.NaN,
            DashPathEffect(floatArrayOf(5f, 5f), 0f),
            new_blue
        )

        val l4 = LegendEntry(
            "预测阅读量",
            Legend.LegendForm.LINE,
            Float.NaN,
            Float.NaN,
            DashPathEffect(floatArrayOf(5f, 5f), 0f),
            new_orange
        )
        return ArrayList(listOf(l1, l2, l3, l4))
    }

    /**
     * Runs on the main dispatcher inside lifecycleScope. It returns without drawing if the
     * fragment no longer has a context, because both the data sets and the typeface need one.
     */
    private fun setChartData() {
        lifecycleScope.launch(Dispatchers.Main) {

            if (predictionRecord != null) {
                val context = context
                if (context == null) {
                    return@launch
                }
                // The actual lists may be null and then become empty series. The predicted lists
                // are mapped directly, and every series uses index as x so points line up with
                // dateList.
                val realValuesWord: List<Entry> =
                    predictionRecord!!.actualKnowCountList?.mapIndexed { index, it ->
                        Entry(
                            index.toFloat(),
                            it.toFloat()
                        )
                    } ?: emptyList()
                val realValuesRead: List<Entry> =
                    predictionRecord!!.actualReadCountList?.mapIndexed { index, it ->
                        Entry(
                            index.toFloat(),
                            it.toFloat()
                        )
                    } ?: emptyList()
                val predictValuesWord =
                    predictionRecord!!.predictKnowCountList.mapIndexed { index, it ->
                        Entry(
                            index.toFloat(),
                            it.toFloat()
                        )
                    }

                val predictValuesRead =
                    predictionRecord!!.predictReadCountList.mapIndexed { index, it ->
                        Entry(
                            index.toFloat(),
                            it.toFloat()
                        )
                    }


                // Once data exists, the sets are updated in place by index. This assumes the order
                // 0 actual words, 1 actual reads, 2 predicted words, 3 predicted reads, as built
                // in the else branch.
                if (chart.data != null && chart.data.dataSetCount > 0) {
                    val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
                    val set2 = chart.data.getDataSetByIndex(1) as LineDataSet
                    val set3 = chart.data.getDataSetByIndex(2) as LineDataSet
                    val set4 = chart.data.getDataSetByIndex(3) as LineDataSet

                    set1.values = realValuesWord
                    set2.values = realValuesRead
                    set3.values = predictValuesWord
                    set4.values = predictValuesRead
                    // Both notifications are needed. The data recomputes its min and max from the
                    // new values, and the chart then recalculates its axes from them.
                    chart.data.notifyDataChanged()
                    chart.notifyDataSetChanged()

                } else {
                    // create a dataset and give it a type
                    val set1 = createLineDataSet(context,
                        realValuesWord,
                        "识字量",
                        new_blue
                    )
                    val set2 = createLineDataSet(context,
                        realValuesRead,
                        "阅读量",
                        new_orange
                    )
                    // The reading series (2 and 4) use the right axis and the word series use the
                    // left. This matches the orange right axis labels and the blue left ones.
                    set2.axisDependency = YAxis.AxisDependency.RIGHT

                    val set3 = createLineDataSet(context,
                        predictValuesWord,
                        "预测识字量",
                        new_blue, true
                    )

                    val set4 = createLineDataSet(context,
                        predictValuesRead,
                        "预测阅读量",
                        new_orange, true
                    )

                    set4.axisDependency = YAxis.AxisDependency.RIGHT

                    // create a data object with the data sets
                    val data = LineData(set1, set2, set3, set4)
                    data.setValueTypeface(
                        Typeface.createFromAsset(
                            context.assets,
                            "fonts/AlibabaPuHuiTiRegular.ttf"
                        )
                    )
                    // This text size is for the value labels drawn on points, separate from the
                    // axis label size.
                    data.setValueTextSize(if (SQDeviceInfoUtil.is1500pxPad(context)) 16f else 9f)

                    // set data
                    chart.data = data
                }


                // These settings repeat what initChart set. Only the label count below differs
                // from initChart, which is why they are written again here.
                val xAxis = chart.xAxis
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.textSize = if (SQDeviceInfoUtil.is1500pxPad(context)) 16f else 9f
                xAxis.textColor = black;
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                if (type == 0) {
                    xAxis.labelRotationAngle = 0f
                } else {
                    xAxis.labelRotationAngle = -45f
                }

                if (type == 2) {
                    if (predictionRecord!!.dateList.size > 1) {
                        devide = devideNum(predictionRecord!!.dateList.size)
                        if (predictionRecord!!.dateList.size / devide > 11 && predictionRecord!!.dateList.size / devide < 21) {
                            xAxis.setLabelCount(
                                predictionRecord!!.dateList.size / (devide * 2),
                                false
                            )
                        } else if (predictionRecord!!.dateList.size / devide >= 21 && predictionRecord!!.dateList.size / devide <= 30) {
                            xAxis.setLabelCount(
                                predictionRecord!!.dateList.size / (devide * 3),
                                false
                            )
                        } else {
                            xAxis.setLabelCount(
                                predictionRecord!!.dateList.size / devide,
                                false
                            )
                        }
                    } else {
                        xAxis.setLabelCount(2, false)
                    }

                } else {
                    // Example: 45 dates gives devide 2 and 45/2 = 22, which lands in 21..29, so
                    // 45/6 = 7 labels are requested. 20 dates gives devide 1 and 20 falls in
                    // 12..20, so 10 labels are requested. 30 dates gives 30, which fails both
                    // ranges, so all 30 are requested.
                    devide = devideNum(predictionRecord!!.dateList.size)
                    if (predictionRecord!!.dateList.size / devide > 11 && predictionRecord!!.dateList.size / devide < 21) {
                        xAxis.setLabelCount(
                            predictionRecord!!.dateList.size / (devide * 2),
                            false
                        )
                    } else if (predictionRecord!!.dateList.size / devide >= 21 && predictionRecord!!.dateList.size / devide < 30) {
                        xAxis.setLabelCount(
                            predictionRecord!!.dateList.size / (devide * 3),
                            false
                        )
                    } else {
                        xAxis.setLabelCount(predictionRecord!!.dateList.size, false)
                    }
                }

            }
        }
    }

    /**
     * Works out how many groups of 30 the size spans, rounded up and never below 1, so callers can
     * divide by it. Examples: 10 gives 1, 30 gives 1, 31 gives 2, 60 gives 2 and 61 gives 3.
     */
    private fun devideNum(size: Int): Int {
        return if (size > 30 && size % 30 != 0) {
            1 + size / 30
        } else if (size >= 30) {
            size / 30
        } else {
            1
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_grow_forecast
    }
}
