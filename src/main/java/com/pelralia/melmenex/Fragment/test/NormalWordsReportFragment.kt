/*
 * Shows a word test report: a one-shot loading animation plays first, and only when it ends (or
 * fails to load) is the view model asked for the test data. The test data observer stores the
 * report in wordsReport. It then fills the ranking text and the grid of known words, which is
 * paged in 150-word chunks as the user scrolls to the end, and triggers the base class forecast
 * fetch. The share sheet builds images from the live views: an off-screen inflated layout for one
 * path, and a chart-based image cached in xhsImage for saving and the XHS platform. Leaving clears
 * a SharedPreferences file and opens the main activity, possibly after a guide video.
 */
package com.pelralia.melmenex.Fragment.test

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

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
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.WordKnowRvAdapter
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
import com.pelralia.melmenex.utils.SQShareToWxUtils
import com.pelralia.melmenex.utils.ZXingUtils
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.view.CustomToast

class NormalWordsReportFragment : BaseWordsReportFragment() {

    companion object {
        private const val ARG_IS_HIGH_LEVEL = "isHighLevel"
        private const val ARG_REQUIRE_WATCH_VIDEO = "requireWatchVideo"

        /**
         * Both flags are read back in initViews; requireWatchVideo defaults to false when the
         * caller omits it.
         */
        fun newInstance(isHighLevel: Boolean, requireWatchVideo: Boolean = false): NormalWordsReportFragment {
            return NormalWordsReportFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_HIGH_LEVEL, isHighLevel)
                    putBoolean(ARG_REQUIRE_WATCH_VIDEO, requireWatchVideo)
                }
            }
        }
    }

    /**
     * Assigned in getContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityNewWordsReportBinding
    private var isHighLevel = false
    private var requireWatchVideo = false
    private var adapter: WordKnowRvAdapter? = null
    /**
     * The same list object is handed to each WordKnowRvAdapter and later extended in place, with
     * notifyItemRangeInserted reporting each added range; click positions also index into it.
     */
    private val knowWordList = ArrayList<Word>()
    private var wordsReport: WordsReport? = null
    private var loadingAlertDialog: LoadingAlertDialog? = null
    private var shareBitmap: Bitmap? = null
    /**
     * Built once and reused by saveLocal and shareRedBook while it is not recycled, so later saves
     * show the chart and prediction text as they were when it was first built.
     */
    private var xhsImage: Bitmap? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = ActivityNewWordsReportBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initViews() {
        // When the fragment was not created through newInstance, arguments is null and both flags
        // fall back to false.
        isHighLevel = arguments?.getBoolean(ARG_IS_HIGH_LEVEL, false) ?: false
        requireWatchVideo = arguments?.getBoolean(ARG_REQUIRE_WATCH_VIDEO, false) ?: false

        if (requireWatchVideo) {
            MobclickAgent.onEvent(requireContext(), "Register_Start_Test_Word_To_Summary")
        }

        // 返回按钮
        mBinding.btnBack.singleClick {
            goBack(false)
        }

        mBinding.gv.isFocusable = false

        // 缩放按钮
        setupZoomButtons(mBinding.ivMinus, mBinding.ivAdd)

        // 返回阅读按钮
        mBinding.btnGoRead.singleClick {
            goBack(true)
        }

        // 分享按钮
        mBinding.tvShare.text = "分享测字结果"
        // The underline flag is added to the existing paint flags.
        mBinding.tvShare.paint.flags = mBinding.tvShare.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvShare.singleClick {
            // Sharing starts only with a network connection; otherwise a toast is shown for 2000
            // ms and no sheet opens.
            if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                sharePhoto()
            } else {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000)
            }
        }

        // 初始化图表
        initPredictionChart(mBinding.chart)
        // Starts on tab 0; the data observer switches to tab 1 for a first test.
        initPredictionTabLayout(mBinding.tabLayout, 0)

        // 播放加载动画
        playLoadAnimation()
    }

    override fun initObservers() {
        // 观察预测数据
        initPredictionObserver(mBinding.chart) {
            // The prediction text needs the nickname from the report, so if prediction data
            // arrives before the test data it is skipped here and set later by
            // getGrowRecordForecastData.
            wordsReport?.let {
                mBinding.tvForecast.text = getPredictionText(it.userRank.nickName)
            }
        }

        // 观察测试数据
        mViewModel.testDataLiveData.observe(viewLifecycleOwner) { report ->
            wordsReport = report
            // A null report still clears wordsReport, which makes the share button a no-op, but
            // leaves the views as they were.
            if (report != null) {
                val nickName = report.userRank.nickName
                val wordsCount = report.words.size
                val ranking = report.userRank.ranking
                val age = report.userRank.age

                // The high-level text drops the clause about the two 1000-character sets. Example:
                // nickName "X", 320 words, ranking value R and age 6 give
                // "…X已经认识了320个字，已经超过全国R的6岁用户。", with the two numbers colored through font tags.
                val content = (if (isHighLevel) "\t经过测试，"
                else "\t经过测试，在最常用的<font color=\"#008AF9\">1000</font>个汉字及非常用的<font color=\"#008AF9\">1000</font>个汉字中，") +
                        "${nickName}已经认识了<font color=\"#FF7A21\">${wordsCount}</font>个字，已经超过全国<font color=\"#FF7A21\">${ranking}</font>的${age}岁用户。"

                mBinding.rankTv.text = Html.fromHtml(content)

                // Passes false as isClick to every adapter built from the report.
                setKnowWordsRv(report.words, false)
                mBinding.gv.adapter = adapter

                val channelLink = report.channelLink
                setQRCode(channelLink)

                // 首次测试时显示预测
                if (report.isFirstTest == true) {
                    mBinding.tvForecast.setVisible(true)
                    mBinding.forecastLayout.setVisible(true)
                    mBinding.tabLayout.currentTab = 1
                    currentReadTimeType = READ_TIME_TYPE_20
                }

                getGrowRecordForecastData()
            }
        }
    }

    override fun getGrowRecordForecastData() {
        // Calls the base fetch first, then refreshes the prediction text; with no report yet, only
        // the base work runs.
        super.getGrowRecordForecastData()
        wordsReport?.let {
            mBinding.tvForecast.text = getPredictionText(it.userRank.nickName)
        }
    }

    private fun playLoadAnimation() {
        mBinding.layoutLoadAnimation.visibility = View.VISIBLE
        // Disk and memory caching are both turned off, so each play decodes the animation afresh.
        Glide.with(this)
            .asDrawable()
            .load(R.drawable.xiaoshutong_loading)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .skipMemoryCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // On failure the data is still requested and the overlay hidden, so the report
                    // does not wait on the animation; returning false lets Glide go on with its
                    // own failure handling.
                    mViewModel.getTestData()
                    mBinding.layoutLoadAnimation.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // The data request and the hiding of the overlay on success happen only
                    // through this callback, so they depend on the decoded resource being a
                    // WebpDrawable.
                    if (resource is WebpDrawable) {
                        // A loop count of 1 makes the animation end after one pass, which is what
                        // fires onAnimationEnd.
                        resource.setLoopCount(1)
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                super.onAnimationEnd(drawable)
                                mViewModel.getTestData()
                                mBinding.layoutLoadAnimation.visibility = View.GONE
                            }
                        })
                    }
                    return false
                }
            })
            .into(mBinding.ivLoadAnimation)
    }

    /**
     * 加载已认识的字
     */
    private fun setKnowWordsRv(allWords: List<Word>?, isClick: Boolean) {
        // Cases: a null list or one no longer than the shown list hides "load more"; 150 words or
        // fewer are all added and the label hidden; more than 150 adds only the first 150, and
        // only when nothing is shown yet. Example: 320 words give 150 items with the label
        // visible.
        allWords?.let {
            if (knowWordList.size < it.size) {
                if (it.size <= 150) {
                    mBinding.tvLoadMore.visibility = View.INVISIBLE
                    knowWordList.addAll(it)
                } else {
                    if (knowWordList.isEmpty()) knowWordList.addAll(it.subList(0, 150))
                }
            } else {
                mBinding.tvLoadMore.visibility = View.INVISIBLE
            }
        } ?: run {
            mBinding.tvLoadMore.visibility = View.INVISIBLE
        }

        // A new adapter and an 8-column grid are created on every call, always over the same
        // knowWordList.
        adapter = WordKnowRvAdapter(requireContext(), knowWordList, isClick)
        mBinding.gv.layoutManager = GridLayoutManager(requireContext(), 8)
        mBinding.gv.adapter = adapter

        adapter?.setAdapterCallBackListener { view, position ->
            val tv = view as TextView
            val word = knowWordList[position]
            // The audio file name is pinyin plus tone, with "ü" replaced by "zlh"; example: pinyin
            // "lü" and tone 4 give "lü4", then "lzlh4".
            var url = word.pinyin + word.tone
            if (url.contains("ü")) {
                url = url.replace("ü", "zlh")
            }
            SoundUtils.getInstance().playOnline("http://media.app.example/audioNewBz/ownwordNew/$url.mp3") {
                // Passed as the callback of the first playOnline; it starts the prompt audio,
                // whose own callback resets the tapped word to black.
                SoundUtils.getInstance().playOnline(word.promptAudioNew) {
                    tv.setTextColor(Color.parseColor("#000000"))
                }
            }
        }

        // Paging is attached only when the report has more than 150 words; smaller lists are fully
        // shown already.
        if (allWords != null && allWords.size > 150) {
            mBinding.gv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // A chunk is added only once scrolling stops with the last item visible; a -1
                    // position from a non-grid layout manager does not match on a non-empty list.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastPosition = if (recyclerView.layoutManager is GridLayoutManager) {
                            (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                        } else {
                            -1
                        }
                        Log.d("===wpt===", "lastPosition=$lastPosition")
                        if (recyclerView.layoutManager != null && lastPosition == recyclerView.layoutManager!!.itemCount - 1) {
                            Log.d("===wpt===", "滑动到底部了")
                            val currentSize = knowWordList.size
                            val maxSize = allWords.size
                            if (currentSize < maxSize) {
                                // endIndex is min(currentSize + 150, maxSize). Example with 320
                                // words: 150 → 300 adds 150 items, 300 → 320 adds 20, and the next
                                // bottom reach finds nothing left and hides "load more".
                                val endIndex = if (maxSize - currentSize < 150) {
                                    currentSize + (maxSize - currentSize)
                                } else {
                                    currentSize + 150
                                }
                                // Inserting at currentSize appends to the end, and only the new
                                // range is notified, so the items already shown are not rebound.
                                knowWordList.addAll(currentSize, allWords.subList(currentSize, endIndex))
                                adapter?.notifyItemRangeInserted(currentSize, endIndex - currentSize)
                            } else {
                                mBinding.tvLoadMore.visibility = View.INVISIBLE
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    override fun loadData() {
    }

    override fun goBack(goRead: Boolean) {
        // Every entry of the "测字数据" preferences file is removed, and commit writes this
        // synchronously before navigation starts.
        val sp = QDApplication.getContext().getSharedPreferences("测字数据", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.clear()
        editor.commit()

        openQDMainActivityGuideVideo()
    }

    private fun sharePhoto() {
        // The share helpers read wordsReport with !!, so the sheet opens only once a report
        // exists.
        if (wordsReport != null) {
            // 显示分享弹窗
            showSimpleBottomSheetGrid(false)
        }
    }

    /**
     * 创建分享图片
     */
    private fun createShareBitmap(wordsReport: WordsReport): Bitmap {
        // A first test uses the full layout with chart and forecast text; otherwise the smaller
        // layout, which skips the chart block below.
        val shareViewRes = if (wordsReport.isFirstTest) {
            R.layout.layout_test_report_share
        } else {
            R.layout.layout_test_report_share_small
        }

        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(shareViewRes, null, false)

        val displayMetrics = resources.displayMetrics
        val deviceWidth = displayMetrics.widthPixels
        val deviceHeight = displayMetrics.heightPixels

        if (shareViewRes == R.layout.layout_test_report_share) {
            val ivChartBg: ImageView? = view.findViewById(R.id.ivChartBg)
            // The chart snapshot uses the chart's current on-screen size; a zero width or height
            // makes toBitmap throw.
            val bitmap = mBinding.chart.toBitmap()
            ivChartBg?.setImageBitmap(bitmap)
            val tvForecast = view.findViewById<TextView>(R.id.tv_forecast)
            // currentReadTimeType is inserted as minutes, e.g. 20 gives "…每天使用适趣AI中文阅读20分钟，…".
            val content = "AI预测：${wordsReport.userRank.nickName}小朋友每天使用适趣AI中文阅读$currentReadTimeType" + "分钟，累计阅读字数和识字量的曲线走势如下："
            tvForecast.text = content
        }

        val rankTv: TextView? = view.findViewById(R.id.rank_tv)
        rankTv?.text = mBinding.rankTv.text

        val layout = FrameLayout(requireContext())
        layout.addView(view)
        // The width is fixed to the screen width and the height left unspecified, so the view is
        // measured at its full content height; the layout call then gives it real bounds.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(deviceHeight, View.MeasureSpec.UNSPECIFIED)
        )
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)

        // The QR code is made after layout because it is sized from ivShareQR's width and height,
        // which are 0 before the layout pass.
        val ivShareQR = view.findViewById<ImageView>(R.id.ivShareQR)
        val bitmap = ZXingUtils.createQRCodeBitmap(
            wordsReport.channelLink,
            ivShareQR.width,
            ivShareQR.height,
            "UTF-8", "H", "1",
            Color.BLACK,
            Color.WHITE
        )
        ivShareQR.setImageBitmap(bitmap)

        // The view is detached from the temporary frame but keeps the bounds from the layout pass,
        // which toBitmap reads.
        layout.removeView(view)
        return view.toBitmap()
    }

    private fun View.toBitmap(): Bitmap {
        // Allocates a full-size ARGB_8888 bitmap at 4 bytes per pixel, so a 1080×2400 view takes
        // 10,368,000 bytes; a zero width or height throws IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        this.draw(canvas)
        return bitmap
    }

    /**
     * 显示自定义底部分享选项
     */
    private fun showSimpleBottomSheetGrid(invent: Boolean) {
        // Nothing is shown on a finishing or destroyed activity, where showing a dialog would
        // fail.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        val ctx = requireContext()
        val dialog = createShareBottomSheet(ctx) { position ->
            when (position) {
                0 -> {
                    // 分享给微信好友
                    shareWxImg(false)
                }
                1 -> {
                    // 分享到朋友圈
                    shareWxImg(true)
                }
                2 -> {
                    // 保存本地
                    val oldVisibility = mBinding.forecastLayout.visibility
                    mBinding.forecastLayout.setVisible(true)
                    mBinding.forecastLayout.post {
                        saveLocal()
                        mBinding.forecastLayout.visibility = oldVisibility
                    }
                }
                3 -> {
                    // 小红书
                    shareRedBook()
                }
            }
        }
        // No sheet is shown when createShareBottomSheet returns null.
        dialog?.show()
    }

    fun shareWxImg(isCircle: Boolean) {
        // The !! holds because this is reached only through the sheet, which sharePhoto opens only
        // when wordsReport is set. Each call renders a new bitmap, which replaces shareBitmap.
        var viewBitmap: Bitmap = createShareBitmap(wordsReport!!)
        shareBitmap = viewBitmap
        if (shareBitmap != null && !shareBitmap!!.isRecycled) {
            SQShareToWxUtils.shareImageToWx(requireContext(), shareBitmap, if (isCircle) 1 else 0)
        }
    }

    /**
     * 分享到小红书
     */
    private fun shareRedBook() {
        // The forecast layout is made visible so the chart has a size; post waits for the layout
        // pass before the chart is drawn, and the layout's earlier visibility is restored afterwards.
        val oldVisibility = mBinding.forecastLayout.visibility
        mBinding.forecastLayout.setVisible(true)
        // When a usable image is cached, no chart snapshot is needed, so the visibility is
        // restored at once and the cached image is saved.
        if (xhsImage == null || xhsImage!!.isRecycled) {
            mBinding.forecastLayout.post {
                val bitmap = mBinding.chart.toBitmap()
                val content = "AI预测：${wordsReport!!.userRank.nickName}小朋友每天使用适趣AI中文阅读$currentReadTimeType" + "分钟，累计阅读字数和识字量的曲线走势如下："
                xhsImage = ShareBitmapCreator.createWordTestShareImg(
                    LayoutInflater.from(requireContext()),
                    bitmap,
                    content,
                    mBinding.rankTv.text
                )
                // xhsImage was just built, so saveLocal skips rebuilding and only writes the file.
                val uri = saveLocal()
                if (uri != null) {
                    // 使用 Uri 分享到小红书
                    SqShare.shareImage(SharePlatform.XHS, "word_test_achievement", ShareImageContent.fromUri(uri, null, null))
                }
                mBinding.forecastLayout.visibility = oldVisibility
            }
        } else {
            mBinding.forecastLayout.visibility = oldVisibility
            val uri = saveLocal()
            // Nothing is shared when saving fails and returns null.
            if (uri == null) return
            if (xhsImage == null) return
            // 使用 Uri 分享到小红书
            SqShare.shareImage(SharePlatform.XHS, "word_test_achievement", ShareImageContent.fromUri(uri, null, null))
        }
    }

    /**
     * 保存并返回 Uri
     */
    private fun saveLocal(): Uri? {
        // 测字报告分享
        if (xhsImage == null || xhsImage!!.isRecycled) {
            // Builds the same chart-based image as shareRedBook when there is no usable cached
            // one; this snapshot also needs the chart to have a non-zero size.
            val bitmap = mBinding.chart.toBitmap()
            val content = "AI预测：${wordsReport!!.userRank.nickName}小朋友每天使用适趣AI中文阅读$currentReadTimeType" + "分钟，累计阅读字数和识字量的曲线走势如下："
            xhsImage = ShareBitmapCreator.createWordTestShareImg(
                LayoutInflater.from(requireContext()),
                bitmap,
                content,
                mBinding.rankTv.text
            )
        }

        // Returns null when no usable image exists; otherwise returns whatever saveBitmapToFile
        // yields, which callers check for null.
        return if (xhsImage != null && !xhsImage!!.isRecycled) {
            saveBitmapToFile(xhsImage!!)
        } else {
            null
        }
    }

    private fun setQRCode(channelLink: String) {
    }

    private fun openQDMainActivityGuideVideo() {
        // When the stored flag says to hide the video, the main activity opens directly.
        if (SPManager.getHideTianVideo(requireContext())) {
            jumpMainActivity()
        } else {
            if (loadingAlertDialog != null) {
                loadingAlertDialog!!.show()
            }
            // Outcomes: a finished video opens the main activity; a request failure shows a toast
            // and stays here; not watching only dismisses the dialog; an API error shows a toast
            // and still opens the main activity.
            GuideVideoUtils.goToGuideVideo(requireActivity(), GuideVideoKey.AFTER_CHARACTER_TEST_GUIDANCE, true, object : GuideVideoUtils.ISelectGuideVideoResult {
                override fun onWatchedFinish() {
                    jumpMainActivity()
                }

                override fun onRequestFailure(t: Throwable) {
                    // Each callback stops when the host activity is finishing or destroyed, before
                    // it touches the dialog or requireContext.
                    if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                        return
                    }
                    if (loadingAlertDialog != null) {
                        loadingAlertDialog!!.dismiss()
                    }
                    CustomToast.showToast(requireContext(), "网络错误，加载失败", 2000)
                }

                override fun onNoWatchedFish() {
                    if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                        return
                    }
                    if (loadingAlertDialog != null) {
                        loadingAlertDialog!!.dismiss()
                    }
                }

                override fun onApiError(errMsg: String) {
                    if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                        return
                    }
                    CustomToast.showToast(requireContext(), "网络异常 $errMsg", 2000)
                    if (loadingAlertDialog != null) {
                        loadingAlertDialog!!.dismiss()
                    }
                    jumpMainActivity()
                }
            })
        }
    }

    private fun jumpMainActivity() {
        val intent = Intent(requireContext(), QDMainActivity::class.java)
        // Clearing the task makes the main activity the new root, so back does not return to this
        // report; the current activity is finished as well.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Passes the "from" extra with the string value it holds, which the main activity can
        // read.
        intent.putExtra("from", "WordsReportIndexActivity")
        startActivity(intent)
        activity?.finish()
    }
}
