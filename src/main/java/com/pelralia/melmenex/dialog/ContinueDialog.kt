/*
 * A two-button dialog that runs the caller's restart or continue callback, then closes itself.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.TextView
import com.pelralia.melmenex.R

/**
 * @param reStartCallback 点击重新开始时回调
 * @param continueCallback 点击继续时回调
 */
class ContinueDialog(mContext: Context, private val reStartCallback: ()->Unit, private val continueCallback:()->Unit) : BaseDialog(mContext) {

    /**
     * Each button invokes its callback first and only then dismisses the dialog.
     */
    override fun init() {
        findViewById<TextView>(R.id.tvReStart).setOnClickListener {
            reStartCallback.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvContinue).setOnClickListener {
            continueCallback.invoke()
            dismiss()
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_continue
    }
}
