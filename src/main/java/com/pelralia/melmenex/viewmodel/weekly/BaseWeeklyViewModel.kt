/*
 * Builds a fixed-size weekly-reading share poster as a Bitmap, leaving the use case, share
 * parameters, user stats and QR rendering to subclasses. createCurrentBannerBitmap runs on the
 * main thread and first gets a QR bitmap, either from postQrcodeCache or by asking the use case
 * for a URL and rendering it with generateQrCodeBitmap. It then inflates a detached poster layout,
 * fills in the stats and user name, and measures and lays it out at 1125x2016. setupPosterContent
 * loads the background through blocking Glide calls on the IO dispatcher, and generateFinalBitmap
 * draws the view, passes the bitmap to the callback and then recycles it.
 */
package com.pelralia.melmenex.viewmodel.weekly

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.lorrarex.lib_wenchang.utils.setVisible
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.weekly.PosterImg
import com.pelralia.melmenex.bean.weekly.ShareParams
import com.pelralia.melmenex.bean.weekly.UserPosterData
import com.pelralia.melmenex.bean.weekly.isUmc
import com.pelralia.melmenex.storage.MySelfInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 周周学习 ViewModel 基类
 * 负责通用逻辑：UMC 判断、海报分享数据获取、海报图片生成等
 */
abstract class BaseWeeklyViewModel : BaseViewModel() {

    /**
     * Subclasses supply these; getShareParams is called four times per QR request, so it should
     * return consistent values.
     */
    abstract fun getWeeklyUseCase(): WeeklyUseCase
    abstract fun getShareParams(): ShareParams
    abstract fun getUserPosterData(): UserPosterData?

    /**
     * 纯异步获取用户海报二维码信息 - 直接等待结果
     */
    suspend fun fetchUserPosterQrUrl(poster: PosterImg): String? {
        // Turns the callback-style request block into a suspending result: success completes with
        // the URL and failure completes with null, so await yields null instead of throwing on
        // request failure.
        val resultDeferred = CompletableDeferred<String?>()

        // 发起网络请求
        request {
            // A null poster id is sent as 0.
            val result = getWeeklyUseCase().getUserPosterInfo(
                poster.id ?: 0,
                getShareParams().entranceType,
                getShareParams().source,
                getShareParams().isVipTeacher,
                getShareParams().teacherId
            )

            result.onSuccess { url ->
                resultDeferred.complete(url)
            }.onFailure {
                it.printStackTrace()
                resultDeferred.complete(null)
            }
        }

        // If the waiting coroutine is cancelled, await throws a CancellationException, which this
        // catch turns into a null return.
        return try {
            // 等待网络请求结果
            resultDeferred.await()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 创建当前海报的Bitmap - 严格限制尺寸为1125x2016
     */
    suspend fun createCurrentBannerBitmap(
        context: Context,
        poster: PosterImg,
        callback: (Bitmap?) -> Unit
    ) {
        // Any exception thrown inside the main-thread block reaches this catch and produces
        // callback(null).
        try {
            withContext(Dispatchers.Main) {
                Log.i("BaseWeeklyViewModel", "开始创建海报 - 使用新inflate方式")
                Log.i(
                    "BaseWeeklyViewModel",
                    "目标尺寸: $TARGET_WIDTH" + "x$TARGET_HEIGHT, 二维码尺寸: ${(TARGET_WIDTH / 5)}x${(TARGET_WIDTH / 5)}"
                )

                // 先获取二维码Bitmap
                val qrCodeBitmap = getOrCreateQrBitmap(poster, TARGET_WIDTH / 5, TARGET_WIDTH / 5)
                // The QR side is TARGET_WIDTH / 5 = 1125 / 5 = 225 px square. Without a QR the
                // poster is abandoned: callback(null) is invoked once, and returning from
                // withContext ends the function because nothing follows it.
                if (qrCodeBitmap == null) {
                    Log.e("BaseWeeklyViewModel", "获取二维码失败")
                    callback(null)
                    return@withContext
                }

                // The view is inflated with no parent, so layout params are set by hand below; the
                // EXACTLY measure specs fix the final size at 1125x2016 in any case.
                val posterView =
                    LayoutInflater.from(context).inflate(R.layout.item_banner_weekly_poster, null, false)

                posterView.layoutParams = ConstraintLayout.LayoutParams(TARGET_WIDTH, TARGET_HEIGHT)

                // 获取海报上的TextView元素并设置显示数据
                val tvKnowWords = posterView.findViewById<TextView?>(R.id.tvKnowWords)
                val tvReadDays = posterView.findViewById<TextView?>(R.id.tvReadDays)
                val tvReadWords = posterView.findViewById<TextView?>(R.id.tvReadWords)
                val tvUserName = posterView.findViewById<TextView?>(R.id.tvUserName)

                // The stat views are shown even when getUserPosterData returns null, in which case
                // they keep whatever text the layout defines.
                tvKnowWords?.setVisible(true)
                tvReadDays?.setVisible(true)
                tvReadWords?.setVisible(true)

                getUserPosterData()?.let {
                    tvKnowWords?.text = it.knowWordNum.toString()
                    tvReadDays?.text = it.allReaddays.toString()
                    tvReadWords?.text = it.readWordNum.toString()
                    Log.i(
                        "BaseWeeklyViewModel",
                        "设置阅读数据: 认识${it.knowWordNum}字, 阅读${it.allReaddays}天, 读了${it.readWordNum}字"
                    )
                }

                // A null nickname leaves only the suffix text.
                val userName = "${MySelfInfo.getInstance().nickname ?: ""}阅读情况"
                tvUserName?.text = userName
                Log.i("BaseWeeklyViewModel", "设置用户名: ${userName}")
                // 精确测量View - 按目标像素尺寸测量
                posterView.measure(
                    View.MeasureSpec.makeMeasureSpec(TARGET_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(TARGET_HEIGHT, View.MeasureSpec.EXACTLY)
                )

                // 强制布局到指定尺寸
                posterView.layout(0, 0, TARGET_WIDTH, TARGET_HEIGHT)

                Log.i(
                    "BaseWeeklyViewModel",
                    "View测量完成: ${posterView.measuredWidth}x${posterView.measuredHeight}"
                )

                // This must run after measure and layout, because it sizes the Glide requests from
                // ivBanner's measured dimensions. It also reports no errors, so a failed image
                // load still yields a poster without that image.
                setupPosterContent(posterView, poster, qrCodeBitmap)

                // drawToBitmap requires a laid-out view, which is why the detached view was laid
                // out manually above.
                generateFinalBitmap(posterView, context, callback)
            }
        } catch (e: Exception) {
            Log.e("BaseWeeklyViewModel", "创建海报异常: ${e.message}")
            e.printStackTrace()
            callback(null)
        }
    }

    /**
     * 获取或创建二维码Bitmap
     */
    private suspend fun getOrCreateQrBitmap(
        poster: PosterImg,
        width: Int,
        height: Int
    ): Bitmap? {
        // 先检查缓存
        val cachedBitmap = postQrcodeCache[poster.id]
        // A recycled cached bitmap is treated as a miss and regenerated.
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            Log.d("BaseWeeklyViewModel", "使用缓存的二维码: ${poster.id}")
            return cachedBitmap
        }

        // 缓存不存在或已回收，重新生成
        val qrUrl = fetchUserPosterQrUrl(poster)
        if (qrUrl == null) {
            Log.e("BaseWeeklyViewModel", "获取二维码失败")
            return null
        }

        // 生成二维码Bitmap
        val qrBitmap = generateQrCodeBitmap(qrUrl, width, height)
        // Storing by poster id lets later posters with the same id skip both the network call and
        // QR rendering.
        if (qrBitmap != null) {
            postQrcodeCache.put(poster.id ?: 0, qrBitmap)
            Log.d("BaseWeeklyViewModel", "生成新的二维码: ${poster.id}")
            return qrBitmap
        } else {
            Log.e("BaseWeeklyViewModel", "获取二维码失败")
            return null
        }
    }

    /**
     * 设置海报内容
     */
    private suspend fun setupPosterContent(
        posterView: View,
        poster: PosterImg,
        qrCodeBitmap: Bitmap
    ) {
        try {
            Log.i("BaseWeeklyViewModel", "设置海报内容")

            // Each lookup may return null; every later use is null-guarded, so a layout without
            // these ids still renders.
            val ivBanner = posterView.findViewById<ImageView?>(R.id.ivBanner)
            val ivAdd = posterView.findViewById<ImageView?>(R.id.icUmcAdd)
            val imgQrImage = posterView.findViewById<ImageView?>(R.id.qrCode)

            imgQrImage?.let {
                imgQrImage.setImageBitmap(qrCodeBitmap)
                imgQrImage.setVisible(true)
                Log.i("BaseWeeklyViewModel", "二维码设置完成")
            }

            // The add icon is always hidden in the generated poster.
            ivAdd?.setVisible(false)

            // UMC posters use cropFileUrl; a null or empty URL skips loading, so the banner keeps
            // its layout image.
            if (poster.isUmc()) {
                val imageUrl = poster.cropFileUrl?.takeIf { it.isNotEmpty() }
                if (imageUrl != null) {
                    // 加载UMC合成图片 - 同步加载
                    withContext(Dispatchers.IO) {
                        try {
                            // submit().get() blocks until Glide finishes, so it runs on the IO
                            // dispatcher. If ivBanner is missing, the request falls back to the
                            // full 1125x2016 target size.
                            val bitmap = Glide.with(QDApplication.getContext())
                                .asBitmap()
                                .load(imageUrl)
                                .submit(ivBanner?.measuredWidth ?: TARGET_WIDTH, ivBanner?.measuredHeight ?: TARGET_HEIGHT)
                                .get()
                            // A load failure is only logged, and the completion message below is
                            // logged either way.
                            ivBanner?.setImageBitmap(bitmap)
                        } catch (e: Exception) {
                            Log.e("BaseWeeklyViewModel", "加载UMC合成图片失败: ${e.message}")
                        }
                        Log.i("BaseWeeklyViewModel", "UMC合成图片设置完成: $imageUrl")
                    }
                }
            } else {
                // 普通海报样式 - 加载海报背景图
                ivBanner?.let {
                    // Regular posters use postImg stretched with FIT_XY, fetched at ivBanner's
                    // measured size so the decoded bitmap matches the slot.
                    val imageUrl = poster.postImg
                    ivBanner.scaleType = ImageView.ScaleType.FIT_XY
                    withContext(Dispatchers.IO) {
                        Log.e("BaseWeeklyViewModel", "等待加载完成: $imageUrl")
                        try {
                            val bitmap = Glide.with(QDApplication.getContext())
                                .asBitmap()
                                .load(imageUrl)
                                .submit(ivBanner.measuredWidth, ivBanner.measuredHeight)
                                .get()
                            ivBanner.setImageBitmap(bitmap)
                        } catch (e: Exception) {
                            Log.e("BaseWeeklyViewModel", "加载海报背景图片失败: ${e.message}")
                        }
                    }
                    Log.i("BaseWeeklyViewModel", "普通海报样式设置完成")
                }
            }
        } catch (e: Exception) {
            // All exceptions are swallowed here, so setupPosterContent never aborts the poster
            // build.
            Log.e("BaseWeeklyViewModel", "设置海报内容失败: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 生成最终Bitmap - 确保获取精确位图
     */
    private suspend fun generateFinalBitmap(
        posterView: View,
        context: Context,
        callback: (Bitmap?) -> Unit
    ) = withContext(Dispatchers.Main) {
        try {
            Log.i("BaseWeeklyViewModel", "开始生成最终位图")

            // The bitmap takes the view's laid-out size, so a normal run yields exactly 1125x2016.
            val bitmap = posterView.drawToBitmap()
            Log.i("BaseWeeklyViewModel", "成功获取View位图: ${bitmap.width}x${bitmap.height}")


            // The callback must finish using the bitmap, or copy it, before returning, because the
            // bitmap is recycled immediately afterwards.
            callback(bitmap)

            Log.v("BaseWeeklyViewModel", "海报生成成功: ")

            bitmap.recycle()

        } catch (e: Exception) {
            Log.e("BaseWeeklyViewModel", "生成最终位图失败: ${e.message}")
            e.printStackTrace()
            callback(null)
        }
    }

    companion object {
        private const val TAG = "BaseWeeklyViewModel"

        // *** 严格定义目标尺寸 - 1125x2016 px ***
        private const val TARGET_WIDTH = 1125
        private const val TARGET_HEIGHT = 2016
    }

    /**
     * Called with 225x225 from createCurrentBannerBitmap; a null result means no poster is
     * produced.
     */
    abstract suspend fun generateQrCodeBitmap(
        qrUrl: String,
        width: Int,
        height: Int
    ): Bitmap?

    // Post 二维码缓存
    protected val postQrcodeCache = mutableMapOf<Int?, Bitmap>()

}
