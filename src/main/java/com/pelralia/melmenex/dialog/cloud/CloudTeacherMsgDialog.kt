/*
 * Shows a teacher's voice message from a SpeechMessage as a DialogX PopNotification with 40 dp of
 * top root padding. Binding fills in the teacher name and avatar, then plays the message sound at
 * once through the shared SoundUtils instance, stopping whatever was playing first. Tapping the
 * message body replays the sound from the start. The same background stripping used by the other
 * pop notifications makes the DialogX containers transparent. Auto-dismiss and slide-to-close are
 * turned off, so only the close icon dismisses it.
 */
package com.pelralia.melmenex.dialog.cloud

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarolix.util.SoundUtils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.interfaces.OnBindView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.lorrarex.lib_wenchang.http.httpbase.getAppContext
import com.pelralia.melmenex.R
import com.pelralia.melmenex.mqtt.SpeechMessage

class CloudTeacherMsgDialog {
    companion object {
        @JvmStatic
        fun show(speechMessage: SpeechMessage) {
            PopNotification.build()
                .setCustomView(object : OnBindView<PopNotification>(R.layout.dialog_teacher_message) {
                    override fun onBind(dialog: PopNotification?, v: View?) {
                        val close = v?.findViewById<ImageView>(R.id.close)
                        val tvName = v?.findViewById<TextView>(R.id.tv_name)
                        val igAvatar = v?.findViewById<ImageView>(R.id.ig_teacher_avatar)
                        val bgWhiteMsg = v?.findViewById<View>(R.id.bg_white_msg)
                        bgWhiteMsg?.setOnClickListener {
                            // stop is called before playOnline so a replay does not run on top of
                            // the sound that is already playing.
                            SoundUtils.getInstance().stop()
                            SoundUtils.getInstance().playOnline(speechMessage.sound)
                        }
                        tvName?.text = speechMessage.teacherName
                        igAvatar?.let {
                            // The avatar is loaded with the application context, so the Glide
                            // request is not tied to any activity's lifecycle.
                            Glide.with(getAppContext()).load(speechMessage.teacherAvatar).into(it)
                        }
                        SoundUtils.getInstance()?.stop()
                        SoundUtils.getInstance().playOnline(speechMessage.sound)

                        close?.setOnClickListener {
                            dialog?.dismiss()
                        }

                        // Failures while restyling DialogX internals are only printed, so the
                        // message still shows and its sound still plays.
                        try {
                            // 设置所有DialogX相关组件为透明
                            dialog?.dialogImpl?.boxCustom?.setBackgroundColor(Color.TRANSPARENT)
                            dialog?.dialogImpl?.boxBody?.setBackgroundColor(Color.TRANSPARENT)

                            // 如果有GradientDrawable，替换为透明
                            val boxBody = dialog?.dialogImpl?.boxBody
                            if (boxBody?.background is GradientDrawable) {
                                boxBody?.setBackground(null)
                            }

                            // 也设置根视图为透明
                            dialog?.dialogImpl?.boxRoot?.setBackgroundColor(Color.TRANSPARENT)

                            // 禁用裁剪轮廓
                            boxBody?.setClipToOutline(false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }).setRootPadding(0, QMUIDisplayHelper.dpToPx(40),0,0).noAutoDismiss().setSlideToClose(false).show()
        }
    }


}
