/*
 * Listens for the JisuanDialog bottom buttons. The right button starts ParentControlActivity and
 * then dismisses the dialog, and the left button only dismisses it.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import com.pelralia.melmenex.activity.ParentControlActivity
import com.pelralia.melmenex.dialog.JisuanDialog

internal class NewMineFragmentParentControlListener(
    private val dialog: JisuanDialog,
    private val fragment: NewMineFragment
) : JisuanDialog.OnClickBottomListener {
    override fun onRightClick() {
        // The intent takes the dialog's context but is started through the fragment.
        val intent = Intent(dialog.getContext(), ParentControlActivity::class.java)
        fragment.startActivity(intent)
        dialog.dismiss()
    }

    override fun onLeftClick() {
        dialog.dismiss()
    }
}
