/*
 * Shows a QR code image from the "qrCode" intent extra and lets the user save that image to the
 * device gallery. initData loads the image into ivQrCode with Coil and wires up the close and add
 * buttons. The add button downloads the same URL again as a Bitmap with Glide, and the private
 * overload then writes it as a JPEG through MediaStore. Leaving by the close button or by back
 * press both set RESULT_OK before finishing, and every failure is reported only as a toast.
 */
package com.pelralia.knowledge.ui.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.utils.ZKToastUtils
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.ActivityDialogAddTutorBinding
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel

import java.io.File
import java.io.IOException

class DialogAddTutorActivity :
    ZKBaseActivity<ActivityDialogAddTutorBinding, HomeViewModel>() {


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dialog_add_tutor
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initData() {

        intent.getStringExtra("id")

        val qrCode = intent.getStringExtra("qrCode")

        binding.ivClose.singleClick {
            setResult(RESULT_OK)
            finish()
        }
        // Coil puts the image straight into the view and is handed qrCode even when it is null;
        // only the save button checks for a null or empty URL.
        Coil.imageLoader(binding.ivQrCode.context).enqueue(
            ImageRequest.Builder(binding.ivQrCode.context)
                .data(qrCode)
                .target(binding.ivQrCode)
                .build()
        )
        binding.ivAddTeacher.singleClick {
            if (qrCode.isNullOrEmpty()) {
                ZKToastUtils.show("图片URL无效")
            } else {
                saveImageToGallery(this, qrCode)
            }
        }
    }

    /**
     * Glide fetches the URL as a Bitmap. On success the file name is taken from the URL and the
     * private overload writes the file; on failure only a toast is shown.
     */
    fun saveImageToGallery(context: Context, imageUrl: String,) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1)
                    saveImageToGallery(context, resource, fileName)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ZKToastUtils.show("下载图片失败!请截屏微信扫码添加")
                }

                // The bitmap is used only inside onResourceReady, so nothing needs releasing here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

     private fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        // On Android 10 and later, the folder goes in RELATIVE_PATH and MediaStore places the
        // file. On older versions, an absolute path under the app's external files directory goes
        // in DATA, and that directory is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/SQGeneralKnowledge")
        } else {
            val directory = File(context.getExternalFilesDir(null), "Pictures")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val imagePath = File(directory, fileName).absolutePath
            contentValues.put(MediaStore.Images.Media.DATA, imagePath)
        }

        // When insert returns null, nothing is written and no toast is shown.
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
        )

        uri?.let {
            try {
                val outputStream = context.contentResolver.openOutputStream(it)
                // Writes the whole image as a JPEG at quality 100, whatever format the URL served.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream?.flush()
                outputStream?.close()
                // Asks the media scanner to index the new entry so it shows up in the gallery.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it))
                ZKToastUtils.show("二维码已保存到相册，前往微信扫码添加即可")
            } catch (e: IOException) {
                ZKToastUtils.show("保存图片失败!请截屏微信扫码添加")
            }

        }
    }

    /**
     * Gives the same result as the close button.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }
}
