/*
 * Shows a DialogX custom dialog built from one SquareTeacherInfo. onBind fills in the text, loads
 * the avatar and the optional QR code through Coil, and routes the long-press and button actions
 * back to the fragment. The dialog cannot be cancelled, so each action dismisses it explicitly,
 * and every dismissal triggers refreshActivityList through the onDismiss hook.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.SquareTeacherInfo
import com.pelralia.melmenex.databinding.DialogSquareAddTeacherBinding

/**
 * 广场 Tab 「扫码加老师」弹窗，关闭后刷新活动列表。
 */
internal class SquareAddTeacherDialog(
    private val fragment: SquareFragment,
    private val squareTeacherInfo: SquareTeacherInfo,
) {
    fun show() {
        val dialog = CustomDialog.show(object :
            OnBindView<CustomDialog?>(R.layout.dialog_square_add_teacher) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // v is asserted non-null, so binding throws if the view is absent.
                val binding: DialogSquareAddTeacherBinding = DialogSquareAddTeacherBinding.bind(v!!)
                // Null names are shown as empty text instead of the word null.
                binding.tvTeacherName.text = squareTeacherInfo.teacherName ?: ""
                binding.tvAppName.text = squareTeacherInfo.appName ?: ""
                val ivAvatar = binding.ivAvatar
                // Coil loads the image asynchronously, so the avatar appears after the dialog is
                // already visible.
                Coil.imageLoader(ivAvatar.context).enqueue(
                    ImageRequest.Builder(ivAvatar.context)
                        .data(squareTeacherInfo.teacherAvatar)
                        .target(ivAvatar)
                        .build()
                )

                // When qrCode is null the QR view is not loaded. The long-press listener is still
                // attached, and it then passes a null qrCode and whatever drawable the view holds.
                squareTeacherInfo.qrCode?.let { qrCodeUrl ->
                    val ivQrCode = binding.ivQrCode
                    Coil.imageLoader(ivQrCode.context).enqueue(
                        ImageRequest.Builder(ivQrCode.context)
                            .data(qrCodeUrl)
                            .target(ivQrCode)
                            .build()
                    )
                }

                // 长按二维码识别并打开微信
                binding.ivQrCode.setOnLongClickListener {
                    // The displayed drawable is passed along with qrCode and link, so the fragment
                    // receives both the image and its sources.
                    fragment.recognizeQrCodeAndOpenWeChat(
                        squareTeacherInfo.qrCode,
                        squareTeacherInfo.link,
                        binding.ivQrCode.drawable
                    )
                    dialog?.dismiss()
                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }

                // 加老师按钮
                binding.btnAddTeacher.singleClick { btn ->
                    fragment.addTeacher(fragment.requireContext(), squareTeacherInfo.link)
                    dialog?.dismiss()
                }
            }
        }).setCancelable(false)

        // Both buttons close the dialog through dismiss, so the list refresh runs whichever action
        // closed it. The mask color is set on the dialog after it has been shown.
        dialog.onDismiss {
            // 关闭加老师弹窗后，刷新活动列表
            fragment.refreshActivityList()
        }.setMaskColor(ContextCompat.getColor(fragment.requireContext(), R.color.black80))
    }
}
