/*
 * Crops an image for a poster and returns the result to the caller. The source path comes from the
 * intent, or else from the first image selected in ImagePicker. The image is decoded scaled down
 * to screen size, rotated, and shown in the crop view under a poster overlay. Focus shape, focus
 * size and output size all come from the ImagePicker singleton. Pressing OK saves the crop to
 * ImagePicker's cache folder, and the save callback returns that file as the activity result.
 */
package com.pelralia.melmenex.activity.weekly

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Button
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.util.BitmapUtil
import com.lzy.imagepicker.view.CropImageView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityPosterCropBinding
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel
import java.io.File
import java.io.Serializable

class PosterCropActivity : SqBindActivity<ActivityPosterCropBinding,WeeklyShareViewModel>(), CropImageView.OnBitmapSaveCompleteListener {

    private var mBitmap: Bitmap? = null
    private var mIsSaveRectangle: Boolean = false
    private var mImageItems: ArrayList<ImageItem>? = null
    private var mOutputX = 0
    private var mOutputY = 0

    private var imagePicker = ImagePicker.getInstance()

    override fun getLayoutId(): Int = R.layout.activity_poster_crop

    override fun initData() {
        // Registering here routes the results of saveBitmapToFile to onBitmapSaveSuccess or
        // onBitmapSaveError below.
        mBinding.cvCropImage.setOnBitmapSaveCompleteListener(this)
        findViewById<View>(R.id.btn_back).singleClick {
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<Button>(R.id.btn_ok).apply {
            setText(R.string.complete)
            singleClick {
                // The output size and rectangle flag are assigned further down in initData. A
                // click can only arrive after initData returns, so by then they hold ImagePicker's
                // values.
                mBinding.cvCropImage.saveBitmapToFile(imagePicker!!.getCropCacheFolder(this@PosterCropActivity), mOutputX, mOutputY, mIsSaveRectangle)
            }
        }

        mOutputX = imagePicker.outPutX
        mOutputY = imagePicker.outPutY
        mIsSaveRectangle = imagePicker.isSaveRectangle
        mImageItems = ArrayList()
        // The imagePath extra wins; without it, the first selected image is used, and if neither
        // exists the path is an empty string.
        val filePath = intent.getStringExtra("imagePath") ?: imagePicker.selectedImages?.firstOrNull()?.path.orEmpty()
        mBinding.cvCropImage.focusStyle = imagePicker.style
        mBinding.cvCropImage.focusWidth = imagePicker.focusWidth
        mBinding.cvCropImage.focusHeight = imagePicker.focusHeight
        val options = BitmapFactory.Options()
        // The first decode only fills outWidth and outHeight, without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        val displayMetrics = resources.displayMetrics
        options.inSampleSize = calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels)
        options.inJustDecodeBounds = false
        mBitmap = BitmapFactory.decodeFile(filePath, options)
        // The bitmap is rotated by the degree BitmapUtil.getBitmapDegree reports for the file
        // before display.
        mBinding.cvCropImage.setImageBitmap(mBinding.cvCropImage.rotate(mBitmap, BitmapUtil.getBitmapDegree(filePath)))

        val posterModel = intent.getStringExtra("umcUrl")

        // The overlay is drawn fully opaque from the umcUrl extra, sized to the same focus box
        // used for cropping.
        mBinding.cvCropImage.overlayAlpha = 1f
        mBinding.cvCropImage.setUmcOverlayUrl(posterModel, imagePicker.focusWidth, imagePicker.focusHeight)
    }

    /**
     * Only the longer side is compared against its own limit. Example: a 4000x3000 image on a
     * 1080x1920 screen is wider than tall, so the result is 4000/1080 = 3. A 1000x2500 image gives
     * 2500/1920 = 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val width = options.outWidth
        val height = options.outHeight
        var inSampleSize = 1
        // An image that fits within both limits keeps a sample size of 1, which means full
        // resolution.
        if (height <= reqHeight && width <= reqWidth) return inSampleSize
        inSampleSize = if (width > height) {
            width / reqWidth
        } else {
            height / reqHeight
        }
        return inSampleSize
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }


    override fun onBitmapSaveSuccess(file: File) {
        // The list is cleared first so the result always carries only the file just saved.
        mImageItems!!.clear()
        val imageItem = ImageItem()
        imageItem.path = file.absolutePath
        mImageItems!!.add(imageItem)
        val intent = Intent()
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, mImageItems as Serializable?)
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent)
        finish()
    }

    override fun onBitmapSaveError(file: File?) {}
    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener stops the crop view from calling back into this destroyed
        // activity; the bitmap is recycled only if it exists and is not already recycled.
        mBinding.cvCropImage.setOnBitmapSaveCompleteListener(null)
        if (mBitmap != null && !mBitmap!!.isRecycled) {
            mBitmap!!.recycle()
            mBitmap = null
        }
    }
}
