/*
 * Supplies a layout and a close handler to BaseDialog, and the close image dismisses the dialog
 * with no other action.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.ImageView
import com.pelralia.melmenex.R

class InviteGottenGiftDialog(context: Context) : BaseDialog(context) {
    override fun layoutId(): Int {
        return R.layout.dialog_new_invite_gotten_gift
    }

    override fun init() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
