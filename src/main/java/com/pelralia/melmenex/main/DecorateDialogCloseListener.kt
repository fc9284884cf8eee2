/*
 * Closes the decoration dialog held in a shared Ref when clicked.
 */
package com.pelralia.melmenex.main

import android.view.View
import com.pelralia.melmenex.dialog.DecorateDialog
import kotlin.jvm.internal.Ref

/**
 * 功能描述：装扮弹窗关闭点击监听
 */
class DecorateDialogCloseListener(private val decorateDialog: Ref.ObjectRef<DecorateDialog?>)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        // The element is read at click time, and a null element makes the click do nothing.
        decorateDialog.element?.dismiss()
    }

}
