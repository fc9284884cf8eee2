/*
 * Drives the medal screens: loading the full medal list, wearing medals, showing a medal's detail
 * bottom dialog with related medals, and building and sharing a medal poster. Network work goes
 * through medalUserCase on background coroutines, and results return to views either through
 * medalListLiveData or by switching to the main thread. Two fields carry state between calls:
 * medalShareInfo caches the share data once it is fetched, and shareBitmap keeps the most recent
 * poster. shareMedal must run and set shareBitmap before any share option from its sheet can send
 * that image.
 */
package com.pelralia.melmenex.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.MedalBean
import com.pelralia.melmenex.bean.MedalListModel
import com.pelralia.melmenex.bean.MedalRecommendBean
import com.pelralia.melmenex.bean.MedalRecommendResponse
import com.pelralia.melmenex.bean.MedalShareInfoBean
import com.pelralia.melmenex.bean.MedalWearModel
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.LayoutMedalSharePosterBinding
import com.pelralia.melmenex.share.SharePlatform
import com.pelralia.melmenex.share.SqShare
import com.pelralia.melmenex.share.model.ShareImageContent
import com.pelralia.melmenex.share.util.ShareBitmapCreator
import com.pelralia.melmenex.share.util.createShareBottomSheet
import com.pelralia.melmenex.share.util.saveBitmapToFile
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.SQShareToWxUtils
import com.pelralia.melmenex.utils.ZXingUtils
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.loadGray
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.view.CustomToast
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MedalViewModel : BaseViewModel() {

    private val medalUserCase = MedalUserCase()

    /**
     * Posted with the complete list on success; failures only show a network error tip and leave
     * the last value in place.
     */
    val medalListLiveData = UnPeekLiveData<MedalListModel>()
    fun getAllMedalList() {
        viewModelScope.launch(Dispatchers.Default) {
            // The coroutine runs on Default, so the value is posted rather than set.
            medalUserCase.getAllMedalList().onSuccess {
                medalListLiveData.postValue(it)
            }.onFailure { tipsNetError(it.message) }
        }
    }

    val wearMedalLiveData = UnPeekLiveData<Any>()
    /**
     * Wearing one more medal sends the ids of every already-worn badge plus the new one, so the
     * server receives the whole worn set. For example, worn ids 5 and 9 plus medal 12 give [5, 9,
     * 12]. Every entry of wearBadgeList must be non-null, or the !! throws.
     */
    suspend fun wearMedal(medalBean: MedalWearModel): Result<List<MedalWearModel>?> {
        val valueList = MySelfInfo.getInstance().wearBadgeList
        val ids = IntArray(valueList.size + 1)
        valueList.forEachIndexed { index, item ->
            ids[index] = item!!.id
        }
        // The last slot is sized for the new id, so it always goes at the end.
        ids[valueList.size] = medalBean.id
        return wearMedal(ids)
    }

    suspend fun wearMedal(medalIds: IntArray): Result<List<MedalWearModel>?> {
        return medalUserCase.wearMedal(medalIds)
    }

    suspend fun getMedalDetailRecommendList(badgeId: Int): Result<MedalRecommendResponse> {
        return medalUserCase.getMedalDetailRecommendList(badgeId)
    }

    /**
     * Hands back a deferred that always completes and never completes exceptionally. A cache hit
     * completes it at once. A fetch failure completes it with null, so callers only check for
     * null.
     */
    private fun getMedalShareInfo(type: Int = 2): CompletableDeferred<MedalShareInfoBean?> {
        val deferred = CompletableDeferred<MedalShareInfoBean?>()
        if (medalShareInfo != null) {
            deferred.complete(medalShareInfo)
        } else viewModelScope.launch(Dispatchers.Default) {
            medalUserCase.getMedalShareInfo(type).onSuccess { bean ->
                medalShareInfo = bean
                deferred.complete(bean)
            }.onFailure {
                deferred.complete(null)
            }
        }

        return deferred
    }

    /**
     * Filled by the first successful getMedalShareInfo, and cleared and refilled by shareMedal
     * when the poster or link is empty.
     */
    private var medalShareInfo: MedalShareInfoBean? = null
    /**
     * Binds the detail dialog synchronously, then starts two coroutines on the dialog's
     * lifecycleScope: one loads recommended medals and one warms the share-info cache.
     */
    fun showMedalDetailDialog(activity: Activity, medalInfo: MedalBean, onNavigate: ((String) -> Unit)? = null) {
        BottomDialog.show(
            object : com.kongzue.dialogx.interfaces.OnBindView<BottomDialog>(R.layout.activity_medal_detail) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val imageView = v.findViewById<ImageView>(R.id.ivMedal)
                    imageView.loadGray(medalInfo.activityImg, !medalInfo.have)
                    val tvMedalDesc = v.findViewById<TextView>(R.id.tvMedalDesc)
                    tvMedalDesc.text = medalInfo.badgeDescribe
                    val progress = v.findViewById<ProgressBar>(R.id.progressBar)
                    // Type 3 hides the bar entirely. Otherwise the bar shows whole percent from
                    // integer division: progress 1 of 3 gives 33. A total of 0 skips the division
                    // and leaves the bar at its layout value.
                    if (medalInfo.badgeType == 3) {
                        progress.setVisible(false)
                    } else if (medalInfo.taskTotalProgress > 0) {
                        progress.progress = medalInfo.taskProgress * 100 / medalInfo.taskTotalProgress
                    }
                    val btnShareModel = v.findViewById<ImageView>(R.id.btnShareModel)
                    val icon =
                        if (medalInfo.have) com.pelralia.melmenex.R.drawable.ic_share_medal else com.pelralia.melmenex.R.drawable.ic_locked_medal
                    Coil.imageLoader(btnShareModel.context).enqueue(
                        ImageRequest.Builder(btnShareModel.context).data(icon).target(btnShareModel).build()
                    )
                    // An owned medal opens the share flow. A locked one closes the dialog, logs
                    // the unlock click and navigates to navigatePage, passing an empty string when
                    // that is null.
                    btnShareModel.singleClick {
                        if (medalInfo.have) {
                            shareMedal(medalInfo, activity)
                        } else {
                            dialog.dismiss()
                            AnalyticsManager.pushLogWithIdType(btnShareModel.context, "logs/unlockBadge", null)
                            MobConstants.pushWithDefault(btnShareModel.context, "unlock_medalmedal_click", null)
                            onNavigate?.invoke(medalInfo.navigatePage ?: "")
                        }
                    }

                    // Bound to the dialog's lifecycle, so dismissing the dialog cancels the
                    // request and the later view updates.
                    dialog.lifecycleScope.launch(Dispatchers.Default) {
                        val result = getMedalDetailRecommendList(medalInfo.badgeId)
                        result.onSuccess {
                            val list = it.list
                            // With no recommended medals, tvProgress and rvModel keep their layout
                            // defaults.
                            if (list.isNullOrEmpty()) {
                                return@onSuccess
                            }

                            // Views may only be touched on the main thread, and this coroutine
                            // runs on Default.
                            withContext(Dispatchers.Main) {
                                v.findViewById<TextView>(R.id.tvProgress).text = it.remark ?: ""
                                v.findViewById<RecyclerView>(R.id.rvModel)
                                    .linear()
                                    .dividerSpace(getDp(16))
                                    .setup {
                                        addType<MedalRecommendBean>(R.layout.item_model_progress_layout)
                                        onBind {
                                            val itemBean = getModel<MedalRecommendBean>()
                                            findView<ImageView>(R.id.ivMedal)
                                                .loadGray(itemBean.badgeActivityImg, true)
                                            findView<TextView>(R.id.tvDesc).text = itemBean.badgeDescribe
                                            findView<TextView>(R.id.tvMedalProgress).text =
                                                "${itemBean.taskProgress}/${itemBean.taskTotalProgress}${itemBean.taskUnit}"
                                            val pb = findView<ProgressBar>(R.id.progressBar)
                                            if (itemBean.taskTotalProgress > 0) {
                                                // This uses the same integer percent as the header
                                                // bar; a total of 0 leaves the bar untouched.
                                                pb.progress = itemBean.taskProgress * 100 / itemBean.taskTotalProgress
                                            }
                                            findView<View>(R.id.btnUnlock).singleClick {
                                                onNavigate?.invoke(itemBean.badgeNavigatePage ?: "")
                                                dialog.dismiss()
                                            }
                                        }
                                    }.models = it.list
                            }
                        }
                        result.onFailure { tipsNetError(it.message) }
                    }

                    // Prefetches share data while the dialog is open, so a later shareMedal
                    // usually finds medalShareInfo already set.
                    dialog.lifecycleScope.launch(Dispatchers.Default) { getMedalShareInfo(2).await() }
                }
            }
        )
            .setRadius(getDp(27).toFloat())
            .setMinHeight(getDp(500))
    }

    /**
     * The share flow is: ensure complete share info, render the poster off-screen, store it in
     * shareBitmap, then show the platform sheet whose WeChat options send that bitmap.
     */
    fun shareMedal(medalInfo: MedalBean, activity: Activity, type: Int = 2) {
        viewModelScope.launch(Dispatchers.Default) {
            // Share info is fetched again when missing or lacking poster / link
            if (medalShareInfo == null || medalShareInfo!!.posterImgUrl.isEmpty() || medalShareInfo!!.linkUrl.isEmpty()) {
                // Clearing the field is required, because getMedalShareInfo returns the cache
                // whenever it is non-null and would never refetch.
                val cached = medalShareInfo
                medalShareInfo = null
                // If the refetch fails, the previous value is restored, even if its poster or link
                // is empty, so sharing still proceeds with it.
                getMedalShareInfo(type).await() ?: run { medalShareInfo = cached }
            }
            if (medalShareInfo == null) return@launch

            // Inflating, laying out and drawing the poster views needs the main thread; the images
            // download on IO meanwhile, without blocking it.
            withContext(Dispatchers.Main) {
                // This replaces the poster from any earlier share, so shareWxImg always sends the
                // medal chosen last.
                shareBitmap = createShareBitmap(medalInfo, medalShareInfo!!, activity)
                showSimpleBottomSheetGrid(activity, type, medalInfo) {
                    AnalyticsManager.pushLogWithIdType(activity, "logs/shareBadge", mapOf("type" to type.toString()))
                    shareWxImg(it, activity)
                }
            }
        }
    }

    /**
     * The sheet reports the tapped index: 0 and 1 share the poster to WeChat with isCircle false
     * and true, 2 saves an image, and 3 saves and then shares to XHS. Other indices do nothing,
     * and no sheet is shown if createShareBottomSheet returns null.
     */
    private fun showSimpleBottomSheetGrid(context: Context, type: Int, medalInfo: MedalBean, shareWxImg: (Boolean) -> Unit) {
        AnalyticsManager.pushLogWithIdType(context, "logs/clickShareBadge", mapOf("type" to type.toString()))
        createShareBottomSheet(context) {
            when (it) {
                0 -> shareWxImg(false)
                1 -> shareWxImg(true)
                2 -> viewModelScope.launch { saveLocal(context, type, medalInfo) }
                3 -> viewModelScope.launch { shareRedBook(context, type, medalInfo) }
            }
        }?.show()
    }

    /**
     * Renders a separate image through ShareBitmapCreator, not shareBitmap, and returns its saved
     * Uri. The toast appears only when a Uri comes back, but the share event is logged either way.
     */
    private suspend fun saveLocal(context: Context, type: Int, medalInfo: MedalBean): Uri? {
        val layoutInflater = LayoutInflater.from(context)
        val bitmap = ShareBitmapCreator.createMedalShareImg(layoutInflater, medalInfo)
        return saveBitmapToFile(bitmap).also {
            it?.let {
                CustomToast.showToast(context, "图片已保存到相册")
            }
            AnalyticsManager.pushLogWithIdType(
                context,
                "logs/shareBadge",
                mapOf("type" to type.toString())
            )
        }
    }

    /**
     * Nothing is shared if saving returns no Uri; otherwise the saved file's Uri is passed to XHS.
     */
    private suspend fun shareRedBook(context: Context, type: Int, medalInfo: MedalBean) {
        saveLocal(context, type, medalInfo)?.let {
            SqShare.shareImage(
                SharePlatform.XHS,
                "medal",
                ShareImageContent.fromUri(it, null, null),
            )
            AnalyticsManager.pushLogWithIdType(
                context,
                "logs/shareBadge",
                mapOf("type" to type.toString())
            )
        }
    }

    /**
     * Written on the main thread by shareMedal and read by shareWxImg. It stays null until the
     * first poster has been rendered.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Builds the poster in a detached view tree, fixed at 375 by 667 dp. Layout runs before any
     * image loads, because loadBitmap and the QR code take their sizes from the laid-out child
     * views, and those sizes are zero until measure and layout have run.
     */
    private suspend fun createShareBitmap(medalInfo: MedalBean, medalShareInfo: MedalShareInfoBean, activity: Activity): Bitmap {
        val binding = LayoutMedalSharePosterBinding.inflate(activity.layoutInflater, null, false)
        val height = getDp(667)
        val width = getDp(375)
        // The title is two spans: a fixed lead-in at 14 sp in dark grey, then the medal
        // description at 16 sp in green.
        binding.tvShareTitle.buildSpannableString {
            addText("我完成") {
                setColor("#FF333333")
                setSize(14)
            }
            addText("${medalInfo.badgeDescribe}") {
                setColor("#FF1FA209")
                setSize(16)
            }
        }
        binding.tvShareContent.buildSpannableString {
            addText("${medalInfo.badgeTitle}勋章")
        }
        binding.root.run {
            // EXACTLY specs force the root to this size regardless of the XML, so the poster
            // always has the same pixel dimensions for a given density.
            layoutParams = FrameLayout.LayoutParams(width, height)
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            layout(
                0, 0,
                measuredWidth,
                measuredHeight
            )
        }
        // The poster and medal images load one after the other on IO, each awaited until Glide
        // returns.
        val posterBitmap = loadBitmap(activity, medalShareInfo.posterImgUrl, binding.ivPoster)
        val medalBitmap = loadBitmap(activity, medalInfo.activityImg, binding.ivMedal)
        // The QR code encodes linkUrl at ivQrcode's laid-out pixel size, black on white.
        val wxCodeBitmap = ZXingUtils.createQRCodeBitmap(
            medalShareInfo.linkUrl,
            binding.ivQrcode.width,
            binding.ivQrcode.height, "UTF-8",
            "H", "1", Color.BLACK, Color.WHITE
        )
        // A null poster or medal bitmap from a failed load simply leaves that ImageView empty in
        // the poster.
        binding.ivQrcode.setImageBitmap(wxCodeBitmap)
        binding.ivPoster.setImageBitmap(posterBitmap)
        binding.ivMedal.setImageBitmap(medalBitmap)
        // drawToBitmap requires a laid-out view, which the measure and layout above provide.
        return binding.root.drawToBitmap()
    }

    /**
     * Suspends, without blocking the calling thread, until the image arrives at the target's
     * measured size. Any exception gives null, so that ImageView is given no bitmap.
     */
    private suspend fun loadBitmap(activity: Activity, src: String?, target: View) = withContext(Dispatchers.IO) {
        // Glide's submit().get() blocks until the image is ready, which is why the load is
        // confined to the IO dispatcher.
        try {
            Glide.with(activity)
                .asBitmap()
                .load(src)
                .submit(target.measuredWidth, target.measuredHeight)
                .get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Does nothing if no poster exists yet or it has been recycled. isCircle true passes 1 and
     * false passes 0 to SQShareToWxUtils.
     */
    private fun shareWxImg(isCircle: Boolean, activity: Activity) {
        if (shareBitmap != null && !shareBitmap!!.isRecycled) SQShareToWxUtils.shareImageToWx(
            activity,
            shareBitmap,
            if (isCircle) 1 else 0
        )
    }

}
