/*
 * Builds two prompts from the same retest layout: a swipeable top notification that closes itself
 * after ten seconds, and a modal centered dialog that logs which button was tapped. In the
 * notification, the retest and close buttons set a flag that the button handlers and the dismiss
 * callback share, so those dismissals skip onAutoDismiss. In both prompts a button's callback runs
 * before its dismiss call, and each function returns the dialog it has already shown.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.utils.AnalyticsManager

/**
 * Shows the notification at once and returns it. The context is used only to resolve the
 * transparent background color.
 */
fun showHomeRetestWordPopNotification(
    context: Context,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onAutoDismiss: () -> Unit = {}
): PopNotification {
    // The button handlers and onDismiss both capture this flag. The buttons set it to true before
    // calling dismiss(); any other dismissal, including the ten-second timeout, leaves it false.
    var isManualClose = false
    val popNotification = PopNotification.build()
        .setCustomView(object : OnBindView<PopNotification>(R.layout.dialog_retest_word) {
            override fun onBind(dialog: PopNotification?, v: View?) {
                v?.findViewById<ImageView>(R.id.ivActivity)?.apply {
                    // This is the swipe state for one binding. startX holds the raw screen X of
                    // the last ACTION_DOWN, and isClick stays true until the finger drifts more
                    // than 100 px.
                    var startX = 0f
                    var isClick = true
                    // This is the horizontal travel at release, in pixels, beyond which the card
                    // flies off instead of snapping back. A drag of 150 px is over the 100 px
                    // click cutoff but under this value, so it counts as neither a tap nor a swipe
                    // and just snaps back.
                    val swipeThreshold = 200
                    setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Raw screen coordinates are needed because the view moves under
                                // the finger. View-relative x would shift as translationX changes.
                                startX = event.rawX
                                isClick = true
                            }

                            MotionEvent.ACTION_MOVE -> {
                                val deltaX = event.rawX - startX
                                // The image follows the finger one-to-one.
                                this.translationX = deltaX
                                if (kotlin.math.abs(deltaX) > 100) {
                                    isClick = false
                                }
                            }

                            MotionEvent.ACTION_UP -> {
                                // 处理点击事件
                                if (isClick) {
                                    // Taps are routed through performClick so any click listener
                                    // on the image still runs. A tap's delta is under the
                                    // threshold, so it also takes the snap-back branch below.
                                    performClick()
                                }
                                val endX = event.rawX
                                val deltaX = endX - startX
                                if (kotlin.math.abs(deltaX) > swipeThreshold) {
                                    // 左右滑动超出阈值，执行飞出动画
                                    val endTranslation = if (deltaX > 0) width.toFloat() else -width.toFloat()
                                    animate()
                                        .translationX(endTranslation)
                                        .alpha(0f) // 添加透明度渐变
                                        .setDuration(300)
                                        .withEndAction {
                                            // The notification is dismissed only after the 300 ms
                                            // fly-out has finished.
                                            dialog?.dismiss()
                                        }
                                    // This runs immediately, while the fly-out animation is still
                                    // playing.
                                    onCancelClick()
                                } else {
                                    // 未超出阈值，执行回弹动画
                                    animate()
                                        .translationX(0f)
                                        .alpha(1f) // 恢复透明度
                                        .setDuration(200)
                                }
                            }

                            // A cancelled gesture fires neither callback, and isClick keeps its
                            // value until the next ACTION_DOWN resets it.
                            MotionEvent.ACTION_CANCEL -> {
                                animate()
                                    .translationX(0f)
                                    .alpha(1f)
                                    .setDuration(200)
                            }

                            else -> return@setOnTouchListener false
                        }
                        // Consuming DOWN is what keeps MOVE and UP coming. CANCEL snaps the card
                        // back; other actions are not consumed.
                        true
                    }
                }
                // The retest button sets the flag first, then runs the confirm callback, then
                // dismisses. The close button below follows the same order with the cancel
                // callback.
                v?.findViewById<ImageView>(R.id.ivRetest)?.singleClick {
                    isManualClose = true
                    onConfirmClick()
                    dialog?.dismiss()
                }
                v?.findViewById<ImageView>(R.id.ivClose)?.singleClick {
                    isManualClose = true
                    onCancelClick()
                    dialog?.dismiss()
                }
            }
        })
        .setDialogLifecycleCallback(object : DialogLifecycleCallback<PopNotification>() {
            // This runs for every way the notification can close. isManualClose decides whether
            // this close is passed on as automatic.
            override fun onDismiss(dialog: PopNotification?) {
                super.onDismiss(dialog)
                if (!isManualClose) {
                    onAutoDismiss()
                }
            }
        })
        .autoDismiss(10000)
        .show()

    popNotification.dialogImpl.boxBody.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    return popNotification
}

/**
 * Shows the modal variant. It is not cancelable, so closing it is left to its two buttons. Each
 * button sends a named event and a log entry before it runs its callback and dismisses the dialog.
 */
fun showRetestWordDialog(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
): CustomDialog {
    return CustomDialog.build()
        .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_retest_word) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<ImageView>(R.id.ivClose)?.singleClick {
                    MobConstants.pushWithDefault(
                        it.context,
                        "gobackWindow_ClickCancel"
                    )
                    // Cancel and confirm share this log path. Only clickType tells them apart: "1"
                    // for cancel and "2" for confirm.
                    AnalyticsManager.pushLogWithIdDiff(
                        it.context,
                        "logs/clickRetestPopup",
                        mapOf("clickType" to "1")
                    )
                    onCancelClick()
                    dialog?.dismiss()
                }
                v?.findViewById<ImageView>(R.id.ivConfirm)?.singleClick {
                    MobConstants.pushWithDefault(
                        it.context,
                        "gobackWindow_ClickTestword"
                    )
                    AnalyticsManager.pushLogWithIdDiff(
                        it.context,
                        "logs/clickRetestPopup",
                        mapOf("clickType" to "2")
                    )
                    onConfirmClick()
                    dialog?.dismiss()
                }
            }
        })
        .setCancelable(false)
        .show()
        .apply {
            // The mask is set on the dialog after show() returns, using a semi-transparent black.
            setMaskColor(Color.parseColor("#88000000"))
        }
}
