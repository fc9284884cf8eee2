/*
 * Stateless OneButtonTextDogDialog listener whose close and OK callbacks run no code of their own.
 */
package com.pelralia.melmenex.Fragment.main

import com.pelralia.melmenex.dialog.OneButtonTextDogDialog

internal class ToReadDialogListener : OneButtonTextDogDialog.OneButtonTextDogListener {

    override fun onCloseButtonClick() {
    }

    override fun onOkButtonClick() {
    }
}
