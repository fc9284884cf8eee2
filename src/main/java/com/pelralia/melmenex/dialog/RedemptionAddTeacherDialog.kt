/*
 * Shows a bottom-anchored "add teacher" dialog built from a nullable ParentClassData, with two
 * setups chosen by hasWX. With hasWX, the dialog cannot be closed by back or outside touches, and
 * its add-teacher button reports taps through clickListener. Without it, back can close it, the
 * add button is hidden, and the teacher QR code is shown with a save-image button. Clicks are only
 * reported through clickListener; the actual work is done by saveImage and addTeacher, which
 * nothing inside the class calls, so the host must call them.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.drarolix.httpframe.okhttp.utils.ImageUtils
import cn.drarolix.util.YUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.CustomToast

class RedemptionAddTeacherDialog (private val mContext: Context, private val mData: ParentClassData?, private val hasWX: Boolean): BaseDialog(mContext) {

    interface ClickListener {
        fun onSaveImageClick()
        fun onAddTeacherClick()
        fun onCloseClick()
    }

    /**
     * Stays null until the host sets it; while null, button taps do nothing except log.
     */
    var clickListener: ClickListener? = null

    /**
     * The content view here is always dialog_parent_class_new, whatever layoutId returns; the
     * popup-show log is pushed each time init runs.
     */
    override fun init() {
        setContentView(R.layout.dialog_parent_class_new)
        if (hasWX) {
            setupHasWXUI()
        } else {
            setupWithoutWXUI()
        }
        AnalyticsManager.pushLogWithIdType(mContext, "logs/addTeacherPopupShow", null)
    }

    private fun setupHasWXUI() {
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Neither back nor an outside touch dismisses this variant.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.setGravity(Gravity.BOTTOM)

        // 初始化21天学习人数文本
        set21DayHeaderText()

        findViewById<View>(R.id.btn_add_teacher).setOnClickListener {
            // Drops rapid repeat taps, so the listener and the click log fire once per real tap.
            if (YUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            clickListener?.onAddTeacherClick()
            // 打点
            AnalyticsManager.pushLogWithIdType(
                    mContext,
                    "logs/clickAddTeacherPopupToActive",
                    null
            )
        }
    }

    private fun setupWithoutWXUI() {
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Back dismisses this variant, but outside touches still do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        window?.setGravity(Gravity.BOTTOM)

        set21DayHeaderText()

        findViewById<View>(R.id.btn_save_image).visibility = View.VISIBLE
        findViewById<View>(R.id.btn_save_image).setOnClickListener {
            clickListener?.onSaveImageClick()
        }
        findViewById<View>(R.id.btn_add_teacher).visibility = View.GONE

        // The QR image comes from mData.teacherQrCode; saveImage later downloads the same URL
        // again as a Bitmap.
        Glide.with(mContext).load(mData?.teacherQrCode).into(findViewById<ImageView>(R.id.iv_add_teacher_qrcode))
    }

    fun saveImage() {
        // Loads the QR code asynchronously and saves it only in onResourceReady; if the load
        // fails, nothing is saved and no message is shown.
        Glide.with(mContext).asBitmap().load(mData?.teacherQrCode).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                ImageUtils.saveImage(mContext, resource)
            }
        })
    }

    /**
     * Sends users without WeChat to the store after a toast; otherwise it opens customerLink with
     * an ACTION_VIEW intent.
     */
    fun addTeacher() {
        //判断是否安装微信
        val api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID")
        if (!api.isWXAppInstalled) {
            CustomToast.showToast(mContext, "您的设备未安装微信，将跳转应用商店下载微信！", 2000)
            MarketUtil.gotoMarketWeiXin(mContext)
        } else {
            MobclickAgent.onEvent(mContext, "Click_AddTeacher")
            if (!TextUtils.isEmpty(mData?.customerLink)) {
                // TextUtils.isEmpty is true for null, so the link is non-null here.
                val link = mData?.customerLink!!
                val uri = if (link.startsWith("http://") || link.startsWith("https://")) {
                    Uri.parse(link)
                } else {
                    Uri.parse("http://$link")
                }

                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                }

                // resolveActivity returns null when no app can open the URI; in that case it shows
                // a tip instead of calling startActivity.
                if (mContext != null && intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    tips("No Activity found to handle this Intent")
                }
            } else {
                tips("Invalid or null URI")
            }
        }
    }

    /**
     * Returns false only when data exists, isAddTeacher is 0 and customerLink is non-empty; a
     * missing mData, a non-zero flag or an empty link each give true. Only layoutId uses it.
     */
    private fun hasAddTeacher(): Boolean = if (mData == null) {
        true // 如果mData为空，返回true
    } else if (mData.isAddTeacher != 0) {
        true // 如果isAddTeacher不为0，返回true
    } else if (TextUtils.isEmpty(mData.customerLink)) {
        true // 如果customerLink为空，返回true
    } else {
        false // 其他情况返回false
    }

    /**
     * 设置21天学习人数文本（玩法说明）
     */
    private fun set21DayHeaderText() {
        val tvTip = findViewById<TextView>(R.id.tvTip)
        // Swaps the word "orange" for a hex colour so Html.fromHtml can apply it; a null mData or
        // popupText gives empty text.
        val decayText = mData?.popupText?.replace("orange", "#EE5E04") ?: ""
        // 将HTML字符串格式化为Spanned对象并设置到TextView中
        tvTip.text = Html.fromHtml(decayText)
    }

    /**
     * When hasAddTeacher is true, it picks the pad or phone dialog_parent_class layout by screen
     * class; otherwise both cases give dialog_parent_class_new.
     */
    override fun layoutId(): Int {
        return if (mContext != null) {
            if (hasAddTeacher()) {
                if (SQDeviceInfoUtil.is1500pxPad(mContext)) R.layout.dialog_parent_class_pad else R.layout.dialog_parent_class
            } else {
                if (SQDeviceInfoUtil.is1500pxPad(mContext)) R.layout.dialog_parent_class_new else R.layout.dialog_parent_class_new
            }
        } else R.layout.dialog_parent_class
    }
}
