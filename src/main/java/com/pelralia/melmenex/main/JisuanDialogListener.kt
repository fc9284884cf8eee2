/*
 * Handles the two buttons of a JisuanDialog shown from NewReadFragment. The left button only
 * dismisses the dialog. The right button calls cleanWordTest on the fragment's view model and
 * waits on cleanSuccess. Only a true result opens TestThousandsActivity and closes the dialog.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.pelralia.melmenex.activity.TestThousandsActivity
import com.pelralia.melmenex.dialog.JisuanDialog

internal class JisuanDialogListener(
    private val dialog: JisuanDialog, private val fragment: NewReadFragment
) : JisuanDialog.OnClickBottomListener {

    override fun onRightClick() {
        val observer: Observer<Boolean> = object : Observer<Boolean> {
            override fun onChanged(aBoolean: Boolean) {
                // The observer removes itself on its first value, true or false, so each right
                // click reacts to one result. A false result leaves the dialog open.
                fragment.readViewModel.cleanSuccess.removeObserver(this)
                if (aBoolean) {
                    fragment.startActivity(
                        Intent(
                            fragment.context, TestThousandsActivity::class.java
                        )
                    )
                    dialog.dismiss()
                }
            }
        }
        // The observer is registered before cleanWordTest runs, so a result posted by that call is
        // not missed.
        fragment.readViewModel.cleanSuccess.observe(
            fragment as LifecycleOwner, observer
        )
        fragment.readViewModel.cleanWordTest()
    }

    override fun onLeftClick() {
        dialog.dismiss()
    }
}
