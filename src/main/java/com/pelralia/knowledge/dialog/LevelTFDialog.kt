/*
 * Shows a dialog with a teacher image loaded from Info.teacherImg and a close icon that dismisses
 * it. When Info.smallPostUrl is non-empty, a second image opens that URL with a VIEW intent
 * through the constructor's context. When the URL is empty, that image is hidden.
 */
package com.pelralia.knowledge.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.reflect.TypeToken
import com.lorrarex.lib_wenchang.utils.setVisible
import com.pelralia.knowledge.R
import com.pelralia.knowledge.bean.L1L2VipBean

class LevelTFDialog(val mContext: Context, var Info: L1L2VipBean) :
    BaseDialog(mContext) {

    override fun layoutId(): Int = R.layout.dialog_level_tf

    override fun init() {
        val type = object : TypeToken<L1L2VipBean>() {}.type
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        val teacherCode = findViewById<ImageView>(R.id.ivTeacherCode)
        val teacherImg = Info.teacherImg
        // Coil loads the image asynchronously and puts it into teacherCode when the request
        // finishes.
        Coil.imageLoader(teacherCode.context).enqueue(
            ImageRequest.Builder(teacherCode.context).data(teacherImg).target(teacherCode).build()
        )
        val ivAddWechat = findViewById<ImageView>(R.id.ivAddWechat)
        // An empty URL hides the button instead of wiring it, so no intent is built without a
        // target.
        if (Info.smallPostUrl.isNotEmpty()) {
            ivAddWechat.setOnClickListener {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(Info.smallPostUrl)
                ContextCompat.startActivity(mContext, intent, null)
            }
        } else {
            ivAddWechat.setVisible(false)
        }
    }
}
