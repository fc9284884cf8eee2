/*
 * Turns QR code details into an action. A parsed link is opened through an ACTION_VIEW intent once
 * WeChat is found installed. Otherwise a supplied bitmap drawable is saved as a JPEG into public
 * Pictures and passed to the media scanner so the user can scan it in WeChat. Paths that can't
 * finish end in a toast, except a link that no activity can handle.
 */
package com.pelralia.melmenex.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.view.CustomToast
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object SquareUtils {
    /**
     * 识别二维码并打开对应的链接（WeChat）
     * @param context 上下文
     * @param qrCodeUrl 二维码图片URL
     * @param link 二维码解析后的链接
     */
    fun recognizeQrCodeAndOpenWeChat(
        context: Context?,
        qrCodeUrl: String?,
        link: String?,
        drawable: Drawable? = null
    ) {
        if (context == null) {
            return
        }

        // Only the case where both values are empty counts as invalid, and either one is enough to
        // continue.
        if (TextUtils.isEmpty(qrCodeUrl) && TextUtils.isEmpty(link)) {
            CustomToast.showToast(context, "二维码信息无效", Toast.LENGTH_SHORT)
            return
        }

        when {
            // link is tested first, so when both are present qrCodeUrl and drawable are ignored.
            // qrCodeUrl is never loaded and only gates the drawable branch.
            !TextUtils.isEmpty(link) -> {
                // 有解析后的链接，直接使用查看详情逻辑
                addTeacher(context, link)
            }
            !TextUtils.isEmpty(qrCodeUrl) -> {
                // 没有解析后的链接，使用传入的 drawable
                if (drawable != null) {
                    // Only checks the existing grant and makes no permission request.
                    val hasStoragePermission = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    if (hasStoragePermission) {
                        // Only a BitmapDrawable exposes a bitmap to save, so other drawable types
                        // fall back to the scan hint.
                        if (drawable is BitmapDrawable) {
                            val bitmap = drawable.bitmap
                            saveImage(context, bitmap)
                        } else {
                            CustomToast.showToast(context, "请使用微信扫描二维码添加好友", Toast.LENGTH_SHORT)
                        }
                    } else {
                        CustomToast.showToast(
                            QDApplication.getContext(),
                            "请前往 \"设置\"-\"隐私设置\"中开启存储权限",
                            2000
                        )
                    }
                } else {
                    // drawable 为 null，显示提示消息
                    CustomToast.showToast(context, "请使用微信扫描二维码添加好友", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    fun addTeacher(context: Context?, link: String?) {
        if (context == null || link == null) {
            return
        }
        
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        // If WeChat is missing, the user is sent to the app store instead of the link being
        // opened.
        if (!api.isWXAppInstalled) {
            CustomToast.showToast(
                context,
                "您的设备未安装微信，将跳转应用商店下载微信！",
                2000
            )
            MarketUtil.gotoMarketWeiXin(context)
        } else {
            if (!TextUtils.isEmpty(link)) {
                val weixinUri = if (link.startsWith("http://") || link.startsWith("https://")) {
                    Uri.parse(link)
                } else {
                    Uri.parse("http://$link")
                }
                val weixinIntent = Intent()
                weixinIntent.action = Intent.ACTION_VIEW
                weixinIntent.data = weixinUri
                // Starts only when some activity can handle the URI. Otherwise nothing happens and
                // no message is shown.
                if (weixinIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(weixinIntent)
                }
            }
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named with the current millisecond time, so repeated
     * saves get distinct names. Then it shows either the success toast or the plain scan hint.
     */
    private fun saveImage(context: Context, image: Bitmap) {
        val savedImagePath: String?

        val imageFileName = "lorrarex_" + System.currentTimeMillis() + ".jpg"
        // The target is the public Pictures directory, created when missing, and a failed mkdirs
        // skips straight to the fallback toast.
        val storageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString() + ""
        )
        var success = true
        if (!storageDir.exists()) {
            success = storageDir.mkdirs()
        }
        if (success) {
            val imageFile = File(storageDir, imageFileName)
            savedImagePath = imageFile.absolutePath
            var written = false
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                // use closes the stream even if compress throws, and a false result from compress
                // or any exception leaves written false.
                fOut.use {
                    written = image.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                written = false
            }

            // Add the image to the system gallery
            if (written && savedImagePath != null) {
                // The gallery scan runs only after a confirmed write, and the early return keeps
                // the fallback toast from also showing.
                galleryAddPic(context, savedImagePath)
                CustomToast.showToast(context, "保存成功，请使用微信扫描二维码添加好友", Toast.LENGTH_SHORT)
                return
            }

        }
        // Reached after a failed mkdirs or write, and shows the same hint as the non-bitmap case.
        CustomToast.showToast(context, "请使用微信扫描二维码添加好友", Toast.LENGTH_SHORT)
    }

    private fun galleryAddPic(context: Context, imagePath: String) {
        // A file URI sent with ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the
        // new image so it appears in the gallery.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(imagePath)
        val contentUri = Uri.fromFile(f)
        mediaScanIntent.data = contentUri
        context.sendBroadcast(mediaScanIntent)
    }
}
