/*
 * Builds the content of a DialogX custom dialog from its layout. It loads the head image with
 * Coil, sets the message text, and shows either one button or a confirm/cancel pair depending on
 * singleMode. Every button dismisses the dialog before running its callback.
 */
package com.pelralia.melmenex.activity.dog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.dp
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R

/**
 * 通用对话框绑定器
 */
class CommonDialogBinder(
    private val content: String,
    private val singleMode: Boolean,
    private val headRes: Int,
    private val paddingRight: Boolean,
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: (() -> Unit)? = null,
) : OnBindView<CustomDialog>(R.layout.dialog_dog_theme_common) {
    
    override fun onBind(dialog: CustomDialog, v: View) {
        val ivHead = v.findViewById<ImageView>(R.id.ivHead)
        val request = ImageRequest.Builder(ivHead.context)
            .data(headRes)
            .target(ivHead)
            .build()
        Coil.imageLoader(ivHead.context).enqueue(request)
        
        // This cast assumes the head view sits in a ConstraintLayout, and it throws
        // ClassCastException otherwise.
        if (paddingRight) {
            val layoutParams = ivHead.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.rightMargin = 20.dp
            ivHead.layoutParams = layoutParams
        }
        
        v.findViewById<TextView>(R.id.tv).text = content
        
        // Both branches set the visibility of btnSingle and llMulti, so exactly one button layout
        // shows whatever the layout file's defaults are.
        if (singleMode) {
            val btn = v.findViewById<View>(R.id.btnSingle)
            btn.isVisible = true
            btn.singleClick {
                dialog.dismiss()
                onPositiveClick()
            }
            v.findViewById<View>(R.id.llMulti).isVisible = false
        } else {
            v.findViewById<View>(R.id.llMulti).isVisible = true
            v.findViewById<View>(R.id.btnSingle).isVisible = false
            v.findViewById<View>(R.id.btnConfirm).singleClick {
                dialog.dismiss()
                onPositiveClick()
            }
            v.findViewById<View>(R.id.btnCancel).singleClick {
                dialog.dismiss()
                // Cancel still dismisses the dialog when onNegativeClick is null, and only the
                // callback is skipped.
                onNegativeClick?.invoke()
            }
        }
    }
}
