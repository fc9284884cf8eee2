/*
 * A full-screen dialog that shows a teacher's QR code and WeChat account from teacherInfoResponse.
 * It also has a button that copies the account to the clipboard and confirms with a toast.
 */
package com.pelralia.knowledge.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.lorrarex.lib_wenchang.utils.toast
import com.pelralia.knowledge.R
import com.pelralia.knowledge.bean.TeacherInfoResponse
import com.pelralia.knowledge.utils.StringUtil

class VipDialog(
    val mContext: Context,
    val teacherInfoResponse: TeacherInfoResponse
) :
    BaseDialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window's decor padding is cleared and its size set to match the parent before
        // super.onCreate runs. The !! throws if the dialog has no window.
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.dialog_vip_show
    override fun init() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        val ivQrcode = findViewById<ImageView>(R.id.ivQrcode)
        // Coil enqueues loading qrCode into ivQrcode, and the view fills in once the request
        // finishes.
        Coil.imageLoader(ivQrcode.context).enqueue(
            ImageRequest.Builder(ivQrcode.context).data(teacherInfoResponse.qrCode).target(ivQrcode).build()
        )
        findViewById<TextView>(R.id.tvWeChatName).text =
            "老师微信号: ${teacherInfoResponse.wechatAccount}"
        // Only the bare account string is copied, not the label prefix shown in tvWeChatName.
        findViewById<TextView>(R.id.btnCopy).setOnClickListener {
            StringUtil.copyToClipboard(mContext, teacherInfoResponse.wechatAccount)
            toast("已复制到剪贴板")
        }
    }
}
