/*
 * Builds share images off-screen by inflating a share layout without a parent and filling it with
 * the signed-in user's nickname, caller-supplied bitmaps or text, or an icon chosen from an
 * integer code. Each view is then laid out at a fixed size and rendered with drawToBitmap. Most
 * methods hand sizing and rendering to drawViewToBitmap. The medal method does those steps inline,
 * because its image view needs a measured size before the medal picture is fetched with Glide.
 * Only that method suspends; the others are plain calls.
 */
package com.pelralia.melmenex.share.util

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.drawToBitmap

import com.bumptech.glide.Glide
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.MedalBean
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.getDp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description: 创建分享图片工具
 */
object ShareBitmapCreator {

    /**
     * Fixed output size passed through getDp; every image built here uses it, since no caller of
     * drawViewToBitmap passes a target size.
     */
    private val DEFAULT_WIDTH = getDp(540)
    private val DEFAULT_HEIGHT = getDp(722)

    /**
     * Suspends, without blocking the calling thread, until the medal image has loaded or failed.
     */
    suspend fun createMedalShareImg(layoutInflater: LayoutInflater, medalInfo: MedalBean): Bitmap {
        val medalView = layoutInflater.inflate(R.layout.layout_share_medal_comm, null, false)
        medalView.findViewById<TextView>(R.id.tvUserName).text = MySelfInfo.getInstance().nickname + "的勋章"
        medalView.findViewById<TextView>(R.id.tvMedalDesc).text = "-${medalInfo.badgeDescribe}-"
        // Measure and layout come before the image load because the Glide request below is sized
        // from ivMedal's measured width and height, and drawToBitmap throws unless the view has
        // been laid out.
        medalView.layoutParams = FrameLayout.LayoutParams(DEFAULT_WIDTH, DEFAULT_HEIGHT)
        medalView.measure(
            View.MeasureSpec.makeMeasureSpec(DEFAULT_WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT, View.MeasureSpec.EXACTLY)
        )
        medalView.layout(0, 0, medalView.measuredWidth, medalView.measuredHeight)
        val imageView = medalView.findViewById<ImageView>(R.id.ivMedal)
        // Glide's blocking get() must not run on the main thread, so the load runs on IO while
        // this suspends until it ends.
        withContext(Dispatchers.IO) {
            try {
                // Any exception from get() is swallowed below, so a failed load never fails the
                // share image; ivMedal then shows whatever the layout gives it.
                val bitmap = Glide.with(QDApplication.getContext())
                    .asBitmap()
                    .load(medalInfo.activityImg)
                    .submit(imageView.measuredWidth, imageView.measuredHeight)
                    .get()
                imageView.setImageBitmap(bitmap)
            } catch (e: Exception) {
                // 勋章图加载失败时保留默认图
            }
        }
        // Runs back on the caller's dispatcher after withContext returns, rendering at
        // DEFAULT_WIDTH by DEFAULT_HEIGHT.
        return medalView.drawToBitmap()
    }

    fun createAwardShareImg(layoutInflater: LayoutInflater, bitmap: Bitmap): Bitmap {
        val awardView = layoutInflater.inflate(R.layout.layout_share_award_comm, null, false)
        val imageView = awardView.findViewById<ImageView>(R.id.ivAward)
        // The bitmap is set as given; any scaling comes from the ImageView's attributes in the
        // layout.
        imageView.setImageBitmap(bitmap)
        return drawViewToBitmap(awardView)
    }

    fun createGrowCurveShareImg(layoutInflater: LayoutInflater, bitmap: Bitmap): Bitmap {
        val growView = layoutInflater.inflate(R.layout.layout_share_grow_curve_comm, null, false)
        val ivContent = growView.findViewById<ImageView>(R.id.ivContent)
        ivContent.setImageBitmap(bitmap)
        val tvTitle = growView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "TO: ${MySelfInfo.getInstance().nickname}"
        return drawViewToBitmap(growView)
    }

    fun createReadReportShareImg(layoutInflater: LayoutInflater, bitmap: Bitmap): Bitmap {
        val recordView = layoutInflater.inflate(R.layout.layout_share_grow_record_comm, null, false)
        val ivContent = recordView.findViewById<ImageView>(R.id.ivContent)
        ivContent.setImageBitmap(bitmap)
        return drawViewToBitmap(recordView)
    }

    fun createWordTestShareImg(layoutInflater: LayoutInflater, bitmap: Bitmap, content: String, rank: CharSequence): Bitmap {
        val testView = layoutInflater.inflate(R.layout.layout_share_word_test_comm, null, false)
        val ivContent = testView.findViewById<ImageView>(R.id.ivContent)
        ivContent.setImageBitmap(bitmap)
        val tvRank = testView.findViewById<TextView>(R.id.tvRank)
        // rank is a CharSequence, so styled spans from the caller survive into the rendered text.
        tvRank.text = rank
        val tvForecast = testView.findViewById<TextView>(R.id.tv_forecast)
        tvForecast.text = content
        return drawViewToBitmap(testView)
    }

    fun createWordReportShareImg(layoutInflater: LayoutInflater, content: CharSequence, type: Int): Bitmap {
        // Codes 1 to 3 pick a specific illustration; any other value, such as 0 or 4, falls
        // through to ic_share_child_img_.
        val icon = when (type) {
            1 ->
                R.drawable.ic_share_test_comm
            2 ->
                R.drawable.ic_share_review_img
            3 ->
                R.drawable.ic_share_recognize_img
            else ->
                R.drawable.ic_share_child_img_
        }
        // Shares its layout with createReadingAchievementShareImg but never sets ivStar, so that
        // view keeps whatever the layout defines.
        val reportView = layoutInflater.inflate(R.layout.layout_share_reading_achievement_comm, null, false)
        val ivContent = reportView.findViewById<ImageView>(R.id.ivContent)
        ivContent.setImageResource(icon)
        val tvContent = reportView.findViewById<TextView>(R.id.tvContent)
        tvContent.text = content
        val tvTitle = reportView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "TO: ${MySelfInfo.getInstance().nickname}"
        return drawViewToBitmap(reportView)
    }

    fun createReadingAchievementShareImg(layoutInflater: LayoutInflater, content: CharSequence, readFlag: Int): Bitmap {
        // readFlag 1, 2 and 3 pick ic_star_4_1 to ic_star_4_3; every other value, for example 0 or
        // 7, shows ic_star_4_4.
        val iconId = when (readFlag) {
            1 ->
                R.drawable.ic_star_4_1
            2 ->
                R.drawable.ic_star_4_2
            3 ->
                R.drawable.ic_star_4_3
            else ->
                R.drawable.ic_star_4_4
        }
        val achievementView = layoutInflater.inflate(R.layout.layout_share_reading_achievement_comm, null, false)
        val ivStar = achievementView.findViewById<ImageView>(R.id.ivStar)
        ivStar.setImageResource(iconId)
        val ivContent = achievementView.findViewById<ImageView>(R.id.ivContent)
        ivContent.setImageResource(R.drawable.ic_share_read_comm)
        val tvContent = achievementView.findViewById<TextView>(R.id.tvContent)
        tvContent.text = content
        val tvTitle = achievementView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "TO: ${MySelfInfo.getInstance().nickname}"
        return drawViewToBitmap(achievementView)
    }

    /**
     * Null target sizes fall back to the defaults, and MeasureSpec.EXACTLY forces that size
     * whatever the layout XML asks for.
     */
    private fun drawViewToBitmap(
        layout: View,
        targetWidth: Int? = null,
        targetHeight: Int? = null
    ): Bitmap {
        val width = targetWidth ?: DEFAULT_WIDTH
        val height = targetHeight ?: DEFAULT_HEIGHT
        // The view was inflated with a null parent, so it has no LayoutParams until these are
        // assigned.
        layout.layoutParams = FrameLayout.LayoutParams(width, height)
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        // drawToBitmap requires a laid-out view, which the measure and layout calls above provide.
        return layout.drawToBitmap()
    }

}
