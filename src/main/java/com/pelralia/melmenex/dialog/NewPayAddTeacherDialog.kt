/*
 * A non-cancelable dialog, pinned to the bottom of the screen, loads a QR code image from the
 * PayBean. It shows a pulsing add button and a close icon, and logs analytics when it is shown and
 * when the button is clicked. Taps on the button, the image and the close icon only forward to
 * ClickListener. The public saveImage and addTeacher methods do the actual work. When the PayBean
 * reports an unpaid state, the dialog switches to a support prompt: the button is hidden and the
 * image gets wider margins.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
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
import com.pelralia.melmenex.bean.PayBean
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.CustomToast

class NewPayAddTeacherDialog(private val mContext: Context, private val mData: PayBean?) :
    BaseDialog(mContext) {
    interface ClickListener {
        fun onSaveImageClick()
        fun onAddTeacherClick()
        fun onCloseClick()
    }

    /**
     * Every callback is invoked with a safe call, so while this is null taps do nothing, except
     * that the close icon still dismisses the dialog.
     */
    var clickListener: ClickListener? = null
    /**
     * Builds the views first and then logs the popup-show event, so the event is logged even if
     * some views are missing from the layout.
     */
    override fun init() {
        setup21DayUI()
        AnalyticsManager.pushLogWithIdType(mContext, "logs/addTeacherPopupShow", null)
    }

    private fun setup21DayUI() {
        val window = window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With back-press and outside-touch cancelling both disabled, the ivCancel click handler
        // is the only close path here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.BOTTOM)
        set21DayHeaderText()

        val btnAddTeacher = findViewById<View>(R.id.btn_add_teacher)
        val addTeacherImageView = findViewById<ImageView>(R.id.ivAddTeacher)

        btnAddTeacher?.apply {
            setOnClickListener {
                // Rapid repeat taps are dropped, so the listener and the click log fire once per
                // real tap.
                if (YUtils.isFastDoubleClick()) return@setOnClickListener
                clickListener?.onAddTeacherClick()
                AnalyticsManager.pushLogWithIdType(mContext, "logs/clickAddTeacherPopupToActive", null)
            }
            setScaleAnimation(this)
            visibility = View.VISIBLE
        }

        // This stays null unless the unpaid branch below reassigns it.
        var lp: ViewGroup.MarginLayoutParams? = null
        addTeacherImageView?.apply {
            val url = mData?.qrCode
            // Coil loads qrCode asynchronously straight into this ImageView, so the image may
            // appear after the dialog is already visible.
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .build()
            imageLoader.enqueue(request)

            setOnClickListener {
                clickListener?.onSaveImageClick()
            }

            visibility = View.VISIBLE
        }

        findViewById<View>(R.id.ivCancel)?.setOnClickListener {
            // The dialog is dismissed before the listener is told about the close.
            dismiss()
            clickListener?.onCloseClick()
        }

        // Payment not completed: show the customer service prompt instead
        if (mData != null && !mData.isPaySuccess) {
            findViewById<TextView>(R.id.tvTitle)?.text = "支付遇到问题？"
            findViewById<TextView>(R.id.tvContent)?.text = "添加客服解决"

            // A null PayBean keeps the default layout, so only an explicit unpaid one reaches this
            // point. GONE removes the button's space, and the 24dp top and 40dp bottom margins
            // space out the image instead.
            btnAddTeacher?.visibility = View.GONE
            // The safe cast leaves the margins untouched if the parent supplies layout params that
            // are not MarginLayoutParams.
            lp = addTeacherImageView?.layoutParams as? ViewGroup.MarginLayoutParams
            lp?.apply {
                topMargin = 24.dp
                bottomMargin = 40.dp
                addTeacherImageView?.layoutParams = this
            }
        }
    }

    private fun set21DayHeaderText() {
    }

    private fun setScaleAnimation(button: View) {
        // The view scales from 0.9 to 1.1 about its own centre, because both pivots are 0.5
        // relative to itself. Each direction takes 1000 ms and reverses forever, so one full pulse
        // lasts 2000 ms.
        val scale = ScaleAnimation(
            0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 1000
        scale.repeatCount = Animation.INFINITE
        scale.repeatMode = Animation.REVERSE
        button.startAnimation(scale)
    }

    override fun layoutId(): Int {
        if (mContext != null) {
            SQDeviceInfoUtil.is1500pxPad(mContext)
        }
        return R.layout.dialog_pay_add_teacher_new
    }

    /**
     * onResourceReady is the only callback overridden, so the bitmap is handed to
     * ImageUtils.saveImage only after a successful load. A failed load saves nothing.
     */
    fun saveImage() {
        Glide.with(mContext)
            .asBitmap()
            .load(mData?.qrCode)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    ImageUtils.saveImage(mContext, resource)
                }
            })
    }

    fun addTeacher() {
        // If WeChat is missing, the app store is opened instead and no link is followed.
        if (!WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID").isWXAppInstalled) {
            CustomToast.showToast(mContext, "您的设备未安装微信，将跳转应用商店下载微信！", 2000)
            MarketUtil.gotoMarketWeiXin(mContext)
        } else {
            MobclickAgent.onEvent(mContext, "Click_AddTeacher")
            // The click event is logged even when there is no PayBean or customerLink to open.
            if (mData == null) {
                return
            }
            val customerLink = mData.customerLink ?: return
            val uri: Uri = if (!customerLink.startsWith("http://") && !customerLink.startsWith("https://")) {
                Uri.parse("http://$customerLink")
            } else {
                Uri.parse(customerLink)
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            // Checking resolveActivity first avoids starting an intent that nothing can handle and
            // shows a tip instead.
            if (mContext != null && intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
            } else {
                "No Activity found to handle this Intent".tips()
            }
        }
    }
}
