/*
 * Shows a confirm dialog with a message and two buttons, passing the dialog itself to the caller's
 * callbacks. The left button runs the optional cancelClick and then dismisses, the close icon only
 * dismisses, and the right button runs sureClick and then dismisses.
 */
package com.pelralia.knowledge.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.R

class CommonDialog(
    mContext: Context,
    var content: String,
    private var leftText: String = "取消",
    private var rightText: String = "确定",
    private val cancelClick: ((CommonDialog) -> Unit)? = null,
    private val sureClick: (CommonDialog) -> Unit
) :
    BaseDialog(mContext) {
    override fun layoutId(): Int = R.layout.dialog_common
    override fun init() {
        findViewById<TextView>(R.id.tvContent).text = content
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        val tvSure = findViewById<TextView>(R.id.tvSure)
        tvCancel.text = leftText
        tvSure.text = rightText
        // cancelClick is nullable, so when none is given this button only closes the dialog.
        tvCancel.setOnClickListener {
            cancelClick?.invoke(this)
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so the dialog it receives is still showing while it
        // runs.
        findViewById<TextView>(R.id.tvSure).singleClick {
            sureClick.invoke(this)
            dismiss()
        }
    }
}
