/*
 * Binds the new-dog-coin dialog layout. Tapping ivStart closes the dialog and then runs onDismiss.
 */
package com.pelralia.melmenex.viewmodel

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R

class NewDogCoinDialogBinder(private val onDismiss: () -> Unit) : OnBindView<CustomDialog>(R.layout.dialog_new_dog_coin) {

    override fun onBind(
        dialog: CustomDialog,
        v: View
    ) {
        v.findViewById<View>(R.id.ivStart).singleClick {
            // The dialog is dismissed before the callback runs.
            dialog.dismiss()
            onDismiss()
        }
    }

}
