/*
 * Serves as a click handler that stops SoundUtils playback, dismisses the given dialog and then
 * runs ondismiss, in that order.
 */
package com.pelralia.melmenex.viewmodel

import android.view.View
import cn.drarolix.util.SoundUtils
import com.kongzue.dialogx.dialogs.CustomDialog

class NewDogCoinDismissListener(private val dialog: CustomDialog, private val ondismiss: () -> Unit) : (View?) -> Unit {
    override fun invoke(v: View?) {
        SoundUtils.getInstance().stop()
        dialog.dismiss()
        ondismiss()
    }
}
