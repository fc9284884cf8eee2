/*
 * Function object that ignores the clicked ImageView and dismisses the CustomDialog captured at
 * construction.
 */
package com.pelralia.melmenex.activity

import android.widget.ImageView
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 海报点击关闭监听器。
 *
 * 点击图片时直接关闭当前弹窗。
 */
internal class InviteWithGiftPosterDismissListener(
    private val dialog: CustomDialog,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismiss()
    }
}
