/*
 * Shows a configurable image dialog with either a cancel/confirm button pair or a single button,
 * and reports the tapped button to an optional ClickListener. The caller supplies the background
 * and content drawables, picks the mode through isDouble, and in single mode also gives the button
 * text and background. init binds the click handlers before filling the views, and each handler
 * dismisses the dialog before it calls back.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.DebouncedClickListener
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.visible

class DogDevCommonDialog(
    private val mContext: Context,
    private val isDouble: Boolean,
    private val bgRes: Int,
    private val contentRes: Int,
    private val buttonRes: Int = 0,
    private val message: String = ""
) : BaseDialog(mContext) {

    override fun layoutId(): Int {
        return R.layout.dialog_dog_dev_common
    }

    /**
     * Each callback runs after dismiss(), so the dialog is already closing when the listener gets
     * control.
     */
    interface ClickListener {

        fun onCancelClick()

        fun onSureClick()

        fun onSingleClick()
    }

    /**
     * 设置回调
     */
    var clickListener: ClickListener? = null

    override fun init() {
        initListener()
        findViewById<ImageView>(R.id.ivBg).setImageResource(bgRes)
        findViewById<ImageView>(R.id.ivContent).setImageResource(contentRes)
        if (isDouble) {
            findViewById<TextView>(R.id.tvCancel).visible()
            findViewById<TextView>(R.id.tvSure).visible()
            findViewById<TextView>(R.id.tvSingle).gone()
        } else {
            // Single mode only: buttonRes defaults to 0, and passing 0 to setBackgroundResource
            // removes the button background.
            findViewById<TextView>(R.id.tvSingle).text = message
            findViewById<TextView>(R.id.tvSingle).setBackgroundResource(buttonRes)
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            clickListener?.onCancelClick()

        }

        // Cancel uses a plain listener, while confirm and single are wrapped by
        // DebouncedClickListener.
        DebouncedClickListener.create(findViewById<TextView>(R.id.tvSure)) {
            dismiss()
            clickListener?.onSureClick()

        }

        DebouncedClickListener.create(findViewById<TextView>(R.id.tvSingle)) {
            dismiss()
            clickListener?.onSingleClick()

        }
    }
}
