/*
 * Shows a centered, cancelable dialog that tells a parent about a reading camp and offers a
 * pulsing button for adding a teacher. init sizes and pads the window, then calls initView, which
 * fills tv_content with styled text built from mData's day and date and wires btnAddTeacher. A tap
 * on that button records an analytics event with the stored user id and then runs addTeacher.
 * addTeacher either sends the user to an app store for WeChat or opens mData's customerLink
 * through a view intent.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView

import cn.drarolix.common.sp.SPManager
import cn.drarolix.util.YUtils

import com.lorrarex.lib_wenchang.utils.singleClick
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.view.CustomToast

class ParentClassMarketAddDialog(
    private val mContext: Context,
    private val mData: ParentClassData?
) : BaseDialog(
    mContext
) {

    override fun init() {
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val dp26 = YUtils.dip2px(context, 26f)
        // The value YUtils.dip2px returns for 26 is set as left and right padding on the decor
        // view, so the MATCH_PARENT window keeps a gap on each side.
        window!!.decorView.setPadding(dp26, 0, dp26, 0)
        window?.setGravity(Gravity.CENTER)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        initView()
    }

    private fun initView() {
        val addTeacher = findViewById<View>(R.id.btnAddTeacher)
        if (addTeacher != null) {
            setScaleAnimation(addTeacher)
            addTeacher.singleClick {
                // The map holds one entry, the user id from SPManager, and is sent before
                // addTeacher runs, so the tap is counted even when WeChat turns out to be missing.
                val map: MutableMap<String, String> = HashMap()
                val userId: String = SPManager.getUid(QDApplication.getContext())
                map["userId"] = userId
                //埋点
                MobclickAgent.onEvent(addTeacher.context, "MK_popup_middle_total_click_count", map)
                addTeacher()
            }
        }
        val mTvContent = findViewById<TextView>(R.id.tv_content)
        if (mTvContent != null) {
            // Three bracketed segments get size 12 and a rounded background made from white and
            // the red colour; if mData is null, Kotlin interpolation prints null in place of the
            // day and date.
            mTvContent.buildSpannableString {
                addText("1.欢迎加入")
                addText("【适趣AI中文-${mData?.day}天阅读训练营】！\n") {
                    setSize(12)
                    setRoundBackgroundColor(Color.WHITE, Color.parseColor("#FFF64B54"))
                }
                addText("2.预计")
                addText("【${mData?.date}晚18:30】") {
                    setSize(12)
                    setRoundBackgroundColor(Color.WHITE, Color.parseColor("#FFF64B54"))
                }
                addText("统一开通阅读时长,快来添加")
                addText("【专属老师】") {
                    setSize(12)
                    setRoundBackgroundColor(Color.WHITE, Color.parseColor("#FFF64B54"))
                }
                addText("获得一对一阅读指导吧~")
            }
        }
    }

    fun addTeacher() {
        val api: IWXAPI =
            WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            CustomToast.showToast(mContext, "您的设备未安装微信，将跳转应用商店下载微信！", 2000)
            MarketUtil.gotoMarketWeiXin(mContext)
        } else {
            //埋点
            MobclickAgent.onEvent(mContext, "Click_AddTeacher")
            // TextUtils.isEmpty is true for null, so this branch runs only when mData and its
            // customerLink are both non-null, which makes the !! below hold.
            if (!TextUtils.isEmpty(mData?.customerLink)) {
                val link = mData!!.customerLink.toString()
                val hasScheme = link.startsWith("http://", true) || link.startsWith("https://", true)
                val uri: Uri = Uri.parse(if (hasScheme) link else "http://" + link)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                // resolveActivity guards startActivity, which throws ActivityNotFoundException
                // when no installed app handles the view intent; in that case only an error is
                // logged.
                if (null !== mContext && intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    Log.e("hkkk", "No Activity found to handle this Intent")
                }
            } else {
                Log.e("hkkk", "Invalid or null URI")
            }
        }
    }

    interface ClickListener {
        fun onCloseClick()
        fun onSaveImageClick()
        fun onAddTeacherClick()
    }

    /**
     * Pulses the view between 0.9 and 1.1 times its size around its centre: one second growing,
     * one second shrinking, repeating until the view's animation is cleared.
     */
    private fun setScaleAnimation(button: View) {
        val scaleAnimation = ScaleAnimation(
            0.9f, 1.1f, 0.9f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 1000
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE
        button.startAnimation(scaleAnimation)
    }

    override fun layoutId(): Int {
        return if (mContext?.let { SQDeviceInfoUtil.is1500pxPad(it) } == true)
            R.layout.dialog_parent_class_market_add_teacher
        else R.layout.dialog_parent_class_market_add_teacher
    }
}
