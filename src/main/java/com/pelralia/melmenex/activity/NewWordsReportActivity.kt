/*
 * Shows a child's character-test result: a rank sentence, a grid of recognised characters, and a
 * forecast chart of characters known and words read. A one-shot loading animation runs first. When
 * it ends or fails to load, the view model fetches the test data. The test-data observer fills the
 * rank text and grid, then requests a forecast for the selected minutes-per-day range and chart
 * scale. The forecast observer rebuilds the chart axes and data. Share actions turn the chart and
 * rank text into bitmaps. Leaving the screen clears the stored test data and may show a guide
 * video before opening the main activity.
 */
package com.pelralia.melmenex.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cn.drarolix.common.sp.SPManager
import cn.drarolix.util.SoundUtils
import cn.drarolix.util.sys.NetworkUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.WordKnowRvAdapter
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.PredictionRecord
import com.pelralia.melmenex.bean.Word
import com.pelralia.melmenex.bean.WordsReport
import com.pelralia.melmenex.databinding.ActivityNewWordsReportBinding
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.model.GuideVideoKey
import com.pelralia.melmenex.share.SharePlatform
import com.pelralia.melmenex.share.SqShare
import com.pelralia.melmenex.share.model.ShareImageContent
import com.pelralia.melmenex.share.util.ShareBitmapCreator
import com.pelralia.melmenex.share.util.createShareBottomSheet
import com.pelralia.melmenex.share.util.saveBitmapToFile
import com.pelralia.melmenex.utils.GuideVideoUtils
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.SQShareToWxUtils
import com.pelralia.melmenex.utils.ZXingUtils
import com.pelralia.melmenex.utils.createLineDataSet
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.LineChartMarkView
import com.pelralia.melmenex.viewmodel.GrowRecordViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 新测字结果页
 */
class NewWordsReportActivity :
    SqBindActivity<ActivityNewWordsReportBinding, GrowRecordViewModel>() {

    /**
     * Latest test result from testDataLiveData; null until the first emission, so share and
     * forecast-text code checks it first or asserts it.
     */
    private var wordsReport: WordsReport? = null
    /**
     * Characters currently shown in the grid; holds at most 150 at first and grows by up to 150
     * each time the grid is scrolled to the bottom.
     */
    private val knowWordList: ArrayList<Word> = ArrayList()
    private var adapter: WordKnowRvAdapter? = null
    private val black = Color.parseColor("#999999")
    private val new_orange = Color.parseColor("#FAC9A0")
    private val new_blue = Color.parseColor("#9BCDFC")

    /**
     * Fixed at 1, so every x-axis setup takes the -45 degree label rotation branch.
     */
    private val type = 1
    private var isHighLevel = false
    private var fromRegister = false
    /**
     * Latest forecast; the chart's label count, x-axis labels and marker all depend on it being
     * non-null when initChart runs.
     */
    private var predictionRecord: PredictionRecord? = null
    override fun getLayoutId() = R.layout.activity_new_words_report

    private var loadingAlertDialog: LoadingAlertDialog? = null
    /**
     * The values are minute ranges, sent to the view model and also inserted into the forecast
     * sentence and the share texts.
     */
    private val READ_TIME_TYPE_10 = "15-20"
    private val READ_TIME_TYPE_20 = "20-30"
    private val READ_TIME_TYPE_30 = "30-40"
    /**
     * Defaults to the first tab; the test-data observer switches it to the 20-30 range for first
     * tests or registration.
     */
    private var currentReadTimeType = READ_TIME_TYPE_10
    /**
     * Chart scale passed with each forecast request: 3 after a zoom-out (the start state), 2 after
     * a zoom-in.
     */
    private var forecastType = 3
    private var devide = -1

    /**
     * Reads the launch flags, wires every button and the tab bar, sets up an empty chart, then
     * starts the loading animation that triggers the first data request.
     */
    override fun initData() {
        isHighLevel = intent.getBooleanExtra("isHighLevel", false)
        fromRegister = intent.getBooleanExtra("fromRegister", false)
        if (intent.getBooleanExtra("requireWatchVideo",false)) {
            //判断是否是注册首次到完成测试结果分析
            MobclickAgent.onEvent(this, "Register_Start_Test_Word_To_Summary")
        }
        // Both back and the read button call goBack; it clears the stored test data and then goes
        // through the guide-video check.
        mBinding.apply {
            btnBack.singleClick {
                goBack(false)
            }
            gv.isFocusable = false
            ivMinus.singleClick {
                changeShowType(false)
            }
            ivAdd.singleClick {
                changeShowType(true)
            }
            // The minus button starts disabled to match the initial forecastType of 3;
            // changeShowType keeps exactly one of the two buttons enabled.
            ivMinus.isEnabled = false
            btnGoRead.singleClick {
                goBack(true)
            }
            tvShare.apply {
                text = "分享测字结果"
                paint.apply {
                    flags = Paint.UNDERLINE_TEXT_FLAG
                }
            }
            // Sharing is offered only with a network connection; otherwise a toast appears and no
            // sheet opens.
            tvShare.singleClick {
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    sharePhoto()
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000)
                }
            }
            initChart()
            // Tab index maps one-to-one onto the three minute ranges in the listener below.
            tabLayout.setTabData(arrayOf("15-20分钟/天", "20-30分钟/天", "30-40分钟/天"))
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // An out-of-range index falls back to the first range; every selection
                    // triggers a new forecast request.
                    currentReadTimeType = when (position) {
                        0 -> READ_TIME_TYPE_10
                        1 -> READ_TIME_TYPE_20
                        2 -> READ_TIME_TYPE_30
                        else -> READ_TIME_TYPE_10
                    }
                    getGrowRecordForecastData()
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        // Data loading waits for the animation, so nothing is fetched before this call.
        playLoadAnimation()
    }


    /**
     * Creates the loading dialog on first use and shows it until the forecast request's callback
     * or the forecast observer dismisses it.
     */
    private fun getGrowRecordForecastData() {
        if (loadingAlertDialog == null) {
            loadingAlertDialog = LoadingAlertDialog(this@NewWordsReportActivity)
        }
        loadingAlertDialog?.show()
        // The result arrives through predictionRecordLiveData, whose observer redraws the chart.
        mViewModel.getGrowRecordInfoByTagAfterTest(forecastType, currentReadTimeType) {
            loadingAlertDialog?.dismiss()
        }
        // The sentence is refreshed only when test data exists, so a tab tap before the test data
        // loads leaves the text unchanged.
        wordsReport?.let {
            mBinding.tvForecast.text = "AI预测：${it.userRank.nickName}小朋友每天使用适趣AI中文阅读${currentReadTimeType}分钟，累计阅读字数和识字量的曲线走势如下："
        }
    }

    /**
     * Glide播放Webp动画
     */
    @SuppressLint("CheckResult")
    private fun playLoadAnimation() {
        // The overlay stays visible until the animation ends or the load fails; both paths hide it
        // and request the test data.
        mBinding.layoutLoadAnimation.visibility = View.VISIBLE
        // Caching is disabled in both memory and disk, so each call decodes the animated drawable
        // again.
        Glide.with(this)
            .`as`(Drawable::class.java)
            .load(R.drawable.xiaoshutong_loading)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .skipMemoryCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only a WebpDrawable gets the single-loop setting and end callback;
                    // setLoopCount(1) makes the animation stop after one pass so onAnimationEnd
                    // fires.
                    if (resource is WebpDrawable) {
                        resource.setLoopCount(1)
                        resource.registerAnimationCallback(object :
                            Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                super.onAnimationEnd(drawable)
                                // Test data is requested only once the animation has finished, and
                                // its observer drives the rest of the screen setup.
                                mViewModel.getTestData()
                                mBinding.layoutLoadAnimation.visibility = View.GONE
                            }
                        })
                    }
                    // Returning false lets Glide place the drawable into the target view itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load still requests the data and hides the overlay, so the screen
                    // does not stay stuck on the animation.
                    mViewModel.getTestData()
                    mBinding.layoutLoadAnimation.visibility = View.GONE
                    return false
                }
            })
            .into(mBinding.ivLoadAnimation)
    }

    /**
     * isBig true selects forecastType 2 and disables the plus button; false selects 3 and disables
     * the minus button, so a repeated tap on the same button is blocked.
     */
    private fun changeShowType(isBig: Boolean) {
        mBinding.apply {
            ivAdd.isEnabled = !isBig
            ivMinus.isEnabled = isBig
        }
        forecastType = if (isBig) 2 else 3
        getGrowRecordForecastData()
    }

    /**
     * Fills the grid from allWords with at most 150 characters. When more exist, it attaches a
     * scroll listener that appends the next block of up to 150 each time the last item comes into
     * view.
     */
    private fun setKnowWordsRv(allWords: List<Word>?, isClick: Boolean) {
        allWords?.let {
            // Appends only when fewer are shown than exist. With 100 words all are added and the
            // load-more hint is hidden; with 400, only the first 150 are added and the hint stays.
            if (knowWordList.size < it.size) {
                if (it.size <= 150) {
                    mBinding.tvLoadMore.visibility = View.INVISIBLE
                    knowWordList.addAll(it)
                } else {
                    knowWordList.addAll(it.subList(0, 150))
                }
            } else {
                mBinding.tvLoadMore.visibility = View.INVISIBLE
            }
        } ?: apply {
            mBinding.tvLoadMore.visibility = View.INVISIBLE
        }
        // A new adapter is built over the shared knowWordList on every call, so later appends to
        // the list show through this adapter.
        adapter = WordKnowRvAdapter(this, knowWordList, isClick)
        mBinding.gv.apply {
            // Eight columns per row.
            layoutManager = GridLayoutManager(this@NewWordsReportActivity, 8)
            adapter = this@NewWordsReportActivity.adapter
        }
        adapter?.run {
            // Tapping a cell plays the syllable recording for that character, then its prompt
            // audio.
            setAdapterCallBackListener { view, position ->
                val tv: TextView = view as TextView
                val word = knowWordList[position]
                val pinyin = word.pinyin
                val tone = word.tone
                var newPinyin = "$pinyin$tone"
                // The recording name is pinyin followed by the tone; a ü is replaced with the
                // literal text zlh before the name is used.
                if (newPinyin.contains("ü")) {
                    newPinyin = newPinyin.replace("ü", "zlh")
                } else {
                    newPinyin += ""
                }
                val circleAudioUrl =
                    "http://video.example/lorrarex/audioNewBz/ownwordNew/" + newPinyin + ".mp3"
                // When the first playOnline call invokes its trailing callback, the word's own
                // prompt audio is played. The shared player's completion listener then resets the
                // tapped cell's text to black.
                SoundUtils.getInstance().playOnline(
                    circleAudioUrl
                ) {
                    SoundUtils.getInstance().playOnline(word.promptAudioNew)
                    SoundUtils.getInstance().player.setOnCompletionListener {
                        tv.setTextColor(Color.parseColor("#000000"))
                    }
                }
            }
        }
        // A scroll listener is added only when some words were held back by the 150 cap.
        if (allWords != null && allWords.size > 150) {
            mBinding.gv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // 滑动停止
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only a GridLayoutManager yields a real position; any other manager gives
                        // -1, which never matches the last index.
                        val layoutManager = recyclerView.layoutManager
                        val lastPosition =
                            if (layoutManager is GridLayoutManager) layoutManager.findLastVisibleItemPosition() else -1
                        Log.d("===words===", "lastPosition=$lastPosition")
                        // 滑到了底部
                        if (recyclerView.layoutManager != null && lastPosition == recyclerView.layoutManager!!.itemCount - 1) {
                            Log.d("===words===", "滑动到底部了")
                            // Example with 400 words: first bottom reached at 150 shown,
                            // difference 250, offset 300, items 150..299 inserted. Next time
                            // difference is 100, offset 400, and 100 more are inserted. Once all
                            // 400 are shown, the hint is hidden.
                            val allWordsSize = allWords.size
                            if (knowWordList.size < allWordsSize) {
                                val loadedSize = knowWordList.size
                                val difference = allWordsSize - knowWordList.size//剩余未加载数量
                                val offset =
                                    if (difference < 150) difference + knowWordList.size else knowWordList.size + 150//本次加载到的结束位置
                                // subList's end is exclusive, so offset is the new list size after
                                // this block.
                                knowWordList.addAll(
                                    knowWordList.size, allWords.subList(
                                        knowWordList.size,
                                        offset
                                    )
                                )
                                adapter?.run {
                                    // Only the inserted range is reported, starting at the old
                                    // size, so existing cells are not rebound.
                                    notifyItemRangeInserted(loadedSize, offset - loadedSize)
                                }
                            } else {
                                mBinding.tvLoadMore.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Registers the two observers that drive the screen: test data first fills the report, then
     * forecast data draws the chart.
     */
    override fun initObserver() {
        //预测报告
        mViewModel.predictionRecordLiveData.observe(this) {
            loadingAlertDialog?.dismiss()
            // An empty known-count or read-count list shows a tip but still falls through to the
            // chart setup, which then draws whatever the lists contain.
            if (it.predictKnowCountList.isEmpty() || it.predictReadCountList.isEmpty()) {
                tips("当前处于预测高峰期，请稍后使用～")
            }
            it.knowWordDesc?.let {
                // The HTML description appears only for users coming from registration and only
                // when the text is non-empty.
                if (it.isNotEmpty() && fromRegister) {
                    mBinding.tvTestDesc.setVisible(true)
                    mBinding.tvTestDesc.text = Html.fromHtml(it)
                }
            }
            // Stored before initChart so the label count, formatter and marker see this record.
            predictionRecord = it
            initChart()
            setChartData()
        }
        //根据是否首次测字等情况展示不同数据和文案
        mViewModel.testDataLiveData.observe(this) {
            // Builds the rank sentence from the word count, ranking and age, fills the grid, and,
            // for a first test or registration, shows the forecast area preset to the 20-30 range.
            this.wordsReport = it
            wordsReport?.apply {
                // The non-high-level prefix adds the scope of the test before the count; the
                // high-level one omits it.
                val desc = if (isHighLevel) {
                    "\t经过测试，"
                } else {
                    "\t经过测试，在最常用的<font color=\"#008AF9\">1000</font>个汉字及非常用的<font color=\"#008AF9\">1000</font>个汉字中，"
                }
                mBinding.rankTv.text = Html.fromHtml(
                    desc + userRank.nickName + "已经认识了<font color=\"#FF7A21\">" + words.size + "</font>个字，" +
                            "已经超过全国<font color=\"#FF7A21\">" + userRank.ranking + "</font>" +
                            "的" + userRank.age + "岁用户。"
                )
                setKnowWordsRv(words, false)
                mBinding.gv.adapter = adapter
                setQRCode(channelLink)
                // Only a first test or a registration flow reveals the forecast views; otherwise
                // they keep their layout visibility, while the forecast is still requested below.
                if (isFirstTest || fromRegister) {
                    mBinding.tvForecast.setVisible(true)
                    mBinding.forecastLayout.setVisible(true)
                    mBinding.tabLayout.currentTab = 1
                    currentReadTimeType = READ_TIME_TYPE_20
                }
                // Always requested after the test data arrives, using the range chosen just above
                // or the current tab's range.
                getGrowRecordForecastData()
            }
        }
    }

    /**
     * Back is routed through goBack; any other key returns false without calling the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(false)
            return true
        }
        return false
    }

    /**
     * 清空测字数据后进入首页（可能先播放指导视频）
     */
    private fun goBack(goRead: Boolean) {
        // commit writes synchronously, so the named preferences are empty before navigation
        // starts.
        QDApplication.getContext().getSharedPreferences("测字数据", MODE_PRIVATE)
            .edit().apply {
            clear()
            commit()
        }
        openQDMainActivityGuideVideo()
    }

    /**
     * Configures legend, axes, formatter and marker. It runs once with no record and again on
     * every forecast, and the record-dependent parts apply only on the later calls.
     */
    private fun initChart() {
        mBinding.chart.apply {
            legend.apply {
                //图例文字颜色
                setTextColor(black)
                //图例样式
                form = Legend.LegendForm.LINE
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL
                // The custom legend replaces the automatic one with two dashed entries, blue for
                // known characters and orange for reading.
                setCustom(getCustomLegendEntries())
            }
            setNoDataText("AI正在计算中")//没有数据时显示
            setDrawBorders(false)//是否显示边界
            description.isEnabled = false//是否显示右下角描述
            // Touch stays on while drag and scale are off, so taps can still highlight a point and
            // show the marker.
            isTouchEnabled = true//是否可交互
            dragDecelerationFrictionCoef = 0.9f//拖拽阻力
            isDragEnabled = false//是否可拖拽
            setScaleEnabled(false)//是否可缩放
            setDrawGridBackground(false)
            isHighlightPerDragEnabled = true
            setPinchZoom(true)
            animateX(500)
            setExtraLeftOffset(15f)
            setExtraRightOffset(15f)
            legend.typeface = Typeface.createFromAsset(assets, "fonts/AlibabaPuHuiTiRegular.ttf")
        }
        mBinding.chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            typeface = Typeface.createFromAsset(assets, "fonts/AlibabaPuHuiTiRegular.ttf")
            // A 1500px tablet gets 16f labels; every other device gets 9f.
            textSize = if (SQDeviceInfoUtil.is1500pxPad(this@NewWordsReportActivity)) 16f else 9f
            textColor = black
            setDrawGridLines(false)
            setDrawAxisLine(false)
            if (type == 0) {
                labelRotationAngle = 0f
            } else {
                labelRotationAngle = -45f
            }
            // With a record present, the axis is limited to about 8 labels, not forced to exactly
            // 8.
            predictionRecord?.let {
                setLabelCount(8, false)
            }
        }.run {
            // The formatter reads predictionRecord each time a label is drawn, so it follows later
            // records without being rebuilt.
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    val result = predictionRecord?.let {
                        val dateList = it.dateList
                        // Indexes the date list by the x value. Example: with 5 dates, x 4.0 gives
                        // the fifth date, while x 5.0 or -1.0 gives an empty label; with no
                        // record, the default label is used.
                        if (dateList == null || dateList.isEmpty() || dateList.size <= value || value < 0) {
                            ""
                        } else {
                            dateList[value.toInt()]
                        }
                    }
                    return result ?: super.getAxisLabel(value, axis)
                }
            }
        }
        // The left axis, in blue, carries the known-character series; the right axis, in orange,
        // carries the reading series bound to it in setChartData.
        mBinding.chart.axisLeft.apply {
            textColor = new_blue
            typeface = Typeface.createFromAsset(assets, "fonts/AlibabaPuHuiTiRegular.ttf")
            setDrawAxisLine(false)
            var max = 0
            predictionRecord?.let {
                it.predictKnowCountList?.let {
                    for (int in it) {
                        if (int.toInt() > max) {
                            max = int.toInt()
                        }
                    }
                }
            }
            // Both axes are pinned to start at zero, so the two curves share a zero baseline.
            axisMinimum = 0f
            setStartAtZero(true)
            setDrawZeroLine(true)
            setDrawGridLines(true)
            // Dash length and gap are 20f on a 1500px tablet and 10f elsewhere, with no phase
            // offset.
            enableGridDashedLine(if (SQDeviceInfoUtil.is1500pxPad(this@NewWordsReportActivity)) 20f else 10f, if (SQDeviceInfoUtil.is1500pxPad(this@NewWordsReportActivity)) 20f else 10f, 0f)
            isGranularityEnabled = true
        }
        mBinding.chart.axisRight.apply {
            typeface = Typeface.createFromAsset(assets, "fonts/AlibabaPuHuiTiRegular.ttf")
            textColor = new_orange
            setDrawAxisLine(false)
            var max = 0
            predictionRecord?.let {
                for (int in it.predictReadCountList) {
                    if (int.toInt() > max) {
                        max = int.toInt()
                    }
                }
            }
            axisMinimum = 0f
            setStartAtZero(true)
            setDrawGridLines(false)
            setDrawZeroLine(true)
            isGranularityEnabled = true
        }
        // The marker gets the same formatter and date list, so the popup label matches the x-axis
        // label for that point.
        predictionRecord?.let {
            val markView =
                LineChartMarkView(
                    this,
                    mBinding.chart.xAxis.valueFormatter,
                    it.dateList
                )
            markView.chartView = mBinding.chart
            mBinding.chart.marker = markView
        }

    }

    /**
     * 获取自定义图例项数据
     */
    private fun getCustomLegendEntries(): ArrayList<LegendEntry> {
        // NaN form size and line width let the legend's own defaults apply, and the 5f-on, 5f-off
        // effect draws each sample line dashed.
        return arrayListOf(
            LegendEntry(
                "预测识字量",
                Legend.LegendForm.LINE,
                Float.NaN,
                Float.NaN,
                DashPathEffect(floatArrayOf(5f, 5f), 0f),
                new_blue
            ),
            LegendEntry(
                "预测阅读量",
                Legend.LegendForm.LINE,
                Float.NaN,
                Float.NaN,
                DashPathEffect(floatArrayOf(5f, 5f), 0f),
                new_orange
            )
        )
    }

    /**
     * Runs on the main thread in the lifecycle scope, so the work is dropped if the activity is
     * destroyed before it runs.
     */
    private fun setChartData() {
        lifecycleScope.launch(Dispatchers.Main) {
            val chart = mBinding.chart
            // Without a record there is nothing to draw, and the chart keeps its no-data text.
            val record = predictionRecord ?: return@launch
            // Each value becomes a point at x = its list index. Example: [10, 20] gives (0, 10)
            // and (1, 20), and the formatter maps those x values to dates.
            val predictKnowCountEntries = record.predictKnowCountList.mapIndexed { index, i ->
                Entry(index.toFloat(), i.toFloat())
            }
            val predictReadCountEntries = record.predictReadCountList.mapIndexed { index, i ->
                Entry(index.toFloat(), i.toFloat())
            }


            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val lineData: LineData
            // Later forecasts reuse the two existing data sets: set 0 takes the known counts and
            // set 1 the read counts, then both data and chart are notified so the axes are
            // recomputed.
            if (chart.data != null && chart.data.dataSetCount > 0) {
                val predictLearn = chart.data.getDataSetByIndex(0) as LineDataSet
                val predictRead = chart.data.getDataSetByIndex(1) as LineDataSet
                predictLearn.values = predictKnowCountEntries
                predictRead.values = predictReadCountEntries
                chart.data.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                // The first forecast creates both sets; the trailing true is passed to
                // createLineDataSet unchanged for both.
                var set1 = createLineDataSet(
                    this@NewWordsReportActivity,
                    predictKnowCountEntries,
                    "预测识字量",
                    new_blue,
                    true
                )
                var set2 = createLineDataSet(
                    this@NewWordsReportActivity,
                    predictReadCountEntries,
                    "预测阅读量",
                    new_orange,
                    true
                )
                // Read counts are scaled against the right axis, so they do not flatten the
                // known-character curve on the left.
                set2.axisDependency = YAxis.AxisDependency.RIGHT

                lineData = LineData(set1, set2)
                lineData.setValueTypeface(
                    Typeface.createFromAsset(
                        assets,
                        "fonts/AlibabaPuHuiTiRegular.ttf"
                    )
                )
                lineData.setValueTextSize(if (SQDeviceInfoUtil.is1500pxPad(this@NewWordsReportActivity)) 16f else 9f)
                chart.data = lineData
            }

            // Repeats the x-axis styling after data is set, keeping label size and rotation the
            // same for new and reused data.
            chart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                textSize = if (SQDeviceInfoUtil.is1500pxPad(this@NewWordsReportActivity)) 16f else 9f
                textColor = black
                setDrawGridLines(false)
                setDrawAxisLine(false)
                if (type == 0) {
                    labelRotationAngle = 0f
                } else {
                    labelRotationAngle = -45f
                }
            }
        }
    }


    private fun devideNum(size: Int): Int {
        if (size > 30 && size % 30 != 0) {
            return size / 30 + 1
        } else if (size >= 30) {
            return size / 30
        } else {
            return 1
        }
    }

    private fun sharePhoto() {
        wordsReport?.let {
            showSimpleBottomSheetGrid(false)
        }
    }

    /**
     * Inflates the full share layout for a first test or the small one otherwise. The full one
     * also gets a snapshot of the on-screen chart and the forecast sentence; both copy the rank
     * text.
     */
    private fun createShareBitmap(wordsReport: WordsReport): Bitmap {
        //开始合成图片
        val layoutId = if (wordsReport.isFirstTest)
            R.layout.layout_test_report_share
        else
            R.layout.layout_test_report_share_small
        // Inflated with no parent, so it has no size until it is measured in the temporary frame
        // below.
        val root =
            layoutInflater.inflate(
                layoutId,
                null, false
            )
        val displayMetrics = resources.displayMetrics
        val sW = displayMetrics.widthPixels
        val sH = displayMetrics.heightPixels
        if (layoutId == R.layout.layout_test_report_share) {
            val chartImg = root.findViewById<ImageView>(R.id.ivChartBg)
            // The chart must already be laid out with a non-zero size, since toBitmap creates a
            // bitmap of the chart's current width and height.
            val chartBitmap = mBinding.chart.toBitmap()
            chartImg?.setImageBitmap(chartBitmap)
            val tvForecast = root.findViewById<TextView>(R.id.tv_forecast)
            tvForecast.text =
                "AI预测：${wordsReport.userRank.nickName}小朋友每天使用适趣AI中文阅读${currentReadTimeType}分钟，累计阅读字数和识字量的曲线走势如下："
        }
        val rankTv = root.findViewById<TextView>(R.id.rank_tv)
        rankTv?.let {
            it.text = mBinding.rankTv.text
        }
        //先测量布局，二维码按测得的尺寸生成
        val group = FrameLayout(this)
        // Width is fixed to the screen width while height is unspecified, so the layout takes its
        // natural height.
        group.addView(root)
        group.measure(
            View.MeasureSpec.makeMeasureSpec(
                sW, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                sH,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // After layout the QR image view has real width and height, which are used as the QR
        // bitmap's size.
        group.layout(0, 0, group.measuredWidth, group.measuredHeight)

        // The QR code encodes the report's channel link as UTF-8, black on white; the "H" and "1"
        // arguments are passed to ZXingUtils unchanged.
        root.findViewById<ImageView>(R.id.ivShareQR).run {
            val bitmapQRCode = ZXingUtils.createQRCodeBitmap(
                wordsReport.channelLink, width,
                height, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE
            )
            setImageBitmap(bitmapQRCode)
        }
        // Detached before drawing, so the temporary frame can be discarded while root keeps its
        // measured size.
        group.removeView(root)
        return root.toBitmap()
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap; Bitmap.createBitmap throws
     * if either size is zero.
     */
    private fun View.toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        return bitmap
    }

    private var shareBitmap: Bitmap? = null
    /**
     * Opens the share sheet: position 0 shares to chat, 1 to moments, 2 saves the image and 3
     * shares to XHS; any other position does nothing.
     */
    private fun showSimpleBottomSheetGrid(invent: Boolean) {
        // Skipped when the activity is finishing or destroyed, so no sheet is attached to a dead
        // window.
        if (isFinishing || isDestroyed) return
        createShareBottomSheet(this) { position ->
            when (position) {
                0 -> {
                    //微信
                    shareWxImg(false)
                }

                1 -> {
                    //微信朋友圈
                    shareWxImg(true)
                }

                2 -> {
                    //保存图片
                    saveLocal()
                }

                3 -> {
                    //小红书
                    shareRedBook()
                }
            }
        }?.show()
    }

    /**
     * Builds a fresh share bitmap on every call and passes 1 for moments or 0 for a chat to the
     * share helper; wordsReport must be loaded, which sharePhoto checks before the sheet opens.
     */
    fun shareWxImg(isCircle: Boolean) {
        shareBitmap = createShareBitmap(wordsReport!!)
        shareBitmap?.run {
            if (!isRecycled) {
                SQShareToWxUtils.shareImageToWx(
                    this@NewWordsReportActivity,
                    shareBitmap, if (isCircle) 1 else 0
                )
            }
        }
    }

    /**
     * Share image for XHS and for saving, built lazily and reused until it is recycled.
     */
    private var xhsImage: Bitmap? = null
    /**
     * Reuses a cached, unrecycled image when one exists. Otherwise it shows the forecast area and
     * defers the build to a posted block, so the chart has a size before it is snapshotted.
     */
    private fun shareRedBook() {
        //小红书的分享图
        mBinding.forecastLayout.setVisible(true)
        xhsImage?.run {
            if (!isRecycled) {
                // Saving failure returns without sharing.
                val imgUri = saveLocal() ?: return
                if (xhsImage == null) return
                SqShare.shareImage(
                    SharePlatform.XHS,
                    "word_test_achievement",
                    ShareImageContent.fromUri(imgUri, null, null)
                )
                return
            }
        }
        // Runs after the next layout pass, then hides the forecast area again once the image is
        // built and shared.
        mBinding.forecastLayout.post {
            val chartBitmap = mBinding.chart.toBitmap()
            xhsImage = ShareBitmapCreator.createWordTestShareImg(
                LayoutInflater.from(this),
                chartBitmap,
                "AI预测：${wordsReport!!.userRank.nickName}小朋友每天使用适趣AI中文阅读${currentReadTimeType}分钟，累计阅读字数和识字量的曲线走势如下：",
                mBinding.rankTv.text
            )

            // Shares only if the save produced a Uri.
            val imgUri = saveLocal()
            imgUri?.run {
                SqShare.shareImage(
                    SharePlatform.XHS,
                    "word_test_achievement",
                    ShareImageContent.fromUri(this, null, null)
                )
            }
            mBinding.forecastLayout.setVisible(false)
        }
    }

    /**
     * Builds the share image if it is missing or recycled, then saves it and returns the file's
     * Uri, or null if the image is unusable.
     */
    private fun saveLocal(): Uri? {
        if (xhsImage == null || xhsImage!!.isRecycled) {
            val chartBitmap = mBinding.chart.toBitmap()
            xhsImage = ShareBitmapCreator.createWordTestShareImg(
                LayoutInflater.from(this),
                chartBitmap,
                "AI预测：${wordsReport!!.userRank.nickName}小朋友每天使用适趣AI中文阅读${currentReadTimeType}分钟，累计阅读字数和识字量的曲线走势如下：",
                mBinding.rankTv.text
            )
        }
        // takeIf guards against the bitmap having been recycled after the check above.
        return xhsImage?.takeIf { !it.isRecycled }?.let {
            val imgUri = saveBitmapToFile(it)
            imgUri
        }
    }

    private fun jumpMainActivity() {
        val jumpIntent = Intent(this@NewWordsReportActivity, QDMainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the current task's activities, including this report,
        // so back from the main screen does not return here.
        jumpIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        jumpIntent.putExtra("from", "WordsReportIndexActivity")
        startActivity(jumpIntent)
    }

    /**
     * Goes straight to the main screen when the guide video is turned off; otherwise it shows the
     * loading dialog and lets GuideVideoUtils decide.
     */
    private fun openQDMainActivityGuideVideo() {
        // 不需要播放指导视频时直接跳转首页
        if (SPManager.getHideTianVideo(this)) {
            jumpMainActivity()
            return
        }

        // Shows nothing if the dialog was never created, since it is created only by a forecast
        // request.
        loadingAlertDialog?.show()

        GuideVideoUtils.goToGuideVideo(
            this,
            GuideVideoKey.AFTER_CHARACTER_TEST_GUIDANCE,
            true,
            object : GuideVideoUtils.ISelectGuideVideoResult {

                // Each callback below except onWatchedFinish first checks that the activity is
                // still alive.
                override fun onWatchedFinish() {
                    jumpMainActivity()
                }

                // A request failure stays on this screen with a toast, so the user can try again.
                override fun onRequestFailure(t: Throwable) {
                    if (isFinishing || isDestroyed) return
                    loadingAlertDialog?.dismiss()
                    CustomToast.showToast(this@NewWordsReportActivity, "网络错误，加载失败", 2000)
                }

                // Not watching the video only dismisses the dialog and keeps the user here.
                override fun onNoWatchedFish() {
                    if (isFinishing || isDestroyed) return
                    loadingAlertDialog?.dismiss()
                }

                // An API error still navigates to the main screen after the toast.
                override fun onApiError(errMsg: String) {
                    if (isFinishing || isDestroyed) return
                    CustomToast.showToast(this@NewWordsReportActivity, "网络异常 $errMsg", 2000)
                    loadingAlertDialog?.dismiss()
                    jumpMainActivity()
                }
            }
        )

    }

    /**
     * Analytics resume and pause calls are paired on each resume and pause.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private fun setQRCode(channelLink: String) {
    }
}
