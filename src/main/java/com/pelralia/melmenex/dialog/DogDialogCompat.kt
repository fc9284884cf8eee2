/*
 * Shows the dog-themed popups built on DialogX: a short coin toast and full-screen dialogs for a
 * new dog, an upgrade, daily growth and a guide gift. Two gates decide whether callers should show
 * a dialog. The new-dog gate is an in-memory flag that showNewDogDialog sets. The growth gate is a
 * date string kept through SPUtil that showDogGrowDialog writes and needCheckDogGrowDialog reads.
 * The CustomDialog functions each bind their layout in onBind, wire ivConfirm and ivRefuse through
 * singleClick and load a WebP animation into ivDog.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.SoundUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.DialogXStyle
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.loadWebPImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds a date string in "yyyy-MM-dd" form. The pattern written in showDogGrowDialog and the one
 * read in needCheckDogGrowDialog must match, or the daily check would never see the dialog as
 * shown.
 */
private const val DOG_GROW_DIALOG_SHOWN_KEY = "dog_grow_dialog_shown_date"
/**
 * Lives only in process memory, so it resets to false whenever the process restarts.
 */
private var hasShowNewDogDialog = false

fun needCheckNewDialog(): Boolean {
    // 检测是否需要显示新增小狗弹窗
    return !hasShowNewDogDialog
}

fun needCheckDogGrowDialog(context: Context): Boolean {
    // 今天是否还未显示过小狗成长弹窗
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // Uses the default locale, the same as the writer. After a same-day write the two strings are
    // equal and this returns false until the local date changes.
    val currentDate = dateFormat.format(Date())
    // Any stored value other than today's formatted date, such as a date from a previous day,
    // makes the result true.
    val lastShownDate = SPUtil.getStringValue(context, DOG_GROW_DIALOG_SHOWN_KEY)
    return currentDate != lastShownDate
}

fun showDogCoinToast(content: String) {
    // 显示增加金币小狗提示，2s自动消失
    PopTip.build()
        .setCustomView(object : OnBindView<PopTip>(R.layout.layout_dog_notify) {
            override fun onBind(dialog: PopTip, v: View) {
                v.findViewById<TextView>(R.id.tvDogNotifyContent)?.text = content
            }
        })
        .setBackgroundColor(Color.TRANSPARENT)
        .autoDismiss(2000)
        .setAlign(DialogXStyle.PopTipSettings.ALIGN.CENTER)
        .show().dialogImpl.boxBody.elevation = 0f
}

fun showNewDogDialog(onRefused: () -> Unit, onConfirm: () -> Unit): CustomDialog {
    // Set before the dialog appears, so needCheckNewDialog returns false even if the user refuses.
    hasShowNewDogDialog = true
    return CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_new_dog_dialog) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            SoundUtils.getInstance().playMp3(R.raw.dog_voice_guide_1)
            val ivConfirm = v?.findViewById<ImageView?>(R.id.ivConfirm)
            val ivDog = v?.findViewById<ImageView?>(R.id.ivDog)
            // Confirm dismisses first and then calls back, while refuse calls back first and then
            // dismisses.
            ivConfirm?.singleClick {
                dialog?.dismiss()
                onConfirm.invoke()
            }
            v?.findViewById<ImageView?>(R.id.ivRefuse)?.singleClick {
                onRefused.invoke()
                dialog?.dismiss()
            }
            ivDog?.let {
                it.loadWebPImage(it.context, R.drawable.animator_get_new_dog)
            }
        }
    }).apply {
        // In ARGB notation, #80000000 is black at about half opacity, used behind the dialog.
        setMaskColor(Color.parseColor("#80000000"))
    }
}

fun showDogUpgradeDialog(onRefused: () -> Unit, onConfirm: (dialog: CustomDialog?) -> Unit) {
    CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.layout_dog_upgrade_dialog) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            val ivConfirm = v?.findViewById<ImageView?>(R.id.ivConfirm)
            val ivDog = v?.findViewById<ImageView?>(R.id.ivDog)
            // Confirm does not dismiss; it passes the dialog to onConfirm, so closing it is left
            // to the caller.
            ivConfirm?.singleClick {
                onConfirm.invoke(dialog)
            }
            v?.findViewById<ImageView?>(R.id.ivRefuse)?.singleClick {
                onRefused.invoke()
                dialog?.dismiss()
            }
            ivDog?.let { it.loadWebPImage(it.context, R.drawable.animator_dog_upgrade) }
        }
    }).apply {
        setMaskColor(Color.parseColor("#80000000"))
    }
}

fun showDogGrowDialog(context: Context, onCancel: () -> Unit, onConfirm: () -> Unit) {
    // The date is recorded before showing, so the dialog counts as shown for today whichever
    // button is pressed.
    SPUtil.setStringValue(
        context,
        DOG_GROW_DIALOG_SHOWN_KEY,
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    )

    CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.layout_dog_grow_dialog) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            SoundUtils.getInstance().playMp3(R.raw.dog_voice_leave_16)
            val ivDog = v?.findViewById<ImageView>(R.id.ivDog)
            v?.findViewById<ImageView?>(R.id.ivConfirm)?.singleClick {
                dialog?.dismiss()
                onConfirm.invoke()
            }
            v?.findViewById<ImageView?>(R.id.ivRefuse)?.singleClick {
                onCancel()
                dialog?.dismiss()
            }
        }
    }).apply {
        setMaskColor(Color.parseColor("#80000000"))
    }
}

fun showDogDialogGuideGiftDialog() {
    // The only button just dismisses. There are no callbacks, and no mask color is set.
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dog_guide_gift_dialog) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            val ivConfirm = v?.findViewById<ImageView?>(R.id.ivConfirm)
            val ivDog = v?.findViewById<ImageView?>(R.id.ivDog)
            ivConfirm?.singleClick {
                dialog?.dismiss()
            }
            ivDog?.let {
                it.loadWebPImage(it.context, R.drawable.animator_get_new_dog)
            }
        }
    })
}

fun showDogCheckInDialog(context: Context, onComplete: () -> Unit) {
}
