/*
 * Shows a bottom-anchored dialog that the user cannot cancel by back press or outside touch, with
 * HTML popup text, a QR image, a pulsing add button and a close view. Taps are not handled here
 * but forwarded to ClickListener, so the host must set clickListener before the user taps and
 * decides whether to call saveImage or addTeacher. saveImage and addTeacher both read their URLs
 * from the ParentClassWebData passed in, which may be null. addTeacher opens that data's
 * smallPostUrl in a viewing app if the WeChat app is installed, and otherwise sends the user to a
 * store page.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import cn.drarolix.httpframe.okhttp.utils.ImageUtils
import cn.drarolix.util.YUtils

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ParentClassWebData
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.CustomToast

class ParentClassWebDialog(
    private val mContext: Context,
    private val mData: ParentClassWebData?,
) : BaseDialog(mContext) {
    /**
     * Receives the add, close and save-image taps; while it is null, those taps do nothing beyond
     * the logging, dismissing or animation done here.
     */
    var clickListener: ClickListener? = null

    override fun layoutId() =
        if (SQDeviceInfoUtil.is1500pxPad(mContext)) R.layout.dialog_parent_class_new else R.layout.dialog_parent_class_new

    override fun init() {
        setup21DayUI()
        // Passes the show event path to AnalyticsManager once the views are wired, so the event is
        // sent every time init runs.
        AnalyticsManager.pushLogWithIdType(mContext, "logs/addTeacherPopupShow", null)
    }

    private fun setup21DayUI() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With both cancel paths turned off, the iv_close view is how this class itself dismisses
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.BOTTOM)

        set21DayHeaderText()

        findViewById<View>(R.id.btn_add_teacher)?.apply {
            setOnClickListener {
                // A tap that YUtils.isFastDoubleClick reports as too fast is dropped before both
                // the callback and the log call.
                if (YUtils.isFastDoubleClick()) return@setOnClickListener
                clickListener?.onAddTeacherClick()
                AnalyticsManager.pushLogWithIdType(mContext, "logs/clickAddTeacherPopupToActive", null)
            }
            setScaleAnimation(this)
            visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.qr_code)?.apply {
            val imgUrl = mData?.qrCodeSquare
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(imgUrl).target(this).build()
            )
            // Tapping the QR only notifies the host; nothing is saved unless the host then calls
            // saveImage.
            setOnClickListener { clickListener?.onSaveImageClick() }
            visibility = View.VISIBLE
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The dialog is dismissed before onCloseClick runs, so the host sees it already
            // closed.
            dismiss()
            clickListener?.onCloseClick()
        }
    }
    
    private fun setScaleAnimation(button: android.view.View) {
        // Scales between 90% and 110% around the view's centre; with REVERSE and 1000 ms per pass,
        // one grow-and-shrink cycle takes 2 s and repeats until the view is cleared.
        val scaleAnimation = ScaleAnimation(
            0.9f, 1.1f,
            0.9f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 1000
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE
        button.startAnimation(scaleAnimation)
    }

    /**
     * Has Glide decode qrCodeSquare into a Bitmap and hands it to ImageUtils.saveImage only in
     * onResourceReady, so a failed load saves nothing and reports nothing.
     */
    fun saveImage() {
        mContext.let {
            Glide.with(it)
                .asBitmap()
                .load(mData?.qrCodeSquare)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        ImageUtils.saveImage(mContext, resource)
                    }
                })
        }
    }

    fun addTeacher() {
        val mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        if (!mWxApi.isWXAppInstalled) {
            CustomToast.showToast(mContext, "您的设备未安装微信，将跳转应用商店下载微信！", 2000)
            MarketUtil.gotoMarketWeiXin(mContext);
        } else {
            MobclickAgent.onEvent(mContext, "Click_AddTeacher")
            // The click event is recorded before this check, so a null URL still counts as a click
            // but opens nothing.
            val url = mData?.smallPostUrl ?: return
            if (url.startsWith("http://") || url.startsWith("https://")) {
                val uri = Uri.parse(url)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    tips("No Activity found to handle this Intent")
                }
            } else {
                val uri = Uri.parse("http://$url")
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    tips("No Activity found to handle this Intent")
                }
            }
        }
    }

    private fun set21DayHeaderText() {
        // Every "orange" in the HTML becomes the hex colour, e.g. color="orange" turns into
        // color="#EE5E04"; a null popupText leaves the view empty.
        findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(mData?.popupText?.replace(
            "orange", "#EE5E04"
        ) ?: "")
    }

    interface ClickListener {
        fun onAddTeacherClick()
        fun onCloseClick()
        fun onSaveImageClick()
    }
}
