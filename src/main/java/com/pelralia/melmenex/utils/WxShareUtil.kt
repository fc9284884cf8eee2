/*
 * Shares a poster image with a caption through the WX API. If the app is not installed, the bitmap
 * is saved locally and the user is told whether that worked. Otherwise a share event is logged,
 * the image is scaled and passed to SQShareToWxUtils, and the caption is copied to the clipboard.
 * The file-path overload decodes the poster first and then delegates to the bitmap overload.
 */
package com.pelralia.melmenex.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.lorrarex.lib_wenchang.utils.toast
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelralia.knowledge.utils.StringUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.share.util.saveBitmapToFile
import com.pelralia.melmenex.view.CustomToast

object WxShareUtil {
    fun shareToWx(imageBitmap:Bitmap,content: String?) {
        Log.d("shareToWx","shareToWx :content = $content")
        try {

            val WxAp = WXAPIFactory.createWXAPI(QDApplication.getContext(), "YOUR_WX_APP_ID", false)
            if (!WxAp.isWXAppInstalled) {
                saveBitmapToFile(imageBitmap)?.let {
                    CustomToast.showToast(QDApplication.getContext(), "未检测到微信安装，图片已保存到相册")
                } ?: run {
                    CustomToast.showToast(QDApplication.getContext(), "图片保存失败")
                }
                return
            } else {
                // 发送事件，用于统计
                AnalyticsManager.pushLogWithIdDiff(QDApplication.getContext(), "logs/sharePoster", null)
            }
            // Scales to exactly 1080x1920 whatever the source's aspect ratio, so images with other
            // ratios are stretched.
            val scaledBitmap = Bitmap.createScaledBitmap(imageBitmap, 1080, 1920, true)
            SQShareToWxUtils.shareImageToWx(QDApplication.getContext(), scaledBitmap, content?:"",1)

            StringUtil.copyToClipboard(QDApplication.getContext(),content)
            toast("已复制到剪贴板")
        } catch (e: Exception) {
            toast("分享失败: ${e.message}")
            e.printStackTrace()
        }
    }
    fun shareToWx(posterFilePath:String,content: String?) {
        // decodeFile returns null for a missing or unreadable file, which is reported as a plain
        // failure toast.
        val imageBitmap = BitmapFactory.decodeFile(posterFilePath) ?: run {
            toast("分享失败")
            return
        }
        shareToWx(imageBitmap, content)
    }
}
