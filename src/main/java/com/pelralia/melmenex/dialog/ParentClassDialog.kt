/*
 * Shows a class-joining dialog in one of two modes, picked by hasAddTeacher from the nullable
 * ParentClassData. layoutId and init both call hasAddTeacher, so the inflated layout and the setup
 * code for it match as long as mData does not change. The 7-day mode is a centred card listing
 * parent classes; tapping one dismisses the dialog and opens FamilyActivity for that class. The
 * 21-day mode is a non-cancelable bottom sheet with the teacher QR code and a pulsing add button,
 * and both buttons report to clickListener. The public saveImage and addTeacher act on the same
 * teacher QR code and customer link.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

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
import com.pelralia.melmenex.activity.FamilyActivity
import com.pelralia.melmenex.adapter.ParentClassDialogAdapter
import com.pelralia.melmenex.bean.ParentClassBean
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.CustomToast

/**
 * With a null mData, hasAddTeacher returns true, so the 7-day list mode is shown with a null list
 * and a header whose day and date read "null".
 */
class ParentClassDialog(
    private val mContext: Context,
    private val mData: ParentClassData?
) : BaseDialog(mContext) {

    /**
     * Holds mData?.link for the adapter; it is only assigned in the 7-day setup.
     */
    private var mList: List<ParentClassBean>? = null
    /**
     * Optional callbacks; when null, the close buttons still dismiss and the add button still
     * logs.
     */
    var clickListener: ClickListener? = null

    override fun init() {
        if (hasAddTeacher()) {
            setUp7DayUI()
        } else {
            setup21DayUI()
        }
        //日志
        AnalyticsManager.pushLogWithIdType(mContext, "logs/addTeacherPopupShow", null)
    }

    private fun setup21DayUI() {
        // Full-width, bottom-anchored and not cancelable by back or outside taps, so only the
        // close view dismisses this mode.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.BOTTOM)
        //标题
        set21DayHeaderText()
        //btn
        findViewById<View>(R.id.btn_add_teacher).apply {
            setOnClickListener {
                // Drops rapid repeat taps so the listener and the log fire once per burst.
                if (YUtils.isFastDoubleClick()) return@setOnClickListener
                clickListener?.onAddTeacherClick()
                AnalyticsManager.pushLogWithIdType(mContext, "logs/clickAddTeacherPopupToActive", null)
            }
            setScaleAnimation(this)
            visibility = View.VISIBLE
        }
        //二维码
        findViewById<ImageView>(R.id.iv_qr_code).apply {
            // Coil loads the QR code URL straight into this ImageView.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(mData?.teacherQrCode).target(this).build()
            )
            setVisible(true)
        }
        //close
        findViewById<View?>(R.id.close)?.setOnClickListener {
            dismiss()
            clickListener?.onCloseClick()
        }
    }

    private fun setUp7DayUI() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The `!!` throws if the dialog has no window; the 26dp side insets turn the full-width
        // window into a centred card.
        window!!.decorView.setPadding(YUtils.dip2px(context, 26f), 0, YUtils.dip2px(context, 26f), 0)
        window!!.setGravity(Gravity.CENTER)
        //家长列表
        findViewById<RecyclerView>(R.id.rvParentList).visibility = View.VISIBLE
        //关闭群码的View
        findViewById<ConstraintLayout>(R.id.cl_teacher).visibility = View.GONE
        // Header
        set7DayHeaderText()
        // RecyclerView Adapter
        mList = mData?.link
        // The adapter may receive a null list when mData or its link is null.
        val adapter = ParentClassDialogAdapter(mContext, mList)
        adapter.setItemListener(object : ParentClassDialogAdapter.ItemClickListener {
            override fun onItemClick(bean: ParentClassBean) {
                // Dismisses first, then passes the tapped class id as "currentClassId".
                dismiss()
                mContext.startActivity(
                    Intent(mContext, FamilyActivity::class.java)
                        .putExtra("currentClassId", bean.id)
                )
            }
        })
        findViewById<RecyclerView>(R.id.rvParentList).adapter = adapter

        // 关闭按钮
        findViewById<ImageView?>(R.id.ivClose)?.setOnClickListener {
            dismiss()
            clickListener?.onCloseClick()
        }
    }

    private fun hasAddTeacher(): Boolean {
        // Returns false only when isAddTeacher is 0 and customerLink is non-empty. For example,
        // isAddTeacher 0 with a non-empty link gives false and the 21-day mode, while isAddTeacher
        // 1 gives true whatever the link.
        return mData?.let { it.isAddTeacher != 0 || TextUtils.isEmpty(it.customerLink) }
            ?: true
    }

    /**
     * Pulses from 90% to 110% about the view centre over one second, reversing forever.
     */
    private fun setScaleAnimation(button: View) {
        val scaleAnimation = ScaleAnimation(
            0.9f, 1.1f, 0.9f, 1.1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        button.startAnimation(scaleAnimation)
    }

    /**
     * Glide decodes the QR code as a Bitmap and hands it to ImageUtils.saveImage. No failure
     * callback is overridden, so a failed load saves nothing silently.
     */
    fun saveImage() {
        Glide.with(mContext).asBitmap()
            .load(mData?.teacherQrCode)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ImageUtils.saveImage(mContext, resource)
                }
            })
    }

    /**
     * Without WeChat installed, shows a toast and opens the store page. Otherwise it logs the
     * event and opens customerLink in a viewer.
     */
    fun addTeacher() {
        val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            CustomToast.showToast(
                mContext,
                "您的设备未安装微信，将跳转应用商店下载微信！",
                2000
            )
            MarketUtil.gotoMarketWeiXin(mContext)
        } else {
            MobclickAgent.onEvent(mContext, "Click_AddTeacher")
            if (!TextUtils.isEmpty(mData?.customerLink)) {
                mData?.customerLink?.let { link ->
                    // Links without a scheme are opened as http
                    val uri = if (!link.startsWith("http://") && !link.startsWith("https://")) {
                        Uri.parse("http://$link")
                    } else {
                        Uri.parse(link)
                    }
                    val intent = Intent().apply {
                        action = android.content.Intent.ACTION_VIEW
                        data = uri
                    }
                    // Checking resolveActivity first avoids the exception startActivity throws
                    // when no app can handle the URI.
                    if (intent.resolveActivity(mContext.packageManager) != null)
                        mContext.startActivity(intent)
                    else tips("No Activity found to handle this Intent")
                }
            } else {
                tips("Invalid or null URI")
            }
        }
    }

    private fun set21DayHeaderText() {
        // Swaps the colour name for a hex value before Html.fromHtml parses the markup; a null
        // popupText shows empty text.
        findViewById<TextView>(R.id.tvTip).text = Html.fromHtml(mData?.popupText?.replace("orange", "#EE5E04") ?: "")
    }

    private fun set7DayHeaderText() {
        // String.format prints a null day or date as "null".
        val formatStr = String.format(
            "欢迎加入【适趣AI中文-%s天阅读训练营】，现在是家长入群阶段，请您耐心等待！\n" +
                    "预计【%s晚18:30】王博士会在微信群内直播讲解适趣原理，直播结束后会统一开通阅读时长，如有问题可以随时私信专属老师。\n" +
                    "在等待开营期间，王博士特地与您分享了【精英家庭先进教育理念】，解答教育难题，该内容开营后将不再展示，机会难得，点击下方即可观看！",
            mData?.day, mData?.date
        )

        val spannableString = SpannableStringBuilder(formatStr)

        // Each span end adds the marker's length so the closing 【】 bracket is coloured too: "训练营】"
        // is 4 characters, hence +4.
        val indexA1 = formatStr.indexOf("【适趣AI")
        val indexA2 = formatStr.indexOf("训练营】") + 4
        if (indexA1 > -1 && indexA2 > indexA1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.color_FA6400)
                ), indexA1, indexA2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        // +2 skips "预计" so the span starts at 【, and +6 is the length of "18:30】". Because of the
        // +2, indexB1 is at least 1 even when the marker is absent, so only the second comparison
        // can skip this span.
        val indexB1 = formatStr.indexOf("预计【") + 2
        val indexB2 = formatStr.indexOf("18:30】") + 6
        if (indexB1 > -1 && indexB2 > indexB1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.color_FA6400)
                ), indexB1, indexB2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        val indexC1 = formatStr.indexOf("【精英")
        // +3 is the length of "理念】".
        val indexC2 = formatStr.indexOf("理念】") + 3
        if (indexC1 > -1 && indexC2 > indexC1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.color_FA6400)
                ), indexC1, indexC2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        findViewById<TextView>(R.id.tvTip).also { it.text = spannableString }
    }

    /**
     * Tablets at the 1500px threshold get a pad layout only in the 7-day mode; the 21-day mode
     * uses the same layout on every device.
     */
    override fun layoutId(): Int {
        return if (hasAddTeacher()){
            if (SQDeviceInfoUtil.is1500pxPad(mContext)){
                R.layout.dialog_parent_class_pad
            }else{
                R.layout.dialog_parent_class
            }
        }else{
            if (SQDeviceInfoUtil.is1500pxPad(mContext)){
                R.layout.dialog_parent_class_new
            }else{
                R.layout.dialog_parent_class_new
            }
        }
    }

    /**
     * Lets the host react to the add, save and close actions.
     */
    interface ClickListener {
        fun onAddTeacherClick()
        fun onSaveImageClick()
        fun onCloseClick()
    }
}
