/*
 * A bottom-padded dialog that closes on back or on a tap outside it. showDefault chooses which of
 * two photo layouts it inflates.
 */
package com.pelralia.knowledge.dialog

import android.content.Context
import com.pelralia.knowledge.R

class PhotoDialog(
    var mContext: Context,
    private val showDefault: Boolean = false, private val photoListener: (String) -> Unit
) :
    BaseFullPaddingBottomDialog(mContext) {
    override fun layoutId(): Int = if (showDefault) {
        R.layout.dialog_photo_default_header
    } else {
        R.layout.dialog_photo
    }


    override fun init() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
