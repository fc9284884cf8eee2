/*
 * Shows a single reminder dialog from the dialog_teacher_remind layout over a translucent black
 * mask, and plays a voice clip as soon as the layout binds. Tapping the go-to-read view runs the
 * caller's onClick, stops playback and dismisses the dialog; the dismiss callback then runs
 * onDismiss.
 */
package com.pelralia.melmenex.dialog.cloud

import android.app.Activity
import android.graphics.Color
import android.view.View
import cn.drarolix.util.SoundUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.pelralia.melmenex.R
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView

class CloudTeacherRemindDialog {
    companion object {
        private var cloudTeacherRemindDialog: CustomDialog? = null

        @JvmStatic
        fun show(activity: Activity, onClick: () -> Unit, onDismiss: () -> Unit) {
            // The companion keeps the last dialog, so calling show again while it is still showing
            // returns without building another or replaying the sound.
            if (cloudTeacherRemindDialog != null && cloudTeacherRemindDialog!!.isShow) {
                return
            }
            cloudTeacherRemindDialog = CustomDialog.build(object :
                OnBindView<CustomDialog?>(R.layout.dialog_teacher_remind) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    v?.findViewById<AliFangYuanTiVFTextView?>(R.id.ig_go_to_read)?.setOnClickListener {
                        onClick()
                        SoundUtils.getInstance().stop()
                        dialog?.dismiss()
                    }
                    SoundUtils.getInstance().playMp3(R.raw.voice_cloud_self_start)
                }
            }).onDismiss { onDismiss() }.setMaskColor(Color.parseColor("#4D000000")).show(activity)
        }
    }
}
