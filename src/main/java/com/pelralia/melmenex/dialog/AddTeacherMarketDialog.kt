/*
 * Shows a full-width, bottom-anchored dialog with a QR image loaded from qrCodeUrl and two
 * buttons. A long press on the image saves it when storage permission is granted, then calls
 * onExplainClick. The add button runs addTeacher, which checks for WeChat, records an analytics
 * event and opens link in a viewer. The cancel button calls onCancelClick and closes the dialog.
 * The listener comes from the chained setter and may be null, in which case no callbacks fire.
 */
package com.pelralia.melmenex.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.drarolix.httpframe.okhttp.utils.ImageUtils
import com.lorrarex.lib_wenchang.utils.singleClick
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.view.CustomToast

class AddTeacherMarketDialog(
    val mContext: Context,
    val qrCodeUrl: String,
    val link: String
) : Dialog(mContext, R.style.DialogStyle) {

    private var onClickBottomListener: OnClickBottomListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflate = layoutInflater.inflate(R.layout.dialog_add_teacher_market, null)

        setContentView(inflate)
        // Back presses and outside taps don't close the dialog, so ivCancel is the only in-dialog
        // way to dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window = window
        window?.setGravity(Gravity.BOTTOM)

        // The window attributes are read, changed and assigned back, since editing the copy alone
        // doesn't resize the window.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        window?.attributes = params
        initView()
    }

    private fun initView() {
        val ivQrCode = findViewById<ImageView?>(R.id.ivQrCode)
        if (ivQrCode != null) {
            GlideLoadUtils.getInstance().glideLoad(mContext, qrCodeUrl, ivQrCode)
            // 长按保存二维码
            ivQrCode.setOnLongClickListener  {
                // Without permission the user only gets a toast; no permission request is made
                // here.
                if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.showToast(mContext, "请前往“设置”-“隐私设置”中开启存储权限")
                } else {
                    val drawable = ivQrCode.drawable
                    // The image is saved only when the loaded drawable is a BitmapDrawable; any
                    // other drawable type, or none, is skipped.
                    val bitmap = (drawable as? BitmapDrawable)?.bitmap
                    if (bitmap != null) ImageUtils.saveImage(mContext, bitmap)
                }
                // Runs after every long press, whether or not an image was saved.
                onClickBottomListener?.onExplainClick()
                // Returning false leaves the long click unconsumed.
                return@setOnLongClickListener false
            }
        }

        findViewById<ImageView?>(R.id.ivAdd)?.singleClick {
            addTeacher()
        }

        // The listener is notified before dismiss, while the dialog is still showing.
        findViewById<ImageView?>(R.id.ivCancel)?.singleClick {
            onClickBottomListener?.onCancelClick()
            dismiss()
        }
    }

    fun addTeacher() {
        val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
        val msgApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID)

        // When WeChat is missing the method returns early, so no analytics event is sent and link
        // is not opened.
        if (!msgApi.isWXAppInstalled) {
            CustomToast.showToast(mContext, "您的设备未安装微信，将跳转应用商店下载微信！", 2000)
            MarketUtil.gotoMarketWeiXin(mContext)
            return
        }

        // The event is logged before link is checked, so it counts clicks even when link is empty.
        MobclickAgent.onEvent(mContext, "Click_AddTeacher")

        if (!TextUtils.isEmpty(link)) {
            val uri = Uri.parse(if (link.startsWith("http://") || link.startsWith("https://")) link else "http://$link")
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            // Checking for a handler first keeps startActivity from being called when no app can
            // open the URI.
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
            } else {
                Log.e("hkkk", "No Activity found to handle this Intent")
            }
        } else {
            Log.e("hkkk", "Invalid or null URI")
        }
    }

    // 添加 setOnClickBottomListener 方法
    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): AddTeacherMarketDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    // 定义 OnClickBottomListener 接口
    interface OnClickBottomListener {
        fun onCancelClick()
        fun onExplainClick()
    }
}
