/*
 * Backs the poster-making screen: it holds share parameters, the fetched weekly share config and
 * the current activity info in StateFlows, draws a QR code for a chosen poster into an ImageView,
 * and reports analytics. setShareParams should run before QR requests and logging, since both read
 * the current share parameters when they run. Drawn QR bitmaps go into postQrcodeCache keyed by
 * poster id, so later calls for the same poster skip the network. The overrides hand the use case,
 * share parameters, poster data and a QR generator to the base class.
 */
package com.pelralia.melmenex.viewmodel.weekly

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.bean.weekly.PosterImg
import com.pelralia.melmenex.bean.weekly.ShareParams
import com.pelralia.melmenex.bean.weekly.UserPosterData
import com.pelralia.melmenex.bean.weekly.WeeklyShareActivityInfo
import com.pelralia.melmenex.bean.weekly.WeeklyShareConfig
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.ZXingUtils
import com.pelralia.melmenex.utils.tipsNetError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * 海报制作页面的 ViewModel
 */
class PosterMakeViewModel : BaseWeeklyViewModel() {
    /**
     * Read only by logShareClick, which reports posterId as 0 while this is null.
     */
    var currentPoster: PosterImg? = null

    val TAG = "PosterMakeViewModel"

    private val useCase: WeeklyUseCase = WeeklyUseCase()

    /**
     * Starts as a default ShareParams. The QR request, getShareParams and log all read the value
     * current at call time.
     */
    private val _shareParams = MutableStateFlow(ShareParams())
    val shareParams: StateFlow<ShareParams> = _shareParams.asStateFlow()

    init {
        Log.e("PosterMakeViewModel", "init")
    }

    // 设置分享参数
    fun setShareParams(params: ShareParams) {
        _shareParams.value = params
    }

    /**
     * Stays null until requestWeeklyConfig succeeds. A failed request keeps the previous value and
     * only shows an error tip.
     */
    private val _weeklyConfig = MutableStateFlow<WeeklyShareConfig?>(null)
    val weeklyConfig: StateFlow<WeeklyShareConfig?> = _weeklyConfig.asStateFlow()

    fun requestWeeklyConfig() {
        request(
            block = {
                useCase.getWeeklyShareUserInfo().onSuccess { data ->
                    _weeklyConfig.value = data
                }.onFailure {
                    it.printStackTrace()
                    tipsNetError(it.message)
                }
            }
        )
    }

    /**
     * Only userShowPostPriceType from this object is used, and only by log.
     */
    private val _weeklyActivityInfo = MutableStateFlow<WeeklyShareActivityInfo?>(null)
    val weeklyActivityInfo: StateFlow<WeeklyShareActivityInfo?> = _weeklyActivityInfo.asStateFlow()

    fun requestWeeklyActivityInfo() {
        request(
            block = {
                useCase.getCurrentActivityInfo().onSuccess { data ->
                    _weeklyActivityInfo.value = data
                }.onFailure {
                    it.printStackTrace()
                    tipsNetError(it.message)
                }
            }
        )
    }

    fun getUserPosterQrUrl(postImg: PosterImg, view: ImageView) {
        // On a cache hit the stored entry is loaded into the view through Coil, and no network
        // request or new QR generation happens.
        if (postQrcodeCache.containsKey(postImg.id)) {
            Log.w(TAG, "getUserPosterQrUrl: containsKey ${postImg.id}")
            val url = postQrcodeCache[postImg.id]
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .build()
            Coil.imageLoader(view.context).enqueue(request)
            return
        }
        Log.w(TAG, "getUserPosterQrUrl: load ${postImg.id}")
        // A poster with a null id is requested as id 0.
        request(
            block = {
                val params = _shareParams.value
                useCase.getUserPosterInfo(
                    postImg.id ?: 0,
                    params.entranceType,
                    params.source,
                    params.isVipTeacher,
                    params.teacherId
                ).onSuccess { data ->
                    val width = view.width
                    val height = view.height
                    // Until the view has been laid out, its width or height is 0. In that case
                    // nothing is drawn or cached, so a later call fetches again.
                    if (width > 0 && height > 0) {
                        // Switches to Main because the bitmap is set on the view. Caching happens
                        // only after a bitmap is produced.
                        withContext(Dispatchers.Main) {
                            // 生成二维码
                            val qrBitmap = ZXingUtils.createQRCodeBitmap(
                                data,
                                width,
                                height,
                                "UTF-8",
                                "L",
                                "2",
                                0xFF000000.toInt(),
                                0xFFFFFFFF.toInt()
                            )
                            if (qrBitmap != null) {
                                view.setImageBitmap(qrBitmap)
                                postQrcodeCache.put(postImg.id ?: 0, qrBitmap)
                            } else {
                                tipsNetError("生成二维码失败")
                            }
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                    tipsNetError(it.message)
                }
            }
        )
    }

    // 实现基类的方法
    override fun getWeeklyUseCase(): WeeklyUseCase {
        return useCase
    }

    override fun getShareParams(): ShareParams {
        return _shareParams.value
    }

    /**
     * Returns null until the weekly config has loaded.
     */
    override fun getUserPosterData(): UserPosterData? {
        return _weeklyConfig.value?.userPosterData
    }

    /**
     * Builds the bitmap on the IO dispatcher with black modules on a white background. Any
     * exception is logged and turned into null, so callers must handle a missing bitmap.
     */
    override suspend fun generateQrCodeBitmap(qrUrl: String, width: Int, height: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                ZXingUtils.createQRCodeBitmap(
                    qrUrl,
                    width,
                    height,
                    "UTF-8",
                    "L",
                    "2",
                    0xFF000000.toInt(),
                    0xFFFFFFFF.toInt()
                )
            } catch (e: Exception) {
                Log.e(TAG, "生成二维码bitmap失败: ${e.message}")
                null
            }
        }
    }

    // 海报制作页面的分享点击日志
    fun logShareClick(clickType: Int) {
        val map = linkedMapOf<String, String>()
        map["clickType"] = clickType.toString()
        // clickCalenderTime is added only when the config has loaded and has that value.
        map["posterId"] = (currentPoster?.id ?: 0).toString()
        weeklyConfig.value?.clickCalenderTime?.let {
            map["clickCalenderTime"] = it
        }
        log("logs/appWeekShareClickShareLog", map)
    }

    // 日志上报，附带分享参数和活动信息
    fun log(path: String, otherParams: Map<String, String>? = null) {
        // Insertion order is kept, and later puts overwrite earlier keys. Share parameters go in
        // first, then the price type, then otherParams, so a caller's key such as posterId wins on
        // a clash.
        val map = linkedMapOf<String, String>()
        map.putAll(_shareParams.value.toMap())
        weeklyActivityInfo.value?.let {
            // Skipped when the activity info has not loaded or has no price type.
            if (it.userShowPostPriceType != null) {
                map["userShowPostPriceType"] = it.userShowPostPriceType.toString()
            }
        }
        otherParams?.let {
            map.putAll(it)
        }
        AnalyticsManager.pushLogWithIdDiff(QDApplication.getContext(), path, map)
    }

}
