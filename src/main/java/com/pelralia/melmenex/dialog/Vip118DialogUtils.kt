/*
 * Builds two DialogX custom dialogs for the 118 flow, each rendering caller-supplied HTML into a
 * rich-text view. The retained dialog hands its button taps to optional callbacks. The new-user
 * gift dialog opens with a reminder switch turned on. Tapping consider either adds a calendar
 * reminder, asks for calendar permission, or goes straight to the go-claim state, which swaps the
 * visible views. Asking for permission stores the dialog in pendingDialog. The host activity must
 * forward its permission result to onRequestPermissionsResult, which clears pendingDialog, adds
 * the reminder or opens app settings, and dismisses that dialog.
 */
package com.pelralia.melmenex.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.NewTrainingActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.utils.CalendarReminderUtils
import com.pelralia.melmenex.utils.startShakeOnce
import com.pelralia.melmenex.utils.setVisible

/**
 * As a singleton object, pendingDialog is one slot shared by every dialog this object shows.
 */
object Vip118DialogUtils {

    // 118 挽留弹窗
    fun show118RetainedDialog(
    context: Context,
        richText: String,
        onConsiderClick: (() -> Unit)? = null,
        onCloseClick: (() -> Unit)? = null

    ) {
    // No setCancelable call is made here, so this dialog keeps DialogX's default cancel behaviour,
    // unlike UpdateRecoverDialog.
    CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_118_retained) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            val richTextView: TextView? = v?.findViewById(R.id.rich_text)
            val closeView: ImageView? = v?.findViewById(R.id.iv_close)
            val considerView: ImageView? = v?.findViewById(R.id.btnConsider)

            // On API 24 and up the flag-taking overload is used; older devices fall back to the
            // deprecated single-argument form, and both give a Spanned.
            richTextView?.text =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(richText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(richText)
            }
            closeView?.setOnClickListener { // 点击关闭按钮，可选：关闭弹窗时执行的操作
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another screen does not leave this dialog behind it.
                dialog?.dismiss()
                onCloseClick?.invoke()
            }

            considerView?.setOnClickListener { // 点击考虑一下（去领取），关闭弹窗并执行跳转/后续操作
                dialog?.dismiss()
                onConsiderClick?.invoke()
            }
        }
    }).setMaskColor(ContextCompat.getColor(context, R.color.black80))
    }


    // 118 新人礼物弹窗
    fun show118LoginInDialog(
        context: Context,
        richText: String
    ) :CustomDialog {
        // The dialog is returned so the caller can keep a handle to it; the bound views exist only
        // inside onBind, and nothing outside can reach them.
        val dialog= CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_118_new_user_gift) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val richTextView: TextView? = v?.findViewById(R.id.rich_text)
                val considerView: ImageView? = v?.findViewById(R.id.btnConsider)
                val remindSwitch: Switch? = v?.findViewById(R.id.swRemind)
                val gotoLandingView: ImageView? = v?.findViewById(R.id.ivGotoLanding)
                val closeView: ImageView? = v?.findViewById(R.id.iv_close)
                val remindView: TextView? = v?.findViewById(R.id.tvRemind)
                // The close button starts hidden and only reappears through showGotoLanding, so
                // the user must tap consider before the dialog can be closed.
                closeView?.setVisible(false)
                richTextView?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(richText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(richText)
                }
                gotoLandingView?.singleClick{ // 点击前往领取：关闭弹窗并跳转训练页
                    dialog?.dismiss()
                    // Reports the popup event with code "4" before the training screen opens; the
                    // same call is made elsewhere with "2" and "3".
                    MobConstants.NaturalFlow118.trackTomorrowLoginPopup(context,"4")
                    context.startActivity(
                        Intent(context, NewTrainingActivity::class.java)
                            .putExtra("sourcePage", "明日登录")
                    )
                }
                closeView?.singleClick{ // 点击关闭按钮，可选：关闭弹窗时执行的操作
                    dialog?.dismiss()
                }
                // Because the switch starts checked, the reminder path runs unless the user turns
                // it off before tapping consider.
                remindSwitch?.isChecked=true
                considerView?.setOnClickListener {
                    // 点击考虑一下：按开关状态设置日历提醒，并切换到领取 UI
                    MobConstants.NaturalFlow118.trackTomorrowLoginPopup(context,"2")
                    // A missing switch counts as unchecked, which skips the reminder entirely.
                    val shouldRemind = remindSwitch?.isChecked == true
                    
                    // 如果开启了开关，尝试设置日历提醒
                    if (shouldRemind) {
                        // 检查权限
                        if (CalendarReminderUtils.checkCalendarPermission(context)) {
                            // 有权限，直接设置提醒
                            val success = CalendarReminderUtils.add118LoginReminder(context)
                            // Only a successful add sends the "3" event; success and failure both
                            // go on to the go-claim UI.
                            if (success) {
                                MobConstants.NaturalFlow118.trackTomorrowLoginPopup(context,"3")
                                android.widget.Toast.makeText(
                                    context,
                                    "已设置明日提醒",
                                    android.widget.Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                android.widget.Toast.makeText(
                                    context,
                                    "设置提醒失败",
                                    android.widget.Toast.LENGTH_SHORT
                                ).show()
                            }
                            // This call is what moves the dialog from the consider state to the
                            // go-claim state once permission was already held.
                            showGotoLanding(
                                gotoLandingView,
                                closeView,
                                considerView,  // 隐藏 considerView
                                remindSwitch,  // 隐藏开关
                                remindView,    // 隐藏提示文字
                                dialog
                            )
                        } else {
                            // 没有权限，需要请求权限
                            val activity = getActivityFromContext(context)
                            // A null activity means the context neither is nor wraps a
                            // FragmentActivity. When non-null, the dialog is parked in
                            // pendingDialog and the UI is left unchanged; the outcome is handled
                            // later in onRequestPermissionsResult, which dismisses the dialog
                            // instead of switching it.
                            if (activity != null) {
                                // 保存当前弹窗，供权限回调使用
                                pendingDialog = dialog
                                
                                // 请求权限
                                androidx.core.app.ActivityCompat.requestPermissions(
                                    activity,
                                    CalendarReminderUtils.getCalendarPermissions(),
                                    REQUEST_CODE_CALENDAR_PERMISSION
                                )
                            } else {
                                // 无法获取 Activity，无法请求权限，但仍然切换到领取页面
                                android.widget.Toast.makeText(
                                    context,
                                    "需要日历权限才能设置提醒",
                                    android.widget.Toast.LENGTH_SHORT
                                ).show()
                                // 切换 UI 到领取页面
                                showGotoLanding(
                                    gotoLandingView,
                                    closeView,
                                    considerView,  // 隐藏 considerView
                                    remindSwitch,  // 隐藏开关
                                    remindView,    // 隐藏提示文字
                                    dialog
                                )
                                // 注意：不设置提醒，但仍然允许用户去领取
                            }
                        }
                    } else {
                        // 切换 UI：显示 gotoLandingView，隐藏 considerView 和开关
                        showGotoLanding(
                            gotoLandingView,
                            closeView,
                            considerView,  // 隐藏 considerView
                            remindSwitch,  // 隐藏开关
                            remindView,    // 隐藏提示文字
                            dialog
                        )
                    }
                }
            }
            
            // 切换到领取页面的 UI
            private fun showGotoLanding(
                gotoLandingView: ImageView?,
                closeView: ImageView?,
                considerView: ImageView?,
                remindSwitch: Switch?,
                remindView: TextView?,
                dialog: CustomDialog?
            ) {
                // All five views are toggled together so the consider controls and the go-claim
                // controls are never shown at the same time.
                gotoLandingView?.setVisible(true)
                closeView?.setVisible(true)
                considerView?.setVisible(false)
                remindSwitch?.setVisible(false)
                remindView?.setVisible(false)

                // 控制摇晃，仅第一次
                gotoLandingView?.startShakeOnce(dialog!!)
            }
        }).setMaskColor(ContextCompat.getColor(context, R.color.black80))
        return dialog
    }
    
    // 从 Context 获取 Activity
    private fun getActivityFromContext(context: Context): androidx.fragment.app.FragmentActivity? {
        // 先检查是否直接是 FragmentActivity
        if (context is androidx.fragment.app.FragmentActivity) {
            // A FragmentActivity context is returned directly, with no unwrapping needed.
            return context
        }
        
        // 如果是 Activity 但不是 FragmentActivity，返回 null
        if (context is Activity) {
            // A plain Activity is rejected because only a FragmentActivity is accepted as the
            // return type.
            return null
        }
        
        // 如果是 ContextWrapper，逐层查找
        if (context is android.content.ContextWrapper) {
            // The loop walks the baseContext chain for at most 10 steps. Example: a
            // ContextThemeWrapper around a FragmentActivity returns it on step 1. A plain Activity
            // found along the way gives null, and a context that is not a wrapper ends the loop.
            var currentContext: Context? = context.baseContext
            var depth = 0
            val maxDepth = 10
            
            while (currentContext != null && depth < maxDepth) {
                depth++
                if (currentContext is androidx.fragment.app.FragmentActivity) {
                    return currentContext
                }
                if (currentContext is Activity) {
                    // 找到 Activity 但不是 FragmentActivity
                    return null
                }
                if (currentContext is android.content.ContextWrapper) {
                    currentContext = currentContext.baseContext
                } else {
                    break
                }
            }
        }
        
        return null
    }
    
    // 待处理的弹窗（用于权限回调）
    private var pendingDialog: CustomDialog? = null
    /**
     * The activity has to pass this same code back; any other code makes
     * onRequestPermissionsResult do nothing.
     */
    private const val REQUEST_CODE_CALENDAR_PERMISSION = 1001
    
    // 处理权限请求结果（需要在 Activity 的 onRequestPermissionsResult 中调用）
    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        context: Context
    ) {
        // Results for other request codes leave pendingDialog untouched, so it stays set until a
        // matching result comes in.
        if (requestCode == REQUEST_CODE_CALENDAR_PERMISSION) {
            val dialog = pendingDialog
            
            // 清除待处理的弹窗
            pendingDialog = null
            
            // An empty result array, which happens when the request is interrupted, falls through
            // to the generic failure toast.
            if (grantResults.isNotEmpty()) {
                // 检查所有权限是否都被授予
                val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                // 检查具体是哪个权限被拒绝
                val readGranted = grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
                // The message is chosen by position: index 0 is treated as read and index 1 as
                // write, and a missing index counts as not granted. Example: [GRANTED, DENIED]
                // makes allGranted false and writeGranted false, so the write message is shown.
                // The last fallback message is reached only when both first entries are granted
                // but a later one is not.
                val writeGranted = grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED
                
                if (allGranted) {
                    // 权限被授予，尝试设置日历提醒
                    val success = CalendarReminderUtils.add118LoginReminder(context)
                    
                    if (success) {
                        MobConstants.NaturalFlow118.trackTomorrowLoginPopup(context,"3")
                        android.widget.Toast.makeText(
                            context,
                            "已设置明日提醒",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        android.widget.Toast.makeText(
                            context,
                            "设置提醒失败",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    }
                    
                    // After permission is granted the dialog is dismissed rather than switched to
                    // go-claim, unlike the path where permission was already held.
                    dialog?.dismiss()
                } else {
                    // 权限被拒绝，显示具体的错误信息
                    val errorMessage = when {
                        !readGranted && !writeGranted -> "需要日历读写权限才能设置提醒，请在系统设置中授予权限"
                        !readGranted -> "需要日历读取权限才能设置提醒，请在系统设置中授予权限"
                        !writeGranted -> "需要日历写入权限才能设置提醒，请在系统设置中授予权限"
                        else -> "需要日历权限才能设置提醒"
                    }
                    
                    android.widget.Toast.makeText(
                        context,
                        errorMessage,
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                    
                    // 如果权限被拒绝，引导用户到设置页面
                    try {
                        // Opens this app's system details page. FLAG_ACTIVITY_NEW_TASK lets the
                        // start work even when the passed context is not an activity, and any
                        // exception from the start is swallowed.
                        val appDetailsIntent = android.content.Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        appDetailsIntent.data = android.net.Uri.fromParts("package", context.packageName, null)
                        appDetailsIntent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(appDetailsIntent)
                    } catch (e: Exception) {
                        // 无法打开设置页面，忽略
                    }
                    
                    dialog?.dismiss()
                }
            } else {
                // 权限请求失败（用户取消或发生错误）
                android.widget.Toast.makeText(
                    context,
                    "权限请求失败",
                    android.widget.Toast.LENGTH_SHORT
                ).show()
                
                // Every branch ends by dismissing the stored dialog, so a permission round-trip
                // always closes the gift dialog.
                dialog?.dismiss()
            }
        }
    }
}
