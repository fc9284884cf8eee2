/*
 * Shows a DialogX PopNotification with a custom layout whose background view passes taps to the
 * caller's onClick. On bind, it strips the default backgrounds and outline clipping from the
 * DialogX container views so that only the custom layout is visible. The notification neither
 * closes by itself nor by sliding, so it stays until it is dismissed through the returned
 * PopNotification.
 */
package com.pelralia.melmenex.dialog.cloud

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R

class CloudPopOpenDialog {
    companion object {
        @JvmStatic
        fun show(onClick: () -> Unit): PopNotification {
            return PopNotification.build()
                .setCustomView(object : OnBindView<PopNotification>(R.layout.dialog_cloud_pop_open) {
                    override fun onBind(dialog: PopNotification?, v: View?) {
                        // v is nullable here, so a missing view or a missing bg_dialog id leaves
                        // the notification without a click action instead of throwing.
                        val viewById = v?.findViewById<View>(R.id.bg_dialog)
                        viewById?.singleClick {
                            // The tap only runs onClick and does not dismiss the notification, so
                            // closing it is left to the caller.
                            onClick()
                        }

                            // Any exception while restyling DialogX internals is only printed, so
                            // the notification still shows with whatever styling was applied
                            // before the failure.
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
                }).noAutoDismiss().setSlideToClose(false).show()
        }
    }
}
