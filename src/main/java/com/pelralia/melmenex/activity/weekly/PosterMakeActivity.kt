/*
 * Lets the user pick a photo for a poster shown in a banner, crop it, lay it under the poster's
 * template image, and share the result to WeChat with a chosen sentence. initData reads the intent
 * extras, builds the banner and wires the click handlers. Tapping a banner item or ivSwitch opens
 * a photo picker and then PosterCropActivity; onActivityResult composes the cropped image with
 * composeUmcPoster. It then writes the new file path into postImgBean, mViewModel.currentPoster
 * and the banner data. The share button reads that same state, so for UMC posters sharing only
 * works after a composition has succeeded.
 */
package com.pelralia.melmenex.activity.weekly

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Log
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.view.CropImageView
import com.lorrarex.lib_wenchang.utils.setVisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.WeeklyPosterBannerAdapter
import com.pelralia.melmenex.bean.weekly.PosterImg
import com.pelralia.melmenex.bean.weekly.ShareParams
import com.pelralia.melmenex.bean.weekly.UserPosterData
import com.pelralia.melmenex.bean.weekly.isUmc
import com.pelralia.melmenex.databinding.ActivityPosterMakeBinding
import com.pelralia.melmenex.dialog.InvitationSentenceDialog
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.WxShareUtil
import com.pelralia.melmenex.utils.pictureselect.showPictureSelectDialog
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.GlideImageLoader
import com.pelralia.melmenex.viewmodel.weekly.PosterMakeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class PosterMakeActivity: WeeklyBaseActivity<ActivityPosterMakeBinding, PosterMakeViewModel>() {

    companion object {
        private const val TAG = "PosterMakeActivity"
        /**
         * Request code that onActivityResult matches to recognise the crop result.
         */
        private const val REQ_PICK = 0x03
    }
    /**
     * Updated in onPageSelected; composeUmcPoster uses it to find the item view whose measured
     * size sets the output size.
     */
    private var currentBannerPosition = 0
    private lateinit var bannerAdapter: WeeklyPosterBannerAdapter

    /**
     * Poster being worked on; the share and result handlers prefer it over
     * mViewModel.currentPoster.
     */
    private var postImgBean: PosterImg? = null

    /**
     * Template URL sent to the crop screen and drawn over the photo; it is set from the initial
     * poster or a banner click, not on page change.
     */
    private var umcUrl: String? = null
    /**
     * Path of the last composed file; while it is null or empty, UMC posters cannot be shared.
     */
    private var currentCropPath: String? = null
    /**
     * Shared picker instance that initImagePicker reconfigures before every crop launch.
     */
    var imagePicker: ImagePicker = ImagePicker.getInstance()

    /**
     * Reads the intent extras, sets up the banner and click handlers, shows the initial poster and
     * then requests the activity info and config from the view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initData() {

        // 1. 读取 Intent 数据
        val posterList = intent.getSerializableExtra("posterList") as? ArrayList<PosterImg>
        val readData = intent.getSerializableExtra("readData") as? UserPosterData
        val copywriting = intent.getStringArrayListExtra("contents")
        val shareParams =
            intent.getSerializableExtra("share_params") as? ShareParams
        // Share params reach the view model only when the extra is present.
        shareParams?.let { mViewModel.setShareParams(it) }
        // For each item, the adapter hands its QR view and image to the view model to fill in.
        bannerAdapter = WeeklyPosterBannerAdapter(emptyList()) { qrView, img ->
            mViewModel.getUserPosterQrUrl(img,qrView)
        }.apply {
            // A click records the poster and its template URL before opening photo selection, so
            // the crop screen gets the matching template.
            setOnBannerListener(object : OnBannerListener<PosterImg> {
                override fun OnBannerClick(data: PosterImg, position: Int) {
                    postImgBean = data
                    umcUrl = data.postImg
                    gotoCropActivity()
                }

            })
            hideExampleImg = true
        }

        mBinding.ivSwitch.singleClick {
            gotoCropActivity()
        }
        // 2. 配置 Banner
        mBinding.banner.apply {
            setStartPosition(0)
            setAdapter(bannerAdapter)
            isAutoLoop(false)
            setLoopTime(5000)
            setBannerGalleryEffect(18, 10)
            start()
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Keeps the crop path, the current poster and the switch button in step with the
                // visible page.
                override fun onPageSelected(position: Int) {
                    currentBannerPosition = position
                    val currentImg = bannerAdapter.getData(position)
                    mBinding.ivSwitch.setVisible(currentImg.isUmc())
                    postImgBean = currentImg
                    mViewModel.currentPoster = currentImg
                    // 切换页面时更新当前选择的裁剪图路径
                    currentCropPath = currentImg.cropFileUrl
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }

        // 3. 设置数据
        val poster = posterList?.firstOrNull() ?: intent.getSerializableExtra("postImg") as? PosterImg
        if (poster != null) {
            postImgBean = poster
            umcUrl = poster.postImg
            mViewModel.currentPoster = poster
            // 初始化当前路径
            currentCropPath = poster.cropFileUrl
            // The banner holds just this one poster; after each composition it is replaced by the
            // updated copy.
            bannerAdapter.setDatas(listOf(poster))
            bannerAdapter.notifyDataSetChanged()
            mBinding.ivSwitch.setVisible(poster.isUmc())
        }
        // Reader data from the intent is shown at once; later weeklyConfig emissions overwrite it
        // through initObserver.
        readData?.let { bannerAdapter.setReadData(it) }

        // 4. 返回按钮
        mBinding.ivBack.singleClick {
            finish()
        }

        mBinding.btnMake.singleClick {
            // 埋点:分享
            mViewModel.logShareClick(clickType = 1)
            AnalyticsManager.pushLogWithIdDiff(this,"promotion/successParticipateActivities", hashMapOf("activityType" to "1"))
            val currentPoster = postImgBean ?: mViewModel.currentPoster
            Log.i(TAG, "当前海报: $currentPoster  hasCrop=${currentCropPath != null}")
            // The intent's "contents" list wins; otherwise the loaded copywriting is used with
            // null entries dropped, or an empty list if nothing has loaded yet.
            var sentences = copywriting ?: mViewModel.weeklyActivityInfo.value?.copywriting?.mapNotNull {
                it?.content
            }.orEmpty()

            // The two branches differ only in this crop check and in whether logging or the
            // loading dialog comes first.
            if (currentPoster?.isUmc() == true) {
                // UMC 海报：必须裁剪过才能分享
                if (currentCropPath.isNullOrEmpty()) {
                    toast("您还未选择图片进行制作")
                    return@singleClick
                }
                // The dialog callback gets the chosen sentence, which is shared together with the
                // generated bitmap.
                InvitationSentenceDialog.show(sentences) { msg ->
                    mViewModel.logShareClick(clickType = 2)
                    mViewModel.showLoadingDialog()
                    // The coroutine waits until the activity is at least started before building
                    // the bitmap.
                    lifecycleScope.launchWhenStarted {
                        mViewModel.createCurrentBannerBitmap(this@PosterMakeActivity, currentPoster!!) { bitmap ->
                            // 埋点：邀请数
                            mViewModel.dismissLoadingDialog()
                            AnalyticsManager.pushLogReferral(this@PosterMakeActivity, 1, "3")
                            // A null bitmap means generation failed, which is reported with a
                            // toast instead of sharing.
                            bitmap?.let { b ->
                                WxShareUtil.shareToWx(b, msg)
                            } ?: toast("合成失败")
                        }
                    }
                }
            } else {
                // Normal Poster
                InvitationSentenceDialog.show(sentences) { msg ->
                    mViewModel.showLoadingDialog()
                    mViewModel.logShareClick(clickType = 2)
                    lifecycleScope.launchWhenStarted {
                        mViewModel.createCurrentBannerBitmap(this@PosterMakeActivity, currentPoster!!) { bitmap ->
                            //埋点：邀请数
                            AnalyticsManager.pushLogReferral(this@PosterMakeActivity, 1, "3")
                            mViewModel.dismissLoadingDialog()
                            bitmap?.let { b ->
                                WxShareUtil.shareToWx(b, msg)
                            } ?: toast("合成失败")
                        }
                    }
                }
            }
        }
        // Both requests run after the listeners are in place; their results arrive through the
        // view model's state.
        mViewModel.requestWeeklyActivityInfo()
        mViewModel.requestWeeklyConfig()
    }

    override fun initObserver() {
        lifecycleScope.launchWhenStarted {
            // collectLatest hands every config emission to the adapter, including null, which
            // clears the reader data.
            mViewModel.weeklyConfig.collectLatest {
                bannerAdapter.setReadData(it?.userPosterData)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_poster_make

    // 核心裁剪入口
    private fun gotoCropActivity() {
        showSelectPhotoDialog()
    }

    /**
     * 显示选择图片弹框
     */
    private fun showSelectPhotoDialog() {
        // A null path shows a two-second toast and stops; otherwise the chosen file goes to the
        // crop screen.
        this.showPictureSelectDialog { path, _ ->
            if (path == null) {
                CustomToast.showToast(QDApplication.getContext(), "图片地址为空", 2000)
            } else {
                openCropActivity(path)
            }
        }
    }

    /**
     * Configures the picker, then launches PosterCropActivity with the source image and the
     * current template URL.
     */
    private fun openCropActivity(imagePath: String) {
        initImagePicker()
        val i = Intent(this, PosterCropActivity::class.java)
        i.putExtra("imagePath", imagePath)
        // 传递当前原始UMC URL
        val currentUrl = umcUrl ?: postImgBean?.postImg
        i.putExtra("umcUrl", currentUrl)
        startActivityForResult(i, REQ_PICK)
    }

    /**
     * Single selection with a rectangular crop box 80% of the screen width and 1.775 times as
     * tall, e.g. 1080 px gives 864 x 1533; the output size equals the box.
     */
    private fun initImagePicker() {
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels

        imagePicker.apply {
            isMultiMode = false
            imageLoader = GlideImageLoader()
            isShowCamera = true
            isCrop = true
            isSaveRectangle = true
            selectLimit = 1
            style = CropImageView.Style.RECTANGLE
            focusWidth = (0.8 * width).toInt()
            // Reads the focusWidth set on the line above, so the order of these assignments
            // matters.
            focusHeight = (imagePicker.focusWidth * 1.775f).toInt()
            outPutX = imagePicker.focusWidth
            outPutY = imagePicker.focusHeight
        }
    }

    /** * 将 Drawable 绘制为指定尺寸的 Bitmap
     */
    private fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        // 如果是 BitmapDrawable 且尺寸已匹配，直接返回
        if (drawable is BitmapDrawable && drawable.bitmap.width == width && drawable.bitmap.height == height) {
            // No copy is made here; the caller receives the drawable's own bitmap.
            return drawable.bitmap
        }

        // Any other drawable is stretched to exactly width x height, without keeping its aspect
        // ratio.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 设置边界并绘制
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
    /**
     * 合成 UMC 海报（裁剪图 + 模板）
     */
    private suspend fun composeUmcPoster(cropPath: String, umcUrl: String?): String? = withContext(Dispatchers.IO) {
        try {
            // 获取 ImageView 实际显示尺寸，如果 Banner 还没测量好，给个默认值
            val imageView = bannerAdapter.getItemView(currentBannerPosition) ?: return@withContext null
            Log.d(TAG, "ImageView 宽高: ${imageView.width}x${imageView.height}  banner宽高: ${mBinding.banner.width}x${mBinding.banner.height}")
            // Falls back to 1125 x 2016 when the item view has not been measured yet.
            val targetWidth = if (imageView.width > 0) imageView.width else 1125
            val targetHeight = if (imageView.height > 0) imageView.height else 2016

            val cropBitmap = BitmapFactory.decodeFile(cropPath) ?: return@withContext null
            // Stretches the photo to the target size; createScaledBitmap can return the same
            // instance, hence the identity check before recycling.
            val scaledCropBitmap = Bitmap.createScaledBitmap(cropBitmap, targetWidth, targetHeight, true)
            if(cropBitmap!=scaledCropBitmap){
                cropBitmap.recycle()
            }

            val loader = ImageLoader(this@PosterMakeActivity)
            val request = ImageRequest.Builder(this@PosterMakeActivity)
                .data(umcUrl)
                .allowHardware(false) // 禁用硬件位图以便获取像素
                .size(Size(targetWidth, targetHeight)) // 请求特定尺寸
                .build()

            // Any non-success result, such as a load error, ends the composition with null.
            val result = loader.execute(request) as? SuccessResult ?: return@withContext null
            val templateDrawable = result.drawable

            // 创建最终图层
            val finalBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)

            // 绘制背景
            canvas.drawColor(Color.WHITE)

            // 1. 绘制缩放后的裁剪图
            canvas.drawBitmap(scaledCropBitmap, 0f, 0f, null)

            // 2. 绘制缩放后的模板
            val templateBitmap = drawableToBitmap(templateDrawable, targetWidth, targetHeight)
            canvas.drawBitmap(templateBitmap, 0f, 0f, null)

            // 3. 保存
            val fileName = "poster_${System.currentTimeMillis()}.jpg"
            val mediaFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
            // JPEG at quality 95; use closes the stream even if compress throws.
            FileOutputStream(mediaFile).use { out ->
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }

            if(!scaledCropBitmap.isRecycled){
                scaledCropBitmap.recycle()
            }
            if(!templateBitmap.isRecycled){
                templateBitmap.recycle()
            }
            if(!finalBitmap.isRecycled){
                finalBitmap.recycle()
            }
            return@withContext mediaFile.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "UMC 合成失败: ${e.message}")
            return@withContext null
        }
    }

    /**
     * Handles only results with code 1004 for REQ_PICK: it composes the first picked image with
     * the template and stores the result as the poster's crop.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (resultCode == 1004 && requestCode == REQ_PICK) {
                val imageItems = data?.getSerializableExtra("extra_result_items")
                    as? ArrayList<ImageItem>
                val current = postImgBean ?: mViewModel.currentPoster
                // Returns without feedback when no image came back, there is no current poster, or
                // the poster has no id.
                if (imageItems == null || imageItems.isEmpty() || current == null || current.id == null) {
                    return
                }
                val imagePath = imageItems[0].path
                // Uses the clicked template URL, or else the poster's own image; with neither,
                // nothing is composed.
                val templateUrl = umcUrl ?: current.postImg
                if (templateUrl.isNullOrEmpty()) return
                lifecycleScope.launchWhenStarted {

                    val outputPath = composeUmcPoster(imagePath,templateUrl)
                    if(outputPath.isNullOrEmpty()){
                        toast("合成失败")
                        return@launchWhenStarted
                    }
                    // 更新状态
                    currentCropPath = outputPath
                    // A copy with the new crop path replaces the poster everywhere it is held, so
                    // sharing and page changes see the same path.
                    val updated = current.copy(cropFileUrl = outputPath)
                    postImgBean = updated
                    mViewModel.currentPoster = updated
                    bannerAdapter.setDatas(listOf(updated))
                    bannerAdapter.notifyDataSetChanged()

                }
            }
        } catch (e: Throwable) {
            // 捕获所有异常（Exception 和 Error）
            toast("图片处理失败: ${e.message}")
        }
    }
}
